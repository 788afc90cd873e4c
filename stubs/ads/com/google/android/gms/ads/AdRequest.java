// Stand-in for the ad network's request (com.google.android.gms.ads is not served by the
// registry). It carries nothing: the stand-in has no ad server to ask.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
