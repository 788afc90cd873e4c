/*
 * Main menu: onCreate binds six buttons in activity_menuutama to the screens they open, and Buka
 * attaches to each a click listener that starts that activity. No listener calls finish, so the
 * menu stays underneath each screen it opens.
 */
package com.brinovel.mybrain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Menuutama extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menuutama);

        Buka(R.id.tinput, Input.class);
        Buka(R.id.tlatihan, Latihan.class);
        Buka(R.id.tdaftaragen, Daftaragen.class);
        Buka(R.id.ttutorial, Tutorial.class);
        Buka(R.id.tfoto, Foto.class);
        Buka(R.id.tagenlogin, Login.class);
    }

    // Each menu button opens one screen.
    private void Buka(int tombol, final Class<?> halaman) {
        findViewById(tombol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menuutama.this is needed because inside the anonymous listener plain this is the
                // listener, not a Context.
                startActivity(new Intent(Menuutama.this, halaman));
            }
        });
    }
}
