/*
 * Robolectric tests of the app's navigation. The launcher CekInternet reaches the menu through
 * Splash and shows a toast naming the connection state. Each menu button opens its screen,
 * Koneksigagal offers close, retry and Back, and the tutorial opens a video link. nextStarted
 * polls the application-wide queue of started activities through WithBackend.until, because
 * CekInternet starts Splash from a thread of its own. assertLaunchReachesMenu is shared by the
 * three launch cases, which differ only in the network state they seed.
 */
package com.brinovel.mybrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The next activity started, waiting for one that a screen starts from its own thread. */
    static Intent nextStarted() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued for getNextStartedActivity below to consume; each consume
        // removes one, so the next call sees the following start.
        WithBackend.until(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    private void assertLaunchReachesMenu(String toast) throws Exception {
        Activity start = Robolectric.buildActivity(CekInternet.class).setup().get();
        Intent splash = nextStarted();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        // Only the latest toast is compared, so a later toast from the same launch would make this
        // fail.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        WithBackend.until(() -> start.isFinishing()); // CekInternet's thread finishes it after starting Splash

        // Splash is built from the very intent CekInternet sent.
        Activity shown = Robolectric.buildActivity(Splash.class, splash).setup().get();
        assertEquals(Menuutama.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void launchReachesMenuThroughSplash() throws Exception {
        assertLaunchReachesMenu(" Koneksi Internet Berhasil ");
    }

    @Test
    public void launchWithoutNetworkStillReachesMenu() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are mobile and wifi; both are marked disconnected, so the check sees no
        // network whichever type it reads.
        for (int type = 0; type < 2; type++) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertLaunchReachesMenu(" Anda Tidak Terhubung dengan Internet ");
    }

    @Test
    public void launchOnAWifiOnlyDevice() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry stands for a device with no mobile network; the check must cope with
        // that null and still see the connected wifi.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertLaunchReachesMenu(" Koneksi Internet Berhasil ");
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        Activity menu = Robolectric.buildActivity(Menuutama.class).setup().get();
        int[] buttons = {R.id.tinput, R.id.tlatihan, R.id.tdaftaragen, R.id.ttutorial, R.id.tfoto, R.id.tagenlogin};
        Class<?>[] screens = {Input.class, Latihan.class, Daftaragen.class, Tutorial.class, Foto.class, Login.class};
        // Buttons and screens are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void connectionFailedClosesOrRetries() throws Exception {
        Activity failed = Robolectric.buildActivity(Koneksigagal.class).setup().get();
        failed.findViewById(R.id.btutup).performClick();
        assertTrue(failed.isFinishing());
        // Close only finishes the screen; nothing is started.
        assertNull(shadowOf(failed).getNextStartedActivity());

        failed = Robolectric.buildActivity(Koneksigagal.class).setup().get();
        failed.findViewById(R.id.bulang).performClick();
        assertEquals(CekInternet.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(failed.isFinishing());

        failed = Robolectric.buildActivity(Koneksigagal.class).setup().get();
        // Back acts like retry: it restarts the connection check and finishes.
        failed.onBackPressed();
        assertEquals(CekInternet.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void tutorialOpensTheVideo() {
        Activity tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        tutorial.findViewById(R.id.tvideo).performClick();
        // Read from the tutorial's own shadow because the start happens synchronously inside the
        // click.
        Intent video = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://youtu.be/kBKHx6VSaHA", video.getDataString());
    }
}
