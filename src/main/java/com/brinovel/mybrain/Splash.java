/*
 * Shows activity_splash, starts the menu at once and finishes itself, so Back from the menu does
 * not return here.
 */
package com.brinovel.mybrain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Intent i = new Intent(Splash.this, Menuutama.class);
        startActivity(i);
        finish();
    }
}
