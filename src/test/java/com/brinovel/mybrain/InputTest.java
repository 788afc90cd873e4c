/*
 * Tests the data-entry screen. Each entry is written to UserSessionManager at once and echoed in
 * the summary views. The picker panel kpola opens for a finger and closes after a letter is chosen
 * or Back is pressed. The result button goes through an interstitial ad to Hasil, with a
 * fourteen-digit code saved. JUnit makes a new test instance per test, so the field initializer
 * builds a fresh activity each time. saved reads the stored values back through a new session
 * manager.
 */
package com.brinovel.mybrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
    private final Activity input = Robolectric.buildActivity(Input.class).setup().get();

    private String text(int id) {
        return ((TextView) input.findViewById(id)).getText().toString();
    }

    private HashMap<String, String> saved() {
        return new UserSessionManager(RuntimeEnvironment.getApplication()).getUserDetails();
    }

    private void enterName(String name) {
        ((EditText) input.findViewById(R.id.enama)).setText(name);
        input.findViewById(R.id.teditnama).performClick();
    }

    @Test
    public void everyEntryIsSavedAndShownAtOnce() {
        // Placeholders before any entry; the result button stays hidden until a name is saved.
        assertEquals("---------", text(R.id.bpolaatas));
        assertEquals("-----", text(R.id.batdatas));
        assertEquals(View.GONE, input.findViewById(R.id.thasil).getVisibility());

        enterName("Ani");
        assertEquals("Ani", saved().get(UserSessionManager.KEY_NAMA));
        assertEquals("Ani", text(R.id.bnamatas));
        assertEquals(View.VISIBLE, input.findViewById(R.id.thasil).getVisibility());

        input.findViewById(R.id.tjempolkanan).performClick();
        assertTrue(input.findViewById(R.id.kpola).isShown());
        assertEquals(input.getString(R.string.jempolkanan), text(R.id.lblName));
        input.findViewById(R.id.tombolE).performClick();
        assertEquals("E", saved().get(UserSessionManager.KEY_JEMPOLKANAN));
        // E fills the sixth of ten places in the pattern summary, the right thumb's place.
        assertEquals("-----E----", text(R.id.bpolaatas));
        assertEquals("E", text(R.id.bjempolkanan));
        // Choosing a letter closes the picker by itself.
        assertFalse(input.findViewById(R.id.kpola).isShown());

        ((EditText) input.findViewById(R.id.eatkiri)).setText("12");
        input.findViewById(R.id.tatkiri).performClick();
        assertEquals("12", saved().get(UserSessionManager.KEY_ATKIRI));
        assertEquals("12-----", text(R.id.batdatas));
        assertEquals(input.getString(R.string.atkiri) + " 12", text(R.id.batkiri));

        // Back closes an open kpola and keeps the screen.
        input.findViewById(R.id.tmaniskiri).performClick();
        input.onBackPressed();
        assertFalse(input.findViewById(R.id.kpola).isShown());
        assertFalse(input.isFinishing());
    }

    @Test
    public void consumerGoesThroughTheAdToHasil() {
        // The ad is read by field name through reflection, so renaming mInterstitialAd breaks this
        // test.
        InterstitialAd ad = ReflectionHelpers.getField(input, "mInterstitialAd");
        assertTrue(ad.isLoaded());
        enterName("Ani");
        input.findViewById(R.id.thasil).performClick();

        // The click must use up the loaded ad as well as open Hasil.
        assertFalse(ad.isLoaded());
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(Hasil.class.getName(), next.getComponent().getClassName());
        // The code must be exactly fourteen digits.
        assertTrue(saved().get(UserSessionManager.KEY_KODE).matches("\\d{14}"));
        assertEquals("Ani", saved().get(UserSessionManager.KEY_NAMA));
        // Input finishes, so Back from Hasil does not return to the entry screen.
        assertTrue(input.isFinishing());
    }

    @Test
    public void tutorialButtonOpensTheVideo() {
        input.findViewById(R.id.ttutorialinput).performClick();
        assertEquals("https://youtu.be/kBKHx6VSaHA", shadowOf(input).getNextStartedActivity().getDataString());
    }
}
