/*
 * Shows the tutorial screen, whose single button opens a fixed video link in whatever app handles
 * it.
 */
package com.brinovel.mybrain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Tutorial extends AppCompatActivity {

    Button tvideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        tvideo = (Button) findViewById(R.id.tvideo);
        tvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://youtu.be/kBKHx6VSaHA");
                // ACTION_VIEW lets the system choose the app for the URI; if no app can handle it,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}
