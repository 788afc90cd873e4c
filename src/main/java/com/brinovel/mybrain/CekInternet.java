/*
 * Checks on launch whether the mobile or wifi network is connected or connecting, shows a toast
 * with the outcome and then opens Splash from a worker thread. onCreate relaxes the StrictMode
 * thread policy and calls isInternetOn, which calls cek in both its connected and its disconnected
 * branch. cek closes this activity once Splash has been started.
 */
package com.brinovel.mybrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.widget.Toast;

public class CekInternet extends Activity {
	
	UserFunctions userFunctions;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		// permitAll lifts StrictMode's checks for this thread, so disk or network calls made on
		// the main thread are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 
		isInternetOn();


	}
	
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// A wifi-only device that is on wifi gives mobile DISCONNECTED (from null) and wifi
		// CONNECTED, so this branch is taken.
		if (state(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED ||
			state(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING ||
			state(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING ||
			state(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {
				
			Toast.makeText(this, " Koneksi Internet Berhasil ", Toast.LENGTH_LONG).show();
        	
			cek();
			
			return true;
			
			
		} else if (state(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED ||
				state(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {
				
			Toast.makeText(this, " Anda Tidak Terhubung dengan Internet ", Toast.LENGTH_LONG).show();
        	
			cek();
			
			return false;
		}
		// When neither radio is connected, connecting or disconnected (for example both
		// suspended), no toast shows and cek is not called, so this screen stays.
		return false;
	   
	}
	
	// getNetworkInfo gives null for a radio that the device lacks (a wifi-only tablet has no
	// mobile): that radio counts as disconnected.
	private static NetworkInfo.State state(NetworkInfo info) {
		return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
	}
	
	protected void cek() {

		userFunctions = new UserFunctions();
		new Thread(new Runnable() {
			public void run() {
				try {

					// Both branches start Splash with the same flags, so the login check only
					// picks the branch; any exception is swallowed and leaves this activity open.
					if (userFunctions.isUserLoggedIn(getApplicationContext())) {
						Intent main = new Intent(getApplicationContext(),
								Splash.class);

						main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(main);
						finish();
					} else {
						Intent login = new Intent(getApplicationContext(),
								Splash.class);

						login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(login);
						finish();
					}
				} catch (Exception e) {
				}
			}
		}).start();
	}
}
