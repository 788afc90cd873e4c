/*
 * Shows a result screen built from the measurements and letter codes held in the user session.
 * onCreate reads them and turns the six numeric sides into two angles by the law of cosines. It
 * maps the kiri angle to eqd and the kanan angle to iqd, then shifts those by each letter code to
 * fill the numeric and graded text views. The flag phitung decides whether the numeric views show
 * scores or dashes. The tsimpanagen, tcopy and twa buttons call Uploadhasil, which sends the raw
 * session values to a server on a background thread and reports the reply as a toast or by opening
 * Koneksigagal.
 */
package com.brinovel.mybrain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hasil extends AppCompatActivity {
    /**
     * Session store read once in onCreate. Every name, letter code, measurement and code shown or
     * uploaded here comes from its getUserDetails map.
     */
    UserSessionManager session;
    /**
     * The *angka views get a one-decimal number or a dash. The *huruf views, bvisual, baudio and
     * bkinestetik get one of three graded string resources. biq and beq get iqd and eqd, and bkode
     * and bnama echo session data.
     */
    TextView biq,beq,bpenalaranangka,bpenalaranhuruf,bmatematikaangka,bmatematikahuruf,bintraangka,bintrahuruf,
            binterangka,binterhuruf,bbahasaangka,bbahasahuruf,bbodyangka,bbodyhuruf,bmusikangka,bmusikhuruf,
            bnaturalangka,bnaturalhuruf,b3dangka,b3dhuruf,
            bvisual,baudio,bkinestetik,bkode,bnama;
    /**
     * tsimpanagen, tcopy and twa each trigger Uploadhasil before doing anything else; tcontoh only
     * opens a link.
     */
    Button tcontoh,tcopy,twa,tsimpanagen;
    /**
     * Made visible only when hpagen is empty; otherwise tsimpanagen is shown instead.
     */
    LinearLayout kkonsumen;
    /**
     * Session values copied in onCreate. The letter fields are compared against A to K, and at, dt
     * and ad must hold numeric text. The initial "0" values are overwritten by whatever the
     * session returns, including null.
     */
    String hpagen="",nama="", kelingkingkiri="",maniskiri="",tengahkiri="",telunjukkiri="",jempolkiri="",
            jempolkanan="",telunjukkanan="",tengahkanan="",maniskanan="",kelingkingkanan="",
            atkiri="0",dtkiri="0",adkiri="0",atkanan="0",dtkanan="0",adkanan="0",kode="0";
    /**
     * Key of the JSON array in the upload reply whose first element carries the status string.
     */
    private static final String TAG_USER = "result";
    /**
     * Holds the parsed reply array from Uploadhasil. Inside onCreate, a local HashMap with the
     * same name hides this field.
     */
    JSONArray user = null;
    /**
     * The *i fields hold parsed measurements, and iqd and eqd hold the derived values. The *h
     * fields hold the per-letter scores, and each *h stays 0 unless the measurements pass the
     * first check and its letter is one of A to K.
     */
    double atkirii=0,dtkirii=0,adkirii=0,atkanani=0,dtkanani=0,adkanani=0,iqd=0,eqd=0,
            kelingkingkirii=0,maniskirii=0,tengahkirii=0,telunjukkirii=0,jempolkirii=0,
            jempolkanani=0,telunjukkanani=0,tengahkanani=0,maniskanani=0,kelingkingkanani=0,
            kelingkingkirih=0,maniskirih=0,tengahkirih=0,telunjukkirih=0,jempolkirih=0,
            jempolkananh=0,telunjukkananh=0,tengahkananh=0,maniskananh=0,kelingkingkananh=0;
    /**
     * "a" makes the numeric views show a dash; "b" makes them show the *h scores. It is settled in
     * onCreate before any numeric view is filled.
     */
    String phitung = "a";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil);
        // Permits every operation on the main thread with no StrictMode penalty; the upload itself
        // still runs on its own thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        session = new UserSessionManager(getApplicationContext());
        // Each key read below should map to a non-null string. The measurement check and all the
        // letter comparisons call equals on these values, which throws on null.
        HashMap<String, String> user = session.getUserDetails();
        hpagen = user.get("hpagen");
        nama = user.get("nama");
        kelingkingkiri = user.get("kelingkingkiri");
        maniskiri = user.get("maniskiri");
        tengahkiri = user.get("tengahkiri");
        telunjukkiri = user.get("telunjukkiri");
        jempolkiri = user.get("jempolkiri");
        jempolkanan = user.get("jempolkanan");
        telunjukkanan = user.get("telunjukkanan");
        tengahkanan = user.get("tengahkanan");
        maniskanan = user.get("maniskanan");
        kelingkingkanan = user.get("kelingkingkanan");
        atkiri = user.get("atkiri");
        dtkiri = user.get("dtkiri");
        adkiri = user.get("adkiri");
        atkanan = user.get("atkanan");
        dtkanan = user.get("dtkanan");
        adkanan = user.get("adkanan");
        kode = user.get("kode");
        biq = (TextView) findViewById(R.id.biq);
        // beq is bound to the view id bsq, and baudio and bkinestetik below to bbaudio and
        // bbkinestetik.
        beq = (TextView) findViewById(R.id.bsq);
        bpenalaranangka = (TextView) findViewById(R.id.bpenalaranangka);
        bpenalaranhuruf = (TextView) findViewById(R.id.bpenalaranhuruf);
        bmatematikaangka = (TextView) findViewById(R.id.bmatematikaangka);
        bmatematikahuruf = (TextView) findViewById(R.id.bmatematikahuruf);
        bintraangka = (TextView) findViewById(R.id.bintraangka);
        bintrahuruf = (TextView) findViewById(R.id.bintrahuruf);
        binterhuruf = (TextView) findViewById(R.id.binterhuruf);
        binterangka = (TextView) findViewById(R.id.binterangka);
        bbahasahuruf = (TextView) findViewById(R.id.bbahasahuruf);
        bbahasaangka = (TextView) findViewById(R.id.bbahasaangka);
        bbodyangka = (TextView) findViewById(R.id.bbodyangka);
        bbodyhuruf = (TextView) findViewById(R.id.bbodyhuruf);
        bmusikangka = (TextView) findViewById(R.id.bmusikangka);
        bmusikhuruf = (TextView) findViewById(R.id.bmusikhuruf);
        bnaturalangka = (TextView) findViewById(R.id.bnaturalangka);
        bnaturalhuruf = (TextView) findViewById(R.id.bnaturalhuruf);
        b3dangka = (TextView) findViewById(R.id.b3dangka);
        b3dhuruf = (TextView) findViewById(R.id.b3dhuruf);
        bvisual = (TextView) findViewById(R.id.bvisual);
        baudio = (TextView) findViewById(R.id.bbaudio);
        bkinestetik = (TextView) findViewById(R.id.bbkinestetik);
        bkode = (TextView) findViewById(R.id.bkode);
        bkode.setText("Your Code "+kode);
        tcopy = (Button) findViewById(R.id.tcopy);
        twa = (Button) findViewById(R.id.twa);
        bnama = (TextView) findViewById(R.id.bnama);
        tcontoh = (Button) findViewById(R.id.tcontoh);
        kkonsumen = (LinearLayout) findViewById(R.id.kkonsumen);
        // Both views start hidden so that the hpagen check below reveals exactly one of them.
        kkonsumen.setVisibility(View.GONE);
        tsimpanagen = (Button) findViewById(R.id.tsimpanagen);
        tsimpanagen.setVisibility(View.GONE);
        bnama.setText(nama);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing hpagen also shows
        // kkonsumen.
        if( TextUtils.isEmpty(hpagen)) { // it is empty
            kkonsumen.setVisibility(View.VISIBLE);
        }else{
            tsimpanagen.setVisibility(View.VISIBLE);
        }
        // Saving only uploads; the outcome appears as a toast or as a switch to Koneksigagal.
        tsimpanagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uploadhasil();
            }
        });
        tcontoh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the link to whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse("https://drive.google.com/open?id=EXAMPLE_FILE_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }


        });
        tcopy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The upload runs on its own thread, so the chooser opens at once without waiting
                // for the reply, and the result toast may appear after the chooser is shown.
                Uploadhasil();
                // The shared text carries the session name and kode exactly as read in onCreate.
                String targetText = "I want to Print My FTA Result, My Name is "+nama+", my code is "+kode;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Academy");
                shareIntent.putExtra(Intent.EXTRA_TEXT, targetText);
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }


        });
        // Built once here, so it always uses kode as read at creation; kode is appended to the
        // link without Uri.encode.
        final String whata = "https://api.whatsapp.com/send?phone=600000000000&text=I%20am%20interested%20My%20My%20Brain%20the%20code%20"+kode;
        twa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the upload and opens the chat link immediately; neither waits for the
                // other.
                Uploadhasil();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(whata));
                startActivity(intent);


            }


        });
        // A measurement equal to "0" or empty selects the dash branch. equals is evaluated before
        // isEmpty, so each value must be non-null. Only the literal "0" is caught, so "0.0" passes
        // to parseDouble.
        if(atkiri.equals("0")||dtkiri.equals("0")||adkiri.equals("0")||
                atkanan.equals("0")||dtkanan.equals("0")||adkanan.equals("0")||
                TextUtils.isEmpty(atkiri)||TextUtils.isEmpty(dtkiri)||TextUtils.isEmpty(adkiri)||
                TextUtils.isEmpty(atkanan)||TextUtils.isEmpty(dtkanan)||TextUtils.isEmpty(adkanan)){
            // biq and beq show a dash, and every *h keeps 0, so all later numeric views also show
            // a dash.
            phitung = "a";
            biq.setText("-");
            beq.setText("-");


        }else{
            // Numeric for now; reset to "a" below if either derived value is out of range.
            phitung="b";
            // parseDouble requires numeric text; anything else throws NumberFormatException.
            atkirii=Double.parseDouble(atkiri);
            dtkirii=Double.parseDouble(dtkiri);
            adkirii=Double.parseDouble(adkiri);
            atkanani=Double.parseDouble(atkanan);
            dtkanani=Double.parseDouble(dtkanan);
            adkanani=Double.parseDouble(adkanan);
            // angle between the two measured sides, by the law of cosines
            double pembagiakarkanan = (2*atkirii*dtkirii);
            double pembagiakirkanan = (adkirii*adkirii);
            double pembagipenyebutkanan = (atkirii*atkirii)+(dtkirii*dtkirii)-pembagiakirkanan;
            // The ratio (at²+dt²−ad²)/(2·at·dt) is the cosine of the angle opposite ad. Example:
            // at=10, dt=10, ad=9 gives 119/200 = 0.595.
            double pembagimulkan = pembagipenyebutkanan/pembagiakarkanan;
            // Math.acos returns NaN when the ratio lies outside −1 to 1, for instance when ad is
            // longer than at+dt, and that NaN carries into eqd.
            double cosinuskanan =(Math.acos(pembagimulkan));
            double derajatkanan =Math.toDegrees(cosinuskanan);
            // Linear map in which each degree lowers the value by 3 from 253 at 0°. The example's
            // acos(0.595) ≈ 53.5° gives about 92.5, while a 3, 4, 5 triangle gives 90° and −17.
            eqd = (derajatkanan*(-3))+253;

            // Same calculation on the kanan measurements, producing iqd; the kiri measurements
            // above produced eqd.
            double pembagiakarkiri = (2*atkanani*dtkanani);
            double pembagiakirkiri = (adkanani*adkanani);
            double pembagipenyebutkiri = (atkanani*atkanani)+(dtkanani*dtkanani)-pembagiakirkiri;
            double pembagimulkiri = pembagipenyebutkiri/pembagiakarkiri;
            double cosinuskiri =(Math.acos(pembagimulkiri));
            double derajatkiri =Math.toDegrees(cosinuskiri);
            iqd =(derajatkiri*(-3))+253;
            // Scores are shown only if both values are at least 80 and are numbers. A value of 80
            // corresponds to about 57.7° ((253−80)/3), so any wider angle falls back to dashes.
            if(iqd<80||eqd<80||Double.isNaN(iqd)||Double.isNaN(eqd)){
                phitung = "a";
            }
            // biq and beq are filled whatever the range check decided. A value below 80 still
            // appears here while the other numeric views show dashes, and NaN prints as NaN.
            biq.setText(String.format("%.1f", iqd));
            beq.setText(String.format("%.1f", eqd));

            // Each letter shifts the base: A −7, B −4, C and D 0, E +4, F +3, G +11, H +16, I +14,
            // J +6, K +9. The five kiri letters use eqd, and any other letter leaves the score at
            // 0. Example: eqd 92.5 with tengahkiri "G" gives tengahkirih 103.5.
            if(kelingkingkiri.equals("A")){ kelingkingkirih = eqd-7;}
            if(kelingkingkiri.equals("B")){ kelingkingkirih = eqd-4;}
            if(kelingkingkiri.equals("C")){ kelingkingkirih = eqd;}
            if(kelingkingkiri.equals("D")){ kelingkingkirih = eqd;}
            if(kelingkingkiri.equals("E")){ kelingkingkirih = eqd+4;}
            if(kelingkingkiri.equals("F")){ kelingkingkirih = eqd+3;}
            if(kelingkingkiri.equals("G")){ kelingkingkirih = eqd+11;}
            if(kelingkingkiri.equals("H")){ kelingkingkirih = eqd+16;}
            if(kelingkingkiri.equals("I")){ kelingkingkirih = eqd+14;}
            if(kelingkingkiri.equals("J")){ kelingkingkirih = eqd+6;}
            if(kelingkingkiri.equals("K")){ kelingkingkirih = eqd+9;}
            if(maniskiri.equals("A")){ maniskirih = eqd-7;}
            if(maniskiri.equals("B")){ maniskirih = eqd-4;}
            if(maniskiri.equals("C")){ maniskirih = eqd;}
            if(maniskiri.equals("D")){ maniskirih = eqd;}
            if(maniskiri.equals("E")){ maniskirih = eqd+4;}
            if(maniskiri.equals("F")){ maniskirih = eqd+3;}
            if(maniskiri.equals("G")){ maniskirih = eqd+11;}
            if(maniskiri.equals("H")){ maniskirih = eqd+16;}
            if(maniskiri.equals("I")){ maniskirih = eqd+14;}
            if(maniskiri.equals("J")){ maniskirih = eqd+6;}
            if(maniskiri.equals("K")){ maniskirih = eqd+9;}
            if(tengahkiri.equals("A")){ tengahkirih = eqd-7;}
            if(tengahkiri.equals("B")){ tengahkirih = eqd-4;}
            if(tengahkiri.equals("C")){ tengahkirih = eqd;}
            if(tengahkiri.equals("D")){ tengahkirih = eqd;}
            if(tengahkiri.equals("E")){ tengahkirih = eqd+4;}
            if(tengahkiri.equals("F")){ tengahkirih = eqd+3;}
            if(tengahkiri.equals("G")){ tengahkirih = eqd+11;}
            if(tengahkiri.equals("H")){ tengahkirih = eqd+16;}
            if(tengahkiri.equals("I")){ tengahkirih = eqd+14;}
            if(tengahkiri.equals("J")){ tengahkirih = eqd+6;}
            if(tengahkiri.equals("K")){ tengahkirih = eqd+9;}
            if(telunjukkiri.equals("A")){ telunjukkirih = eqd-7;}
            if(telunjukkiri.equals("B")){ telunjukkirih = eqd-4;}
            if(telunjukkiri.equals("C")){ telunjukkirih = eqd;}
            if(telunjukkiri.equals("D")){ telunjukkirih = eqd;}
            if(telunjukkiri.equals("E")){ telunjukkirih = eqd+4;}
            if(telunjukkiri.equals("F")){ telunjukkirih = eqd+3;}
            if(telunjukkiri.equals("G")){ telunjukkirih = eqd+11;}
            if(telunjukkiri.equals("H")){ telunjukkirih = eqd+16;}
            if(telunjukkiri.equals("I")){ telunjukkirih = eqd+14;}
            if(telunjukkiri.equals("J")){ telunjukkirih = eqd+6;}
            if(telunjukkiri.equals("K")){ telunjukkirih = eqd+9;}
            if(jempolkiri.equals("A")){ jempolkirih = eqd-7;}
            if(jempolkiri.equals("B")){ jempolkirih = eqd-4;}
            if(jempolkiri.equals("C")){ jempolkirih = eqd;}
            if(jempolkiri.equals("D")){ jempolkirih = eqd;}
            if(jempolkiri.equals("E")){ jempolkirih = eqd+4;}
            if(jempolkiri.equals("F")){ jempolkirih = eqd+3;}
            if(jempolkiri.equals("G")){ jempolkirih = eqd+11;}
            if(jempolkiri.equals("H")){ jempolkirih = eqd+16;}
            if(jempolkiri.equals("I")){ jempolkirih = eqd+14;}
            if(jempolkiri.equals("J")){ jempolkirih = eqd+6;}
            if(jempolkiri.equals("K")){ jempolkirih = eqd+9;}
            // From here the five kanan letters use iqd with the same offsets. Example: iqd 92.5
            // with jempolkanan "A" gives jempolkananh 85.5.
            if(jempolkanan.equals("A")){ jempolkananh = iqd-7;}
            if(jempolkanan.equals("B")){ jempolkananh = iqd-4;}
            if(jempolkanan.equals("C")){ jempolkananh = iqd;}
            if(jempolkanan.equals("D")){ jempolkananh = iqd;}
            if(jempolkanan.equals("E")){ jempolkananh = iqd+4;}
            if(jempolkanan.equals("F")){ jempolkananh = iqd+3;}
            if(jempolkanan.equals("G")){ jempolkananh = iqd+11;}
            if(jempolkanan.equals("H")){ jempolkananh = iqd+16;}
            if(jempolkanan.equals("I")){ jempolkananh = iqd+14;}
            if(jempolkanan.equals("J")){ jempolkananh = iqd+6;}
            if(jempolkanan.equals("K")){ jempolkananh = iqd+9;}
            if(telunjukkanan.equals("A")){ telunjukkananh = iqd-7;}
            if(telunjukkanan.equals("B")){ telunjukkananh = iqd-4;}
            if(telunjukkanan.equals("C")){ telunjukkananh = iqd;}
            if(telunjukkanan.equals("D")){ telunjukkananh = iqd;}
            if(telunjukkanan.equals("E")){ telunjukkananh = iqd+4;}
            if(telunjukkanan.equals("F")){ telunjukkananh = iqd+3;}
            if(telunjukkanan.equals("G")){ telunjukkananh = iqd+11;}
            if(telunjukkanan.equals("H")){ telunjukkananh = iqd+16;}
            if(telunjukkanan.equals("I")){ telunjukkananh = iqd+14;}
            if(telunjukkanan.equals("J")){ telunjukkananh = iqd+6;}
            if(telunjukkanan.equals("K")){ telunjukkananh = iqd+9;}
            if(tengahkanan.equals("A")){ tengahkananh = iqd-7;}
            if(tengahkanan.equals("B")){ tengahkananh = iqd-4;}
            if(tengahkanan.equals("C")){ tengahkananh = iqd;}
            if(tengahkanan.equals("D")){ tengahkananh = iqd;}
            if(tengahkanan.equals("E")){ tengahkananh = iqd+4;}
            if(tengahkanan.equals("F")){ tengahkananh = iqd+3;}
            if(tengahkanan.equals("G")){ tengahkananh = iqd+11;}
            if(tengahkanan.equals("H")){ tengahkananh = iqd+16;}
            if(tengahkanan.equals("I")){ tengahkananh = iqd+14;}
            if(tengahkanan.equals("J")){ tengahkananh = iqd+6;}
            if(tengahkanan.equals("K")){ tengahkananh = iqd+9;}
            if(maniskanan.equals("A")){ maniskananh = iqd-7;}
            if(maniskanan.equals("B")){ maniskananh = iqd-4;}
            if(maniskanan.equals("C")){ maniskananh = iqd;}
            if(maniskanan.equals("D")){ maniskananh = iqd;}
            if(maniskanan.equals("E")){ maniskananh = iqd+4;}
            if(maniskanan.equals("F")){ maniskananh = iqd+3;}
            if(maniskanan.equals("G")){ maniskananh = iqd+11;}
            if(maniskanan.equals("H")){ maniskananh = iqd+16;}
            if(maniskanan.equals("I")){ maniskananh = iqd+14;}
            if(maniskanan.equals("J")){ maniskananh = iqd+6;}
            if(maniskanan.equals("K")){ maniskananh = iqd+9;}
            if(kelingkingkanan.equals("A")){ kelingkingkananh = iqd-7;}
            if(kelingkingkanan.equals("B")){ kelingkingkananh = iqd-4;}
            if(kelingkingkanan.equals("C")){ kelingkingkananh = iqd;}
            if(kelingkingkanan.equals("D")){ kelingkingkananh = iqd;}
            if(kelingkingkanan.equals("E")){ kelingkingkananh = iqd+4;}
            if(kelingkingkanan.equals("F")){ kelingkingkananh = iqd+3;}
            if(kelingkingkanan.equals("G")){ kelingkingkananh = iqd+11;}
            if(kelingkingkanan.equals("H")){ kelingkingkananh = iqd+16;}
            if(kelingkingkanan.equals("I")){ kelingkingkananh = iqd+14;}
            if(kelingkingkanan.equals("J")){ kelingkingkananh = iqd+6;}
            if(kelingkingkanan.equals("K")){ kelingkingkananh = iqd+9;}

        }
        // Each numeric view shows a *h score only in state "b". Views that draw on two letters
        // show the mean of the two scores.
        if(phitung.equals("b")){
            bpenalaranangka.setText(String.format("%.1f", jempolkananh));
        }else{
            bpenalaranangka.setText("-");
        }
        // A to D give sedang, E or F give menonjol, and G to K give sangatmenonjol. A letter
        // outside A to K leaves the view's layout text. The graded views are set whether or not
        // the scores were computed.
        if(jempolkanan.equals("A")||jempolkanan.equals("B")||jempolkanan.equals("C")||jempolkanan.equals("D")){
            bpenalaranhuruf.setText(R.string.sedang);
        }
        if(jempolkanan.equals("E")||jempolkanan.equals("F")){
            bpenalaranhuruf.setText(R.string.menonjol);
        }
        if(jempolkanan.equals("G")||jempolkanan.equals("H")||jempolkanan.equals("I")||
                jempolkanan.equals("J")||jempolkanan.equals("K")){
            bpenalaranhuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Mean of two kanan scores; for example, 85.5 and 103.5 give 94.5.
            bmatematikaangka.setText(String.format("%.1f", ((jempolkananh+telunjukkananh)/2)));
        }else{
            bmatematikaangka.setText("-");
        }
        // For a pair, the three checks run in order and a later match overwrites the earlier text,
        // so the higher grade of either letter wins. Example: jempolkanan "B" and telunjukkanan
        // "G" first set sedang, then sangatmenonjol.
        if(jempolkanan.equals("A")||jempolkanan.equals("B")||jempolkanan.equals("C")||jempolkanan.equals("D")||
                telunjukkanan.equals("A")||telunjukkanan.equals("B")||telunjukkanan.equals("C")||telunjukkanan.equals("D")){
            bmatematikahuruf.setText(R.string.sedang);
        }
        if(jempolkanan.equals("E")||jempolkanan.equals("F")||
                telunjukkanan.equals("E")||telunjukkanan.equals("F")){
            bmatematikahuruf.setText(R.string.menonjol);
        }
        if(jempolkanan.equals("G")||jempolkanan.equals("H")||jempolkanan.equals("I")||
                jempolkanan.equals("J")||jempolkanan.equals("K")||
                telunjukkanan.equals("G")||telunjukkanan.equals("H")||telunjukkanan.equals("I")||
                telunjukkanan.equals("J")||telunjukkanan.equals("K")){
            bmatematikahuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Shows the same score as bpenalaranangka, and its grade below follows the same single
            // letter.
            bintraangka.setText(String.format("%.1f", jempolkananh));
        }else{
            bintraangka.setText("-");
        }
        if(jempolkanan.equals("A")||jempolkanan.equals("B")||jempolkanan.equals("C")||jempolkanan.equals("D")){
            bintrahuruf.setText(R.string.sedang);
        }
        if(jempolkanan.equals("E")||jempolkanan.equals("F")){
            bintrahuruf.setText(R.string.menonjol);
        }
        if(jempolkanan.equals("G")||jempolkanan.equals("H")||jempolkanan.equals("I")||
                jempolkanan.equals("J")||jempolkanan.equals("K")){
            bintrahuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Pairs jempolkirih, which is based on eqd, with kelingkingkananh, which is based on
            // iqd.
            binterangka.setText(String.format("%.1f", ((jempolkirih+kelingkingkananh)/2)));
        }else{
            binterangka.setText("-");
        }
        if(jempolkiri.equals("A")||jempolkiri.equals("B")||jempolkiri.equals("C")||jempolkiri.equals("D")||
                kelingkingkanan.equals("A")||kelingkingkanan.equals("B")||kelingkingkanan.equals("C")||kelingkingkanan.equals("D")){
            binterhuruf.setText(R.string.sedang);
        }
        if(jempolkiri.equals("E")||jempolkiri.equals("F")||
                kelingkingkanan.equals("E")||kelingkingkanan.equals("F")){
            binterhuruf.setText(R.string.menonjol);
        }
        if(jempolkiri.equals("G")||jempolkiri.equals("H")||jempolkiri.equals("I")||
                jempolkiri.equals("J")||jempolkiri.equals("K")||
                kelingkingkanan.equals("G")||kelingkingkanan.equals("H")||kelingkingkanan.equals("I")||
                kelingkingkanan.equals("J")||kelingkingkanan.equals("K")){
            binterhuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Single-letter score and grade from maniskanan.
            bbahasaangka.setText(String.format("%.1f", maniskananh));
        }else{
            bbahasaangka.setText("-");
        }
        if(maniskanan.equals("A")||maniskanan.equals("B")||maniskanan.equals("C")||maniskanan.equals("D")){
            bbahasahuruf.setText(R.string.sedang);
        }
        if(maniskanan.equals("E")||maniskanan.equals("F")){
            bbahasahuruf.setText(R.string.menonjol);
        }
        if(maniskanan.equals("G")||maniskanan.equals("H")||maniskanan.equals("I")||
                maniskanan.equals("J")||maniskanan.equals("K")){
            bbahasahuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Single-letter score and grade from tengahkiri.
            bbodyangka.setText(String.format("%.1f", tengahkirih));
        }else{
            bbodyangka.setText("-");
        }
        if(tengahkiri.equals("A")||tengahkiri.equals("B")||tengahkiri.equals("C")||tengahkiri.equals("D")){
            bbodyhuruf.setText(R.string.sedang);
        }
        if(tengahkiri.equals("E")||tengahkiri.equals("F")){
            bbodyhuruf.setText(R.string.menonjol);
        }
        if(tengahkiri.equals("G")||tengahkiri.equals("H")||tengahkiri.equals("I")||
                tengahkiri.equals("J")||tengahkiri.equals("K")){
            bbodyhuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Mean of maniskirih (from eqd) and tengahkananh (from iqd); the grade takes the
            // higher of the two letters.
            bmusikangka.setText(String.format("%.1f", ((maniskirih+tengahkananh)/2)));
        }else{
            bmusikangka.setText("-");
        }
        if(maniskiri.equals("A")||maniskiri.equals("B")||maniskiri.equals("C")||maniskiri.equals("D")||
                tengahkanan.equals("A")||tengahkanan.equals("B")||tengahkanan.equals("C")||tengahkanan.equals("D")){
            bmusikhuruf.setText(R.string.sedang);
        }
        if(maniskiri.equals("E")||maniskiri.equals("F")||
                tengahkanan.equals("E")||tengahkanan.equals("F")){
            bmusikhuruf.setText(R.string.menonjol);
        }
        if(maniskiri.equals("G")||maniskiri.equals("H")||maniskiri.equals("I")||
                maniskiri.equals("J")||maniskiri.equals("K")||
                tengahkanan.equals("G")||tengahkanan.equals("H")||tengahkanan.equals("I")||
                tengahkanan.equals("J")||tengahkanan.equals("K")){
            bmusikhuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Mean of kelingkingkirih and telunjukkirih, both based on eqd.
            bnaturalangka.setText(String.format("%.1f",((kelingkingkirih+telunjukkirih)/2) ));
        }else{
            bnaturalangka.setText("-");
        }
        if(kelingkingkiri.equals("A")||kelingkingkiri.equals("B")||kelingkingkiri.equals("C")||kelingkingkiri.equals("D")||
                telunjukkiri.equals("A")||telunjukkiri.equals("B")||telunjukkiri.equals("C")||telunjukkiri.equals("D")){
            bnaturalhuruf.setText(R.string.sedang);
        }
        if(kelingkingkiri.equals("E")||kelingkingkiri.equals("F")||
                telunjukkiri.equals("E")||telunjukkiri.equals("F")){
            bnaturalhuruf.setText(R.string.menonjol);
        }
        if(kelingkingkiri.equals("G")||kelingkingkiri.equals("H")||kelingkingkiri.equals("I")||
                kelingkingkiri.equals("J")||kelingkingkiri.equals("K")||
                telunjukkiri.equals("G")||telunjukkiri.equals("H")||telunjukkiri.equals("I")||
                telunjukkiri.equals("J")||telunjukkiri.equals("K")){
            bnaturalhuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            // Single-letter score and grade from telunjukkiri.
            b3dangka.setText(String.format("%.1f", telunjukkirih));
        }else{
            b3dangka.setText("-");
        }
        if(telunjukkiri.equals("A")||telunjukkiri.equals("B")||telunjukkiri.equals("C")||telunjukkiri.equals("D")){
            b3dhuruf.setText(R.string.sedang);
        }
        if(telunjukkiri.equals("E")||telunjukkiri.equals("F")){
            b3dhuruf.setText(R.string.menonjol);
        }
        if(telunjukkiri.equals("G")||telunjukkiri.equals("H")||telunjukkiri.equals("I")||
                    telunjukkiri.equals("J")||telunjukkiri.equals("K")){
            b3dhuruf.setText(R.string.sangatmenonjol);
        }
        if(phitung.equals("b")){
            bnaturalangka.setText(String.format("%.1f",((kelingkingkirih+telunjukkirih)/2)));
        }else{
            bnaturalangka.setText("-");
        }
        if(kelingkingkiri.equals("A")||kelingkingkiri.equals("B")||kelingkingkiri.equals("C")||kelingkingkiri.equals("D")||
                telunjukkiri.equals("A")||telunjukkiri.equals("B")||telunjukkiri.equals("C")||telunjukkiri.equals("D")){
            bnaturalhuruf.setText(R.string.sedang);
        }
        if(kelingkingkiri.equals("E")||kelingkingkiri.equals("F")||
                telunjukkiri.equals("E")||telunjukkiri.equals("F")){
            bnaturalhuruf.setText(R.string.menonjol);
        }
        if(kelingkingkiri.equals("G")||kelingkingkiri.equals("H")||kelingkingkiri.equals("I")||
                kelingkingkiri.equals("J")||kelingkingkiri.equals("K")||
                telunjukkiri.equals("G")||telunjukkiri.equals("H")||telunjukkiri.equals("I")||
                telunjukkiri.equals("J")||telunjukkiri.equals("K")){
            bnaturalhuruf.setText(R.string.sangatmenonjol);
        }
        // bvisual, baudio and bkinestetik get a grade only, never a number. Each compares the same
        // letter field across kiri and kanan, and the higher grade wins.
        if(kelingkingkiri.equals("A")||kelingkingkiri.equals("B")||kelingkingkiri.equals("C")||kelingkingkiri.equals("D")||
                kelingkingkanan.equals("A")||kelingkingkanan.equals("B")||kelingkingkanan.equals("C")||kelingkingkanan.equals("D")){
            bvisual.setText(R.string.sedang);
        }
        if(kelingkingkiri.equals("E")||kelingkingkiri.equals("F")||
                kelingkingkanan.equals("E")||kelingkingkanan.equals("F")){
            bvisual.setText(R.string.menonjol);
        }
        if(kelingkingkiri.equals("G")||kelingkingkiri.equals("H")||kelingkingkiri.equals("I")||
                kelingkingkiri.equals("J")||kelingkingkiri.equals("K")||
                kelingkingkanan.equals("G")||kelingkingkanan.equals("H")||kelingkingkanan.equals("I")||
                kelingkingkanan.equals("J")||kelingkingkanan.equals("K")){
            bvisual.setText(R.string.sangatmenonjol);
        }
        if(maniskiri.equals("A")||maniskiri.equals("B")||maniskiri.equals("C")||maniskiri.equals("D")||
                maniskanan.equals("A")||maniskanan.equals("B")||maniskanan.equals("C")||maniskanan.equals("D")){
            baudio.setText(R.string.sedang);
        }
        if(maniskiri.equals("E")||maniskiri.equals("F")||
                maniskanan.equals("E")||maniskanan.equals("F")){
            baudio.setText(R.string.menonjol);
        }
        if(maniskiri.equals("G")||maniskiri.equals("H")||maniskiri.equals("I")||
                maniskiri.equals("J")||maniskiri.equals("K")||
                maniskanan.equals("G")||maniskanan.equals("H")||maniskanan.equals("I")||
                maniskanan.equals("J")||maniskanan.equals("K")){
            baudio.setText(R.string.sangatmenonjol);
        }
        if(tengahkiri.equals("A")||tengahkiri.equals("B")||tengahkiri.equals("C")||tengahkiri.equals("D")||
                tengahkanan.equals("A")||tengahkanan.equals("B")||tengahkanan.equals("C")||tengahkanan.equals("D")){
            bkinestetik.setText(R.string.sedang);
        }
        if(tengahkiri.equals("E")||tengahkiri.equals("F")||
                tengahkanan.equals("E")||tengahkanan.equals("F")){
            bkinestetik.setText(R.string.menonjol);
        }
        if(tengahkiri.equals("G")||tengahkiri.equals("H")||tengahkiri.equals("I")||
                tengahkiri.equals("J")||tengahkiri.equals("K")||
                tengahkanan.equals("G")||tengahkanan.equals("H")||tengahkanan.equals("I")||
                tengahkanan.equals("J")||tengahkanan.equals("K")){
            bkinestetik.setText(R.string.sangatmenonjol);
        }



    }
    /**
     * Sends the session values as a GET query and reports the reply. Each value goes through
     * Uri.encode, so reserved characters are escaped. kode is sent under the key email, jempolkiri
     * and jempolkanan under ibukiri and ibukanan, and the six measurements under kiat, kidt, kiad,
     * kaat, kadt and kaad. Every call starts a new thread and a new request, so repeated taps send
     * repeated uploads.
     */
    public void Uploadhasil(){
        String konten="";
        konten=konten+"nama="+Uri.encode(nama);
        konten=konten+"&hpagen="+Uri.encode(hpagen);
        konten=konten+"&email="+Uri.encode(kode);
        konten=konten+"&kelingkingkiri="+Uri.encode(kelingkingkiri);
        konten=konten+"&maniskiri="+Uri.encode(maniskiri);
        konten=konten+"&tengahkiri="+Uri.encode(tengahkiri);
        konten=konten+"&telunjukkiri="+Uri.encode(telunjukkiri);
        konten=konten+"&ibukiri="+Uri.encode(jempolkiri);
        konten=konten+"&ibukanan="+Uri.encode(jempolkanan);
        konten=konten+"&telunjukkanan="+Uri.encode(telunjukkanan);
        konten=konten+"&tengahkanan="+Uri.encode(tengahkanan);
        konten=konten+"&maniskanan="+Uri.encode(maniskanan);
        konten=konten+"&kelingkingkanan="+Uri.encode(kelingkingkanan);
        konten=konten+"&kiat="+Uri.encode(atkiri);
        konten=konten+"&kidt="+Uri.encode(dtkiri);
        konten=konten+"&kiad="+Uri.encode(adkiri);
        konten=konten+"&kaat="+Uri.encode(atkanan);
        konten=konten+"&kadt="+Uri.encode(dtkanan);
        konten=konten+"&kaad="+Uri.encode(adkanan);
        String link = "http://results.example/jsonuploadhasil.php?"+konten;
        // Uri.encode has already turned spaces inside the values into %20, so this replacement
        // only acts on spaces left elsewhere in the link.
        final String url = link.replaceAll(" ", "%20");
        // The request runs off the main thread; only the reply handling is posted back.
        new Thread(new Runnable() {
            public void run() {
                JSONParser jParser = new JSONParser();
                // getting JSON from URL
                final JSONObject json = jParser.getJSONFromUrl(url);
                // Toasts and activity starts must run on the UI thread, so the reply is handled
                // there.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Expects an object whose result array holds at least one object with
                            // a status string.
                            user = json.getJSONArray(TAG_USER);
                            JSONObject c = user.getJSONObject(0);
                            String statuskoneksi = c.getString("status");
                            // Only the exact string "1" counts as success; any other status shows
                            // the failure toast.
                            if(statuskoneksi.equals("1")) {
                                Toast.makeText(Hasil.this,R.string.sukses,Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(Hasil.this,R.string.gagal,Toast.LENGTH_LONG).show();

                            }


                        }catch (JSONException e) {
                            // A reply missing the expected keys raises JSONException. CLEAR_TOP
                            // brings an existing Koneksigagal to the top by closing the activities
                            // above it, and finish() then closes this screen in every case.
                            Intent intent = new Intent(getApplicationContext(), Koneksigagal.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        }).start();
    }
}
