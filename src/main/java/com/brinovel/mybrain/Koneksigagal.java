/*
 * Error screen shown after a failed network request. The close button just finishes it, while the
 * retry button and the back key both start CekInternet, which checks the connection again.
 */
package com.brinovel.mybrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Koneksigagal extends Activity {

	Button ttutup,tulang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_koneksigagal);
		
		ttutup=(Button)findViewById(R.id.btutup);
		tulang=(Button)findViewById(R.id.bulang);
		
		ttutup.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0){
				finish();
			}

	    });
		
        tulang.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0){

				Intent intent = new Intent(Koneksigagal.this,CekInternet.class);
				startActivity(intent);
				finish();
			}

	    });

		
	}

    /**
     * Starts CekInternet with CLEAR_TOP and finishes before calling super, whose default back
     * handling then applies to an activity that is already finishing.
     */
    public  void onBackPressed(){

        Intent main = new Intent(getApplicationContext(),CekInternet.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();

        super.onBackPressed();
    }



}
