/*
 * Runs a picture quiz against the server. The participant's name is sent with a per-session code,
 * and once the server answers status 1, JSONParse fetches a question whose image, answer key and
 * explanation fill the screen. Each of the eleven letter buttons stores its letter in jawaban and
 * calls Cekjawaban, which updates the counts and reports them under the same code. On status 1 it
 * fetches the next question until ten answers are in, and then Selesai shows the result. Every
 * request runs off the main thread and its JSON is read on the UI thread; a JSONException opens
 * Koneksigagal.
 */
package com.brinovel.mybrain;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Latihan extends AppCompatActivity {

    ImageButton isoalkecil;
    /**
     * Eleven answer buttons, A to K, plus the close, finish and name-submit buttons.
     */
    Button ttutup,tselesai,tnama,
            tombolA,tombolB,tombolC,tombolD,tombolE,
            tombolF,tombolG,tombolH,tombolI,tombolJ,tombolK;
    TextView bketerangan,blulus,bnilai,bnilaiakhir;
    EditText enama;
    ScrollView ksoal;
    CardView ksoalbesar,kselesai;
    LinearLayout knama;



    /**
     * Holds the result array of whichever response was read last; each reply overwrites it.
     */
    JSONArray user = null;
    private static final String TAG_USER = "result";



    /**
     * soal is the question image URL, kunci the correct letter and keterangan the explanation, and
     * all three are replaced by each fetched question; jawaban keeps the letter last tapped.
     */
    String soal="";
    String kunci="";
    String keterangan="";
    String jawaban="";
    /**
     * Session code set in onCreate that ties the name and every score report to one run.
     */
    String kode="";
    /**
     * benar counts correct answers and jumlahsoal counts all answers; both only grow during a run.
     */
    Integer benar=0;
    Integer jumlahsoal=0;
    String namapeserta="";
    /**
     * Back-key state: 1 means the next press only warns, and 2 means the next press closes the
     * screen.
     */
    String cekesc="1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan);

        // Seventeen digits, from the year down to the milliseconds, taken once when the screen is
        // created.
        kode = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());

        tombolA = (Button) findViewById(R.id.tombolA);
        tombolB = (Button) findViewById(R.id.tombolB);
        tombolC = (Button) findViewById(R.id.tombolC);
        tombolD = (Button) findViewById(R.id.tombolD);
        tombolE = (Button) findViewById(R.id.tombolE);
        tombolF = (Button) findViewById(R.id.tombolF);
        tombolG = (Button) findViewById(R.id.tombolG);
        tombolH = (Button) findViewById(R.id.tombolH);
        tombolI = (Button) findViewById(R.id.tombolI);
        tombolJ = (Button) findViewById(R.id.tombolJ);
        tombolK = (Button) findViewById(R.id.tombolK);

        bketerangan = (TextView) findViewById(R.id.bketerangan);
        bnilai = (TextView) findViewById(R.id.bnilai);

        enama= (EditText) findViewById(R.id.enama);
        tnama=(Button)findViewById(R.id.tnama);

        knama=(LinearLayout)findViewById(R.id.knama);

        ksoal=(ScrollView)findViewById(R.id.ksoal);
        // The question panels stay hidden until the server accepts the name, and the result card
        // stays hidden until Selesai.
        ksoal.setVisibility(View.GONE);

        ksoalbesar=(CardView)findViewById(R.id.ksoalbesar);
        ksoalbesar.setVisibility(View.GONE);

        ttutup=(Button)findViewById(R.id.ttutup);

        tselesai=(Button)findViewById(R.id.tselesai);

        blulus=(TextView)findViewById(R.id.blulus);

        bnilaiakhir= (TextView) findViewById(R.id.bnilaiakhir);

        kselesai=(CardView)findViewById(R.id.kselesai);
        kselesai.setVisibility(View.GONE);


        ttutup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0){

                // Only hides the enlarged image; the quiz carries on.
                ksoalbesar.setVisibility(View.GONE);

            }

        });

        tselesai.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0){

                // Leaves the screen from the result card.
                finish();

            }

        });




        tnama.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Read before the field is overwritten with the waiting text.
                namapeserta = enama.getText().toString();

                enama.setText("Please wait");

                // Uri.encode percent-encodes the name, so a space in it is sent as %20; the code
                // is digits only.
                final String myurl = ("http://quiz.example/jsoninputnamasoal.php?kode=" + kode + "&nama=" + Uri.encode(namapeserta)).replaceAll(" ", "%20");
                new Thread(new Runnable() {
                    public void run() {
                        // Making HTTP request
                        JSONParser jParser = new JSONParser();
                        // The download runs on this worker thread, and its result reaches the UI
                        // thread through the final json.
                        final JSONObject json = jParser.getJSONFromUrl(myurl);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    user = json.getJSONArray(TAG_USER);
                                    JSONObject c = user.getJSONObject(0);

                                    // Storing  JSON item in a Variable
                                    String cekstatus = c.getString("status");

                                    // Any other status shows the failure toast and keeps the name
                                    // form visible, still showing the waiting text.
                                    if (cekstatus.equals("1")) {
                                        //Berhasil
                                        knama.setVisibility(View.GONE);
                                        ksoal.setVisibility(View.VISIBLE);
                                        // Fetches the first question; each later one is fetched
                                        // from Cekjawaban.
                                        new JSONParse().execute();

                                    } else {
                                        Toast.makeText(Latihan.this, R.string.gagal, Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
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
        });



    }



    /**
     * Fetches one question: doInBackground downloads it on a worker thread, and onPostExecute
     * shows it and wires the answer buttons on the UI thread.
     */
    private class JSONParse extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // The request carries no parameters, so which question comes back is decided by the
            // server.
            String myurl = "http://quiz.example/jsonsoal.php";

            // Getting JSON from URL
            JSONParser jsonParser = new JSONParser();
            return jsonParser.getJSONFromUrl(myurl.replaceAll(" ", "%20"));
        }

        protected void onPostExecute(JSONObject json) {

            // Getting JSON Array
            try {
                user = json.getJSONArray(TAG_USER);
                // Only the first element of the result array is used.
                JSONObject c = user.getJSONObject(0);

                // Storing  JSON item in a Variable
                soal = c.getString("soal");
                kunci = c.getString("kunci");
                keterangan = c.getString("keterangan");

                // Replaces the waiting text left on screen by the previous answer.
                bketerangan.setText(keterangan);


                ImageButton imageButton = (ImageButton)findViewById(R.id.isoalkecil);

                // The same image goes into the small button and the enlarged view; thumbnail(0.1f)
                // first shows a preview at a tenth of the size, and DiskCacheStrategy.ALL caches
                // both the original and the resized data on disk.
                Glide.with(Latihan.this).load(soal).thumbnail(0.1f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageButton);

                ImageView imageView = (ImageView)findViewById(R.id.isoalbesar);

                Glide.with(Latihan.this).load(soal).thumbnail(0.1f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);


                isoalkecil=(ImageButton)findViewById(R.id.isoalkecil);


                // A view holds one click listener at a time, so setting the listeners again for
                // every question replaces the previous ones instead of stacking them.
                isoalkecil.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        ksoalbesar.setVisibility(View.VISIBLE);
                    }
                });


                // The buttons stay enabled while a report is pending, so every tap counts as one
                // answer against the current kunci.
                tombolA.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "A";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolB.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "B";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolC.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "C";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolD.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "D";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });


                tombolE.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "E";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolF.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "F";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolG.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "G";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolH.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "H";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolI.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "I";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolJ.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "J";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });

                tombolK.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        jawaban = "K";

                        bketerangan.setText("Please wait");

                        Cekjawaban();

                    }
                });


            } catch (JSONException e) {
                // Also reached when soal, kunci or keterangan is missing from the reply.
                Intent intent = new Intent(getApplicationContext(), Koneksigagal.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Scores the tapped letter against kunci, shows the tally and reports it. Example: with one
     * correct answer out of two so far, a correct third tap gives benar 2, jumlahsoal 3 and the
     * label True 2 from 3 Question.
     */
    public void Cekjawaban(){
        // Any answer re-arms the back-key warning.
        cekesc="1";
        jumlahsoal=jumlahsoal+1;
        if(kunci.equals(jawaban)){
            benar=benar+1;
        }

        bnilai.setText("True "+benar+" from "+jumlahsoal+" Question");

        // The server receives the running totals, not the single answer.
        final String myurl = ("http://quiz.example/jsoninputnilaipola.php?kode="+kode+"&jumlah="+jumlahsoal+"&benar="+benar).replaceAll(" ", "%20");
        new Thread(new Runnable() {
            public void run() {
                // Making HTTP request
                JSONParser jParser = new JSONParser();
                final JSONObject json=jParser.getJSONFromUrl(myurl);
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            user = json.getJSONArray(TAG_USER);
                            JSONObject c = user.getJSONObject(0);

                            // Storing  JSON item in a Variable
                            String cekstatus = c.getString("status");

                            if (cekstatus.equals("1")) {
                                //Berhasil
                                if(jumlahsoal<10){
                                    new JSONParse().execute();}
                                else
                                {
                                    Selesai();
                                }

                            } else {
                                // The counts have already been raised, and no next question is
                                // fetched.
                                Toast.makeText(Latihan.this, R.string.gagal, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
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



    /**
     * Shows only the result card by hiding the name form and both question panels.
     */
    public void Selesai(){


        kselesai.setVisibility(View.VISIBLE);
        ksoalbesar.setVisibility(View.GONE);
        ksoal.setVisibility(View.GONE);
        knama.setVisibility(View.GONE);


        // Passing needs at least 10 correct answers; since the quiz stops at 10 answers, 9 out of
        // 10 is not a pass.
        if(benar>9){
            blulus.setText("Congratulations, You passed");
        }else{

            blulus.setText("You havent graduated\nPlease repeat again");
        }
        bnilaiakhir.setText("True "+benar+" from "+jumlahsoal+" Question");

    }


    /**
     * Back first closes the enlarged image. Otherwise one press warns, and a second press with no
     * answer in between closes the screen.
     */
    public void onBackPressed(){
        if(ksoalbesar.isShown()){


            ksoalbesar.setVisibility(View.GONE);


        }else{

            if(cekesc.equals("1")){
                cekesc="2";

                Toast.makeText(Latihan.this, "Press Back Again to Exit", Toast.LENGTH_LONG).show();
            } else{
                // Closing here ends the quiz without Selesai being shown.
                finish();
            }

        }

    }


}
