#!/bin/sh
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied the
# AARs to target/aars/{compile,test}/ (Maven can neither put an AAR on a class path nor
# unpack one: "No such archiver: 'aar'").
#  1. unpacks each AAR and puts its classes.jar (and libs/*.jar) on the class path:
#     compile-scope AARs into target/classes, test-scope AARs into target/test-classes;
#  2. runs Debian's aapt over the app's res and every AAR's res: R.java for the app and,
#     via --extra-packages, for each AAR's package (their classes need their own R),
#     plus target/resources.ap_ for Robolectric (android_resource_apk).
# Needs: apt-get install aapt android-framework-res unzip
set -eu
cd "$(dirname "$0")"
B=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$B/aar" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/generated-sources/r"
RES="" PKGS=""
for scope in compile test; do
  if [ $scope = compile ]; then out="$B/classes"; else out="$B/test-classes"; fi
  mkdir -p "$out"
  for aar in "$B/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d="$B/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    rm -f "$out/META-INF/MANIFEST.MF"
    if [ $scope = compile ]; then
      if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
# App res first: with several -S the leftmost wins; AAR res join as overlays.
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FRAMEWORK" --extra-packages "${PKGS#:}" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
