/*
 * Activity that only displays the activity_foto layout and has no behaviour of its own.
 */
package com.brinovel.mybrain;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Foto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto);
    }
}
