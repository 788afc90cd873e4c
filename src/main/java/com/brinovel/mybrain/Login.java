/*
 * Signs a user in by phone number and password: the form values go in a query string to a web
 * endpoint, and the JSON reply decides the next screen. On success the session and the local user
 * table are written. onCreate first copies every stored session value into fields. JSONParse later
 * writes those same fields back with the new login phone, so values saved by an earlier session
 * carry over. The background task reads hplogin and passwordlogin, which the button handler sets
 * just before starting it.
 */
package com.brinovel.mybrain;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {

    EditText ehplogin, epasswordlogin;
    Button tlogin;
    UserSessionManager session;
    /**
     * These fields mirror the session; onCreate replaces these defaults with the stored values,
     * which are "" rather than null when a key was never saved.
     */
    String hplogin="";String passwordlogin="";String hpagen="";String nama="";
    String kelingkingkiri="";String maniskiri="";String tengahkiri="";
    String telunjukkiri="";String jempolkiri="";String jempolkanan="";
    String telunjukkanan="";String tengahkanan="";String maniskanan="";
    String kelingkingkanan="";String atkiri="";String dtkiri="";
    String adkiri="";String atkanan="";String dtkanan="";
    String adkanan="";String kode="0";


    /**
     * Holds the parsed reply array; inside onCreate a local map also named user shadows it.
     */
    JSONArray user = null; //Nama tabel pada JSON

    /**
     * Key of the reply array whose first element carries the login verdict.
     */
    private static final String TAG_USER = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        // Permits every operation on the main thread under StrictMode, so disk or network calls
        // there are not flagged by the thread policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        session=new UserSessionManager(getApplicationContext()); //Baca Session
        HashMap<String, String> user = session.getUserDetails();

        hpagen = user.get(UserSessionManager.KEY_HPAGEN);
        nama = user.get(UserSessionManager.KEY_NAMA);
        kelingkingkiri = user.get(UserSessionManager.KEY_KELINGKINGKIRI);
        maniskiri = user.get(UserSessionManager.KEY_MANISKIRI);
        tengahkiri = user.get(UserSessionManager.KEY_TENGAHKIRI);
        telunjukkiri = user.get(UserSessionManager.KEY_TELUNJUKKIRI);
        jempolkiri = user.get(UserSessionManager.KEY_JEMPOLKIRI);
        jempolkanan = user.get(UserSessionManager.KEY_JEMPOLKANAN);
        telunjukkanan = user.get(UserSessionManager.KEY_TELUNJUKKANAN);
        tengahkanan = user.get(UserSessionManager.KEY_TENGAHKANAN);
        maniskanan = user.get(UserSessionManager.KEY_MANISKANAN);
        kelingkingkanan = user.get(UserSessionManager.KEY_KELINGKINGKANAN);
        atkiri = user.get(UserSessionManager.KEY_ATKIRI);
        dtkiri = user.get(UserSessionManager.KEY_DTKIRI);
        adkiri = user.get(UserSessionManager.KEY_ADKIRI);
        atkanan = user.get(UserSessionManager.KEY_ATKANAN);
        dtkanan = user.get(UserSessionManager.KEY_DTKANAN);
        adkanan = user.get(UserSessionManager.KEY_ADKANAN);
        kode = user.get(UserSessionManager.KEY_KODE);


        ehplogin = (EditText) findViewById(R.id.ehplogin);
        epasswordlogin = (EditText) findViewById(R.id.epasswordlogin);


        tlogin = (Button) findViewById(R.id.tlogin);
        tlogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hplogin = ehplogin.getText().toString();
                passwordlogin = epasswordlogin.getText().toString();

                // An empty phone field starts no request; an empty password is still sent.
                if (!hplogin.isEmpty()){
                    // Each click builds a new task, since one AsyncTask instance can be executed
                    // only once.
                    new JSONParse().execute();  //Buka Tabel melalui link
                }
            }
        });
    }

    /**
     * Back goes to the main menu and finishes this screen, so Login is not left beneath Menuutama.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, Menuutama.class);
        startActivity(i);
        finish();
    }

    private class JSONParse extends AsyncTask<String, String, JSONObject>
    {

        private ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Login.this);
            pDialog.setMessage("Loading ...");
            pDialog.setIndeterminate(false);
            // Cancelling the dialog with back does not stop the request; onPostExecute still runs.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            String hp = hplogin;
            String password = passwordlogin;
            // Percent-encodes both values so spaces or & cannot break the query; for example "a
            // b&c" becomes "a+b%26c". UTF-8 is always supported, so the raw-value fallback is not
            // reached in practice.
            try {
                hp = URLEncoder.encode(hplogin, "UTF-8");
                password = URLEncoder.encode(passwordlogin, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String urlkategori = "http://fingerprint.example/jsonlogin.php"
                    + "?hp=" + hp + "&password=" + password;  //Link
            return jParser.getJSONFromUrl(urlkategori);  //Tabel diambil sebagai tipe JSON
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {
                // A reply without "result", an empty array, or a first element without "kode"
                // throws JSONException and leads to the connection-failure screen below.
                user = json.getJSONArray(TAG_USER);  //Baca Tabel JSON per nama
                JSONObject c = user.getJSONObject(0);  //Baca Nomor posisi data, baris ke-0
                // This local kode shadows the field, so the session below stores the server's
                // value "benar", not the one loaded in onCreate.
                String kode=c.getString("kode");  //Baca Kolom

                if (kode.equals("benar")) {
                    UserFunctions userFunction = new UserFunctions();
                    try {
                        DatabaseHelpera db = new DatabaseHelpera(getApplicationContext());
                        // hplogin is saved under the hpagen key; the other values are the ones
                        // read in onCreate, written back unchanged.
                        session.createUserLoginSession(hplogin, nama,kelingkingkiri,maniskiri,tengahkiri,
                                telunjukkiri,jempolkiri,jempolkanan,telunjukkanan,tengahkanan,maniskanan,kelingkingkanan,
                                atkiri,dtkiri,adkiri,atkanan,dtkanan,adkanan,kode); //Catat Session
                        // The reset runs before addUser, so it cannot wipe the row added next;
                        // isUserLoggedIn counts rows and expects exactly one.
                        userFunction.logoutUser(getApplicationContext());
                        db.addUser(hplogin, hplogin, "");
                        Toast.makeText(getBaseContext(), "Congratulations, you have successfully logged in "+hplogin, Toast.LENGTH_LONG).show();
                        Intent iuser = new Intent(Login.this, Menuutama.class);
                        Login.this.startActivity(iuser);
                        Login.this.finish();

                    }catch (Exception e){
                        Intent iho = new Intent(getApplicationContext(), Koneksigagal.class);
                        iho.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activities above it
                        startActivity(iho);

                        Login.this.finish();

                    }
                }
                else {
                    // Any verdict other than "benar" relaunches a fresh Login; CLEAR_TOP removes
                    // activities above an existing Login in the task.
                    Intent iregister2 = new Intent(getApplicationContext(), Login.class);
                    iregister2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activities above it
                    startActivity(iregister2);
                    Toast.makeText(getBaseContext(), "Wrong Password", Toast.LENGTH_LONG).show();
                    Login.this.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Intent iho = new Intent(getApplicationContext(), Koneksigagal.class);
                iho.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activities above it
                startActivity(iho);
                Login.this.finish();
            }
        }
    }


}
