/*
 * Collects a set of entries for one person: a name, one letter from A to K for each of ten finger
 * fields, and six free-text values. All nineteen values, plus kode, are written to
 * UserSessionManager after each change. onCreate loads the saved values, binds the views and wires
 * the listeners. Tapping a finger button sets status, shows the kpola panel and calls Pola, whose
 * letter buttons store the chosen letter in the field named by status and then call Reload to save
 * and refresh the screen. The six text cards save through Reload in the same way. The result
 * button stamps kode with the current time, saves, and opens Hasil, showing an interstitial ad
 * first when hpagen is empty.
 */
package com.brinovel.mybrain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Input extends AppCompatActivity {
    /**
     * Created only in onCreate, and only when hpagen is empty. hpagen is never reassigned after
     * onCreate, and the result button reaches this field only under that same condition, so it is
     * non-null whenever it is used.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Read once from the session in onCreate and passed through unchanged on every save. When it
     * is empty, an ad is loaded and given a chance to show before Hasil opens. When it is not
     * empty, no ad object is created at all.
     */
    String hpagen = "";
    String nama = "";
    /**
     * The ten finger fields hold a letter from "A" to "K" set by the letter buttons, or whatever
     * the session returned. They are joined in declaration order, from kelingkingkiri to
     * kelingkingkanan, for bpolaatas and are saved in that same order.
     */
    String kelingkingkiri = "";
    String maniskiri = "";
    String tengahkiri = "";
    String telunjukkiri = "";
    String jempolkiri = "";
    String jempolkanan = "";
    String telunjukkanan = "";
    String tengahkanan = "";
    String maniskanan = "";
    String kelingkingkanan = "";
    /**
     * Filled by the six entry cards that ATkiri through ADkanan wire up. They are joined in
     * declaration order for batdatas and passed to every save after the ten finger fields.
     */
    String atkiri = "";
    String dtkiri = "";
    String adkiri = "";
    String atkanan = "";
    String dtkanan = "";
    String adkanan = "";
    /**
     * Overwritten by the saved session value in onCreate, and by a fresh timestamp when the result
     * button leads to Hasil. Every other save passes the current value through unchanged.
     */
    String kode = "0";
    /**
     * Names the finger field that the letter buttons currently write to. Only the finger listeners
     * change it, and each sets one of the ten field names. Its starting value matches the picture
     * and label set in onCreate, so the screen and the target field agree before any finger is
     * tapped.
     */
    String status = "kelingkingkiri";
    UserSessionManager session;
    /**
     * tombolA to tombolK get their click listeners only inside Pola. Until a finger button has
     * been tapped once, this class attaches no listener to them.
     */
    Button ttutorialinput,tombolA,tombolB,tombolC,tombolD,tombolE,tombolF,tombolG,tombolH,tombolI,tombolJ,tombolK,thasil;
    TextView bnamaatas,bpolaatas,batdatas,lblName,bnama;
    ImageView gambar;

    RelativeLayout kpola;
    EditText enama,eatkiri, edtkiri,eadkiri,eatkanan, edtkanan,eadkanan;
    CardView knamaedit,knamajadi;
    Button teditnama,teditnamajadi;
    CardView katkiriedit,katkirijadi,kdtkiriedit,kdtkirijadi,kadkiriedit,kadkirijadi,katkananedit,katkananjadi,kdtkananedit,kdtkananjadi,kadkananedit,kadkananjadi;
    Button tatkiri, tatkirijadi,tdtkiri,tdtkirijadi,tadkiri,tadkirijadi,tatkanan, tatkananjadi,tdtkanan,tdtkananjadi,tadkanan,tadkananjadi;
    TextView batkiri,bdtkiri,badkiri,batkanan,bdtkanan,badkanan;
    Button tkelingkingkiri,tmaniskiri,ttengahkiri,ttelunjukkiri,tjempolkiri,tjempolkanan,ttelunjukkanan,ttengahkanan,tmaniskanan,tkelingkingkanan;
    TextView bkelingkingkiri,bmaniskiri,btengahkiri,btelunjukkiri,bjempolkiri,bjempolkanan,btelunjukkanan,btengahkanan,bmaniskanan,bkelingkingkanan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        // Keeps the display from sleeping while this activity's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        session = new UserSessionManager(getApplicationContext());
        //get user data from previus session//
        HashMap<String, String> user = session.getUserDetails();
        // A value never saved comes back as "", so kode loses its "0" here.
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

        bnamaatas =(TextView) findViewById(R.id.bnamatas);
        bpolaatas =(TextView) findViewById(R.id.bpolaatas);
        batdatas =(TextView) findViewById(R.id.batdatas);
        bnamaatas.setText(nama);
        // Joins the ten finger letters with "-", giving nine separators. With only kelingkingkiri
        // set to "C" and the others empty, this shows "C---------". Reload rebuilds the same
        // string after every change.
        bpolaatas.setText(kelingkingkiri+"-"+maniskiri+"-"+tengahkiri+"-"+telunjukkiri+"-"+jempolkiri+"-"+jempolkanan+"-"+telunjukkanan+"-"+tengahkanan+"-"+maniskanan+"-"+kelingkingkanan);
        // Same joining for the six text values, giving five separators, so six empty values show
        // "-----".
        batdatas.setText(atkiri+"-"+dtkiri+"-"+adkiri+"-"+atkanan+"-"+dtkanan+"-"+adkanan);
        lblName = (TextView) findViewById(R.id.lblName);
        gambar =(ImageView) findViewById(R.id.gambar);
        // Starts the picture and label on the kelingkingkiri entry to match the initial status,
        // before Pola has ever run.
        gambar.setBackgroundResource(R.drawable.kelingkingkiri);
        lblName.setText(getString(R.string.kelingkingkiri));
        tombolA=(Button) findViewById(R.id.tombolA);
        tombolB=(Button) findViewById(R.id.tombolB);
        tombolC=(Button) findViewById(R.id.tombolC);
        tombolD=(Button) findViewById(R.id.tombolD);
        tombolE=(Button) findViewById(R.id.tombolE);
        tombolF=(Button) findViewById(R.id.tombolF);
        tombolG=(Button) findViewById(R.id.tombolG);
        tombolH=(Button) findViewById(R.id.tombolH);
        tombolI=(Button) findViewById(R.id.tombolI);
        tombolJ=(Button) findViewById(R.id.tombolJ);
        tombolK=(Button) findViewById(R.id.tombolK);


        // The letter-picking panel. Finger buttons make it visible, Reload hides it after a letter
        // or text value is saved, and onBackPressed hides it while it is on screen.
        kpola =(RelativeLayout) findViewById(R.id.kpola);
        tkelingkingkiri =(Button) findViewById(R.id.tkelingkingkiri);
        tmaniskiri =(Button) findViewById(R.id.tmaniskiri);
        ttengahkiri =(Button) findViewById(R.id.ttengahkiri);
        ttelunjukkiri =(Button) findViewById(R.id.ttelunjukkiri);
        tjempolkiri =(Button) findViewById(R.id.tjempolkiri);
        tjempolkanan =(Button) findViewById(R.id.tjempolkanan);
        ttelunjukkanan =(Button) findViewById(R.id.ttelunjukkanan);
        ttengahkanan =(Button) findViewById(R.id.ttengahkanan);
        tmaniskanan =(Button) findViewById(R.id.tmaniskanan);
        tkelingkingkanan =(Button) findViewById(R.id.tkelingkingkanan);

        bkelingkingkiri =(TextView) findViewById(R.id.bkelingkingkiri);
        bmaniskiri =(TextView) findViewById(R.id.bmaniskiri);
        btengahkiri =(TextView) findViewById(R.id.btengahkiri);
        btelunjukkiri =(TextView) findViewById(R.id.btelunjukkiri);
        bjempolkiri =(TextView) findViewById(R.id.bjempolkiri);
        bjempolkanan =(TextView) findViewById(R.id.bjempolkanan);
        btelunjukkanan =(TextView) findViewById(R.id.btelunjukkanan);
        btengahkanan =(TextView) findViewById(R.id.btengahkanan);
        bmaniskanan =(TextView) findViewById(R.id.bmaniskanan);
        bkelingkingkanan =(TextView) findViewById(R.id.bkelingkingkanan);
        // Fills each finger label from the values just loaded from the session, so reopening the
        // screen shows earlier picks.
        bkelingkingkiri.setText(kelingkingkiri);
        bmaniskiri.setText(maniskiri);
        btengahkiri.setText(tengahkiri);
        btelunjukkiri.setText(telunjukkiri);
        bjempolkiri.setText(jempolkiri);
        bjempolkanan.setText(jempolkanan);
        btelunjukkanan.setText(telunjukkanan);
        btengahkanan.setText(tengahkanan);
        bmaniskanan.setText(maniskanan);
        bkelingkingkanan.setText(kelingkingkanan);
        // Every finger listener takes the same three steps: record which field is being edited,
        // reveal the panel, then call Pola so the picture and label follow the new status. The
        // letter chosen next goes into that field.
        tkelingkingkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "kelingkingkiri";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        tmaniskiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "maniskiri";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        ttengahkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "tengahkiri";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        ttelunjukkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "telunjukkiri";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        tjempolkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "jempolkiri";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        tjempolkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "jempolkanan";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        ttelunjukkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "telunjukkanan";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        ttengahkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "tengahkanan";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        tmaniskanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "maniskanan";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });
        tkelingkingkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "kelingkingkanan";
                kpola.setVisibility(View.VISIBLE);
                Pola();
            }
        });

        // thasil is bound here, before the seven setup calls at the end of onCreate, whose name
        // listeners change its visibility.
        thasil = (Button) findViewById(R.id.thasil);
        // Hides the result button when the loaded name is empty. Saving a name through Editnama
        // makes it visible again.
        if(TextUtils.isEmpty(nama)){
            thasil.setVisibility(View.GONE);
        }
        thasil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp, save and Hasil steps appear three times: in the else branch
                // below, in the hpagen branch, and in onAdClosed. A change to what gets saved
                // before Hasil opens has to be made in all three places.
                if(TextUtils.isEmpty(hpagen)) {
                    // If the ad has not finished loading, or its load failed, isLoaded is false
                    // and the screen moves on at once. When the ad is shown, moving on is left to
                    // onAdClosed, so this click does nothing more.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // The pattern yields a 14-digit string of year, month, day, hour, minute
                        // and second, so a tap at 14:05:09 gives a kode ending in "140509". Two
                        // taps within the same second produce the same kode.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        kode = sdf.format(new Date());
                        session = new UserSessionManager(getApplicationContext());
                        // Persists all nineteen values together with the new kode before Hasil is
                        // started.
                        session.createUserLoginSession(hpagen, nama, kelingkingkiri, maniskiri, tengahkiri, telunjukkiri, jempolkiri, jempolkanan, telunjukkanan, tengahkanan, maniskanan, kelingkingkanan,
                                atkiri, dtkiri, adkiri, atkanan, dtkanan, adkanan, kode);
                        //beralih ke halaman Hasil
                        Intent i = new Intent(Input.this, Hasil.class);
                        startActivity(i);
                        // Finishing removes this activity, so pressing back in Hasil does not
                        // return to this instance.
                        finish();
                    }
                }else {
                    // When hpagen is set, mInterstitialAd was never created, so this branch saves
                    // and opens Hasil without touching it.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    kode = sdf.format(new Date());
                    session = new UserSessionManager(getApplicationContext());
                    session.createUserLoginSession(hpagen, nama, kelingkingkiri, maniskiri, tengahkiri, telunjukkiri, jempolkiri, jempolkanan, telunjukkanan, tengahkanan, maniskanan, kelingkingkanan,
                            atkiri, dtkiri, adkiri, atkanan, dtkanan, adkanan, kode);
                    //beralih ke halaman Hasil
                    Intent i = new Intent(Input.this, Hasil.class);
                    startActivity(i);
                    finish();
                }
            }
        });
        // Opens an external video page through an ACTION_VIEW intent. This activity stays
        // underneath and is not finished.
        ttutorialinput=(Button)findViewById(R.id.ttutorialinput);
        ttutorialinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://youtu.be/kBKHx6VSaHA");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        ///ini untuk mengurus iklanya//
        if(TextUtils.isEmpty(hpagen)) {
            // Loading starts during onCreate, well before the result button can be tapped, which
            // gives the ad time to be ready by the time it is needed.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // Only onAdClosed does any work; the other callbacks are empty. A failed load
            // therefore just leaves isLoaded false, and the result button takes the direct save
            // path.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                }

                public void onAdFailedToLoad(int errorCode) {
                        }

                public void onAdOpened() {
                        }

                public void onAdLeftApplication() {
                        }

                public void onAdClosed() {
                    // Once the ad is dismissed, this runs the same timestamp, save and navigation
                    // as the direct path, so Hasil is reached whether or not the ad was shown.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    kode = sdf.format(new Date());
                    session = new UserSessionManager(getApplicationContext());
                    session.createUserLoginSession(hpagen, nama, kelingkingkiri, maniskiri, tengahkiri, telunjukkiri, jempolkiri, jempolkanan, telunjukkanan, tengahkanan, maniskanan, kelingkingkanan,
                        atkiri, dtkiri, adkiri, atkanan, dtkanan, adkanan, kode);
                //beralih ke halaman Hasil
                Intent i = new Intent(Input.this, Hasil.class);
                startActivity(i);
                finish();

                }
            });

        }
    // These seven setup calls come after every view that their listeners use has been bound above:
    // thasil, bnamaatas, kpola and the summary and finger labels that Reload refreshes. Each call
    // also hides its own "jadi" card, so every entry card opens in editing mode.
    Editnama();
    ATkiri();
    DTkiri();
    ADkiri();
    ATkanan();
    DTkanan();
    ADkanan();

    }

    /**
     * Binds the name card pair and wires its two buttons. The save button copies the EditText into
     * nama, writes every field to the session, swaps the edit card for the done card, sets both
     * name labels and shows the result button, whatever text was entered. The done card's button
     * only swaps the cards back; nama keeps its value until the next save.
     */
    public void Editnama() {
        knamaedit = (CardView) findViewById(R.id.knamaedit);
        knamajadi = (CardView) findViewById(R.id.knamajadi);
        // The done card starts hidden, so the name card opens in editing mode even when a saved
        // name exists. bnama is not filled from the session here.
        knamajadi.setVisibility(View.GONE);
        enama = (EditText) findViewById(R.id.enama);
        bnama = (TextView) findViewById(R.id.bnama);
        teditnama = (Button) findViewById(R.id.teditnama);
        teditnamajadi = (Button) findViewById(R.id.teditnamajadi);
        teditnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                nama = enama.getText().toString();
                // Builds a new session manager and replaces the one held in session, as every save
                // path in this class does.
                session = new UserSessionManager(getApplicationContext());
                session.createUserLoginSession(hpagen, nama, kelingkingkiri, maniskiri, tengahkiri, telunjukkiri, jempolkiri, jempolkanan, telunjukkanan, tengahkanan, maniskanan, kelingkingkanan,
                        atkiri, dtkiri, adkiri, atkanan, dtkanan, adkanan, kode);
                knamaedit.setVisibility(View.GONE);
                knamajadi.setVisibility(View.VISIBLE);
                bnamaatas.setText(nama);
                bnama.setText(nama);
                thasil.setVisibility(View.VISIBLE);
            }
        });
        teditnamajadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                knamaedit.setVisibility(View.VISIBLE);
                knamajadi.setVisibility(View.GONE);
                // The result button stays visible while the name is being edited again.
                thasil.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The single save-and-refresh step. It writes every field, including the current kode, to the
     * session, rebuilds both summary lines and the ten finger labels, and hides the letter panel.
     * The letter buttons and the six text cards all call it after changing one field. A new field
     * therefore has to appear here, in the refresh lines and in every other createUserLoginSession
     * call.
     */
    public void Reload() {
        session = new UserSessionManager(getApplicationContext());
        session.createUserLoginSession(hpagen, nama, kelingkingkiri, maniskiri, tengahkiri, telunjukkiri, jempolkiri, jempolkanan, telunjukkanan, tengahkanan, maniskanan, kelingkingkanan,
                atkiri, dtkiri, adkiri, atkanan, dtkanan, adkanan, kode);
        bpolaatas.setText(kelingkingkiri+"-"+maniskiri+"-"+tengahkiri+"-"+telunjukkiri+"-"+jempolkiri+"-"+jempolkanan+"-"+telunjukkanan+"-"+tengahkanan+"-"+maniskanan+"-"+kelingkingkanan);
        batdatas.setText(atkiri+"-"+dtkiri+"-"+adkiri+"-"+atkanan+"-"+dtkanan+"-"+adkanan);
        // Hiding the panel here is what closes it after a letter is picked. Text-card saves run
        // this too, which hides the panel even if it was open.
        kpola.setVisibility(View.GONE);
        bkelingkingkiri.setText(kelingkingkiri);
        bmaniskiri.setText(maniskiri);
        btengahkiri.setText(tengahkiri);
        btelunjukkiri.setText(telunjukkiri);
        bjempolkiri.setText(jempolkiri);
        bjempolkanan.setText(jempolkanan);
        btelunjukkanan.setText(telunjukkanan);
        btengahkanan.setText(tengahkanan);
        bmaniskanan.setText(maniskanan);
        bkelingkingkanan.setText(kelingkingkanan);
    }

    /**
     * Shows the picture and label for the field named in status, then attaches a listener to each
     * of the eleven letter buttons. Calling setOnClickListener again replaces the previous
     * listener, so repeated calls do not stack handlers. Each listener reads status when it is
     * clicked, not when it is attached.
     */
    public void Pola(){
        // The ten checks are independent ifs, but status holds one name at a time, so at most one
        // branch runs. A status matching none of them would leave the picture and label unchanged.
        if(status.equals("kelingkingkiri")) {
            gambar.setBackgroundResource(R.drawable.kelingkingkiri);
            lblName.setText(R.string.kelingkingkiri);
        }
        if(status.equals("maniskiri")) {
            gambar.setBackgroundResource(R.drawable.maniskiri);
            lblName.setText(R.string.maniskiri);
        }
        if(status.equals("tengahkiri")) {
            gambar.setBackgroundResource(R.drawable.tengahkiri);
            lblName.setText(R.string.tengahkiri);
        }
        if(status.equals("telunjukkiri")) {
            gambar.setBackgroundResource(R.drawable.telunjukkiri);
            lblName.setText(R.string.telunjukkiri);
        }
        // The jempolkiri and jempolkanan entries use the ibujarikiri and ibujarikanan drawables
        // rather than a drawable named after the status value.
        if(status.equals("jempolkiri")) {
            gambar.setBackgroundResource(R.drawable.ibujarikiri);
            lblName.setText(R.string.jempolkiri);
        }
        if(status.equals("jempolkanan")) {
            gambar.setBackgroundResource(R.drawable.ibujarikanan);
            lblName.setText(R.string.jempolkanan);
        }
        if(status.equals("telunjukkanan")) {
            gambar.setBackgroundResource(R.drawable.telunjukkanan);
            lblName.setText(R.string.telunjukkanan);
        }
        if(status.equals("tengahkanan")) {
            gambar.setBackgroundResource(R.drawable.tengahkanan);
            lblName.setText(R.string.tengahkanan);
        }
        if(status.equals("maniskanan")) {
            gambar.setBackgroundResource(R.drawable.maniskanan);
            lblName.setText(R.string.maniskanan);
        }
        if(status.equals("kelingkingkanan")) {
            gambar.setBackgroundResource(R.drawable.kelingkingkanan);
            lblName.setText(R.string.kelingkingkanan);
        }
        // Each letter listener writes its own letter into the field named by status. For example,
        // with status "maniskiri", tombolA sets maniskiri to "A". Choosing again for the same
        // finger overwrites the earlier letter.
        tombolA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "A";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "A";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "A";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "A";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "A";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "A";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "A";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "A";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "A";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "A";
                }
                // Reload runs even if no branch matched, in which case it saves the unchanged
                // values and still closes the panel.
                Reload();
            }
        });
        // Same steps as tombolA with "B". tombolC through tombolK repeat the pattern, each with
        // its own letter.
        tombolB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "B";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "B";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "B";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "B";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "B";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "B";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "B";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "B";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "B";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "B";
                }
                Reload();
            }
        });
        tombolC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "C";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "C";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "C";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "C";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "C";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "C";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "C";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "C";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "C";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "C";
                }
                Reload();
            }
        });
        tombolD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "D";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "D";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "D";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "D";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "D";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "D";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "D";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "D";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "D";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "D";
                }
                Reload();
            }
        });
        tombolE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "E";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "E";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "E";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "E";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "E";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "E";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "E";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "E";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "E";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "E";
                }
                Reload();
            }
        });
        tombolF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "F";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "F";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "F";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "F";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "F";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "F";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "F";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "F";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "F";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "F";
                }
                Reload();
            }
        });
        tombolG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "G";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "G";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "G";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "G";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "G";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "G";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "G";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "G";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "G";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "G";
                }
                Reload();
            }
        });
        tombolH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "H";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "H";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "H";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "H";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "H";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "H";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "H";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "H";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "H";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "H";
                }
                Reload();
            }
        });
        tombolI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "I";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "I";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "I";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "I";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "I";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "I";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "I";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "I";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "I";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "I";
                }
                Reload();
            }
        });
        tombolJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "J";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "J";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "J";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "J";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "J";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "J";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "J";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "J";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "J";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "J";
                }
                Reload();
            }
        });
        // tombolK is the last of the eleven letters, A through K; no other letter can be stored in
        // a finger field from this screen.
        tombolK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("kelingkingkiri")) {
                    kelingkingkiri = "K";
                }
                if(status.equals("maniskiri")) {
                    maniskiri = "K";
                }
                if(status.equals("tengahkiri")) {
                    tengahkiri = "K";
                }
                if(status.equals("telunjukkiri")) {
                    telunjukkiri = "K";
                }
                if(status.equals("jempolkiri")) {
                    jempolkiri = "K";
                }
                if(status.equals("jempolkanan")) {
                    jempolkanan = "K";
                }
                if(status.equals("telunjukkanan")) {
                    telunjukkanan = "K";
                }
                if(status.equals("tengahkanan")) {
                    tengahkanan = "K";
                }
                if(status.equals("maniskanan")) {
                    maniskanan = "K";
                }
                if(status.equals("kelingkingkanan")) {
                    kelingkingkanan = "K";
                }
                Reload();
            }
        });


    }

    /**
     * Wires the atkiri card pair. The save button takes the EditText text as it is, possibly
     * empty, shows it in the done card after the R.string.atkiri label and a space, and calls
     * Reload to persist it and refresh batdatas. The done card's button only returns to editing,
     * and nothing here clears the EditText. DTkiri, ADkiri, ATkanan, DTkanan and ADkanan repeat
     * this pattern with their own views, label and field.
     */
    public void ATkiri() {
        katkiriedit = (CardView) findViewById(R.id.katkiriedit);
        katkirijadi = (CardView) findViewById(R.id.katkirijadi);
        // Because the done card starts hidden, batkiri is filled only after a save while this
        // activity is open. Until then, the saved atkiri appears only inside batdatas.
        katkirijadi.setVisibility(View.GONE);
        eatkiri = (EditText) findViewById(R.id.eatkiri);
        batkiri = (TextView) findViewById(R.id.batkiri);
        tatkiri = (Button) findViewById(R.id.tatkiri);
        tatkirijadi = (Button) findViewById(R.id.tatkirijadi);
        tatkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                atkiri = eatkiri.getText().toString();
                katkiriedit.setVisibility(View.GONE);
                katkirijadi.setVisibility(View.VISIBLE);
                // getText returns a CharSequence, and joining it with strings converts it through
                // toString. The result is plain text: the label, a space, then the typed value,
                // such as the label followed by " 12" for an entry of 12.
                batkiri.setText(getText(R.string.atkiri) + " " + atkiri);
                Reload();
            }
        });
        tatkirijadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                katkiriedit.setVisibility(View.VISIBLE);
                katkirijadi.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as ATkiri, for dtkiri with the R.string.dtkiri label. Its save also goes
     * through Reload, so every text save rewrites all nineteen values and kode.
     */
    public void DTkiri() {
        kdtkiriedit = (CardView) findViewById(R.id.kdtkiriedit);
        kdtkirijadi = (CardView) findViewById(R.id.kdtkirijadi);
        kdtkirijadi.setVisibility(View.GONE);
        edtkiri = (EditText) findViewById(R.id.edtkiri);
        bdtkiri = (TextView) findViewById(R.id.bdtkiri);
        tdtkiri = (Button) findViewById(R.id.tdtkiri);
        tdtkirijadi = (Button) findViewById(R.id.tdtkirijadi);
        tdtkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                dtkiri = edtkiri.getText().toString();
                kdtkiriedit.setVisibility(View.GONE);
                kdtkirijadi.setVisibility(View.VISIBLE);
                // Only dtkiri changes before Reload, so the other five text values in batdatas
                // keep what they held.
                bdtkiri.setText(getText(R.string.dtkiri) + " " + dtkiri);
                Reload();
            }
        });
        tdtkirijadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kdtkiriedit.setVisibility(View.VISIBLE);
                kdtkirijadi.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as ATkiri, for adkiri with the R.string.adkiri label. Its done card likewise
     * starts hidden, so badkiri shows nothing from the session until a save.
     */
    public void ADkiri() {
        kadkiriedit = (CardView) findViewById(R.id.kadkiriedit);
        kadkirijadi = (CardView) findViewById(R.id.kadkirijadi);
        kadkirijadi.setVisibility(View.GONE);
        eadkiri = (EditText) findViewById(R.id.eadkiri);
        badkiri = (TextView) findViewById(R.id.badkiri);
        tadkiri = (Button) findViewById(R.id.tadkiri);
        tadkirijadi = (Button) findViewById(R.id.tadkirijadi);
        tadkiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                adkiri = eadkiri.getText().toString();
                kadkiriedit.setVisibility(View.GONE);
                kadkirijadi.setVisibility(View.VISIBLE);
                badkiri.setText(getText(R.string.adkiri) + " " + adkiri);
                Reload();
            }
        });
        tadkirijadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kadkiriedit.setVisibility(View.VISIBLE);
                kadkirijadi.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as ATkiri, for atkanan with the R.string.atkanan label. It supplies the fourth
     * value in batdatas.
     */
    public void ATkanan() {
        katkananedit = (CardView) findViewById(R.id.katkananedit);
        katkananjadi = (CardView) findViewById(R.id.katkananjadi);
        katkananjadi.setVisibility(View.GONE);
        eatkanan = (EditText) findViewById(R.id.eatkanan);
        batkanan = (TextView) findViewById(R.id.batkanan);
        tatkanan = (Button) findViewById(R.id.tatkanan);
        tatkananjadi = (Button) findViewById(R.id.tatkananjadi);
        tatkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                atkanan = eatkanan.getText().toString();
                katkananedit.setVisibility(View.GONE);
                katkananjadi.setVisibility(View.VISIBLE);
                batkanan.setText(getText(R.string.atkanan) + " " + atkanan);
                Reload();
            }
        });
        tatkananjadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                katkananedit.setVisibility(View.VISIBLE);
                katkananjadi.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as ATkiri, for dtkanan with the R.string.dtkanan label. It supplies the fifth
     * value in batdatas.
     */
    public void DTkanan() {
        kdtkananedit = (CardView) findViewById(R.id.kdtkananedit);
        kdtkananjadi = (CardView) findViewById(R.id.kdtkananjadi);
        kdtkananjadi.setVisibility(View.GONE);
        edtkanan = (EditText) findViewById(R.id.edtkanan);
        bdtkanan = (TextView) findViewById(R.id.bdtkanan);
        tdtkanan = (Button) findViewById(R.id.tdtkanan);
        tdtkananjadi = (Button) findViewById(R.id.tdtkananjadi);
        tdtkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                dtkanan = edtkanan.getText().toString();
                kdtkananedit.setVisibility(View.GONE);
                kdtkananjadi.setVisibility(View.VISIBLE);
                bdtkanan.setText(getText(R.string.dtkanan) + " " + dtkanan);
                Reload();
            }
        });
        tdtkananjadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kdtkananedit.setVisibility(View.VISIBLE);
                kdtkananjadi.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as ATkiri, for adkanan with the R.string.adkanan label. It supplies the last
     * value in batdatas.
     */
    public void ADkanan() {
        kadkananedit = (CardView) findViewById(R.id.kadkananedit);
        kadkananjadi = (CardView) findViewById(R.id.kadkananjadi);
        kadkananjadi.setVisibility(View.GONE);
        eadkanan = (EditText) findViewById(R.id.eadkanan);
        badkanan = (TextView) findViewById(R.id.badkanan);
        tadkanan = (Button) findViewById(R.id.tadkanan);
        tadkananjadi = (Button) findViewById(R.id.tadkananjadi);
        tadkanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ambil teks yang telah diinput
                adkanan = eadkanan.getText().toString();
                kadkananedit.setVisibility(View.GONE);
                kadkananjadi.setVisibility(View.VISIBLE);
                badkanan.setText(getText(R.string.adkanan) + " " + adkanan);
                Reload();
            }
        });
        tadkananjadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kadkananedit.setVisibility(View.VISIBLE);
                kadkananjadi.setVisibility(View.GONE);
            }
        });
    }
    /**
     * A first back press closes the letter panel if it is on screen; only when it is not does the
     * default back behaviour run and leave the activity. isShown also requires every ancestor view
     * to be visible, so a panel inside a hidden parent counts as not shown and back exits
     * directly.
     */
    @Override
    public void onBackPressed() {
        if(kpola.isShown()) {
            kpola.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


}
