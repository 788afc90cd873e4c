/*
 * Tests the result screen. open stores a full set of entries in UserSessionManager as Input would
 * and builds Hasil, and text reads its views. EQ and IQ come from the angles of two triangles of
 * measures, and finger letters add offsets to IQ. A zero or empty measure must leave every numeric
 * score as "-". An agent number hides the consumer panel and shows the upload button. The
 * consumer's share and message buttons together leave two stored results.
 */
package com.brinovel.mybrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HasilTest extends WithBackend {
    private Activity hasil;

    /** Saves one set of values as Input does, then opens Hasil. Left AT 4, DT 5, AD 3; right AT 3, DT 5, AD 4. */
    private void open(String hpagen, String atkiri) {
        // An empty hpagen means a consumer session. The ten letters are the finger entries, the
        // six numbers are the measures in the order given above, and the last value is the code.
        new UserSessionManager(RuntimeEnvironment.getApplication()).createUserLoginSession(hpagen, "Ani",
                "A", "B", "C", "D", "G", "E", "H", "C", "F", "K",
                atkiri, "5", "3", "3", "5", "4", "20261217093000");
        hasil = Robolectric.buildActivity(Hasil.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) hasil.findViewById(id)).getText().toString();
    }

    @Test
    public void scoresFollowTheTwoTriangles() {
        open("", "4");
        // EQ: cos = (16 + 25 - 9) / 40 = 0.8, 36.87 degrees, 253 - 3 * 36.87 = 142.4.
        assertEquals("142.4", text(R.id.bsq));
        // IQ: cos = (9 + 25 - 16) / 30 = 0.6, 53.13 degrees, 253 - 3 * 53.13 = 93.6.
        assertEquals("93.6", text(R.id.biq));
        // Right thumb E: IQ + 4; with right index H (IQ + 16) mathematics is their mean.
        assertEquals("97.6", text(R.id.bpenalaranangka));
        assertEquals(hasil.getString(R.string.menonjol), text(R.id.bpenalaranhuruf));
        // (97.6 + 109.6) / 2 = 103.6, where 109.6 is IQ 93.6 + 16.
        assertEquals("103.6", text(R.id.bmatematikaangka));
        assertEquals(hasil.getString(R.string.sangatmenonjol), text(R.id.bmatematikahuruf));
        assertEquals(hasil.getString(R.string.sedang), text(R.id.bbodyhuruf));
        assertEquals(hasil.getString(R.string.sangatmenonjol), text(R.id.bvisual));
        assertEquals(hasil.getString(R.string.menonjol), text(R.id.bbaudio));
        assertEquals(hasil.getString(R.string.sedang), text(R.id.bbkinestetik));
        assertEquals("Ani", text(R.id.bnama));
        assertEquals("Your Code 20261217093000", text(R.id.bkode));
        assertEquals(View.VISIBLE, hasil.findViewById(R.id.kkonsumen).getVisibility());
        assertEquals(View.GONE, hasil.findViewById(R.id.tsimpanagen).getVisibility());
    }

    @Test
    public void aZeroOrUnsavedMeasureLeavesTheScoresOut() {
        // Both "0" and an empty string must suppress the triangle scores, while the letter-based
        // ranking still shows.
        for (String measure : new String[] {"0", ""}) {
            open("", measure);
            assertEquals("-", text(R.id.biq));
            assertEquals("-", text(R.id.bsq));
            assertEquals("-", text(R.id.bpenalaranangka));
            assertEquals("-", text(R.id.b3dangka));
            assertEquals(hasil.getString(R.string.menonjol), text(R.id.bpenalaranhuruf));
        }
    }

    @Test
    public void agentUploadReachesTheBackend() throws Exception {
        // A non-empty agent number switches Hasil to agent mode.
        open("6281200000001", "4");
        assertEquals(View.GONE, hasil.findViewById(R.id.kkonsumen).getVisibility());
        hasil.findViewById(R.id.tsimpanagen).performClick();

        // The upload runs off the main thread, so the test waits for its success toast.
        until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(hasil.getString(R.string.sukses), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.results.size());
        Map<String, String> sent = backend.results.get(0);
        assertEquals("Ani", sent.get("nama"));
        assertEquals("6281200000001", sent.get("hpagen"));
        // The code travels in the field named email.
        assertEquals("20261217093000", sent.get("email"));
        assertEquals("E", sent.get("ibukanan"));
        assertEquals("4", sent.get("kaad"));
    }

    @Test
    public void consumerSharesAndMessagesAfterUploading() throws Exception {
        open("", "4");
        hasil.findViewById(R.id.tcopy).performClick();
        Intent chooser = shadowOf(hasil).getNextStartedActivity();
        // Sharing goes through a chooser, so the shared text sits in the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I want to Print My FTA Result, My Name is Ani, my code is 20261217093000",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The test waits for one toast after sharing and a second after messaging before counting
        // two stored results.
        until(() -> ShadowToast.shownToastCount() == 1);

        hasil.findViewById(R.id.twa).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=600000000000&text=I%20am%20interested%20My%20My%20Brain%20the%20code%2020261217093000",
                shadowOf(hasil).getNextStartedActivity().getDataString());
        until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, backend.results.size());
        // The consumer's upload carries an empty hpagen.
        assertEquals("", backend.results.get(1).get("hpagen"));
    }

    @Test
    public void failedUploadOpensConnectionFailed() throws Exception {
        open("6281200000001", "4");
        // The dead port is set after Hasil is built, so only the upload click meets it.
        noAnswer();
        hasil.findViewById(R.id.tsimpanagen).performClick();
        until(() -> shadowOf(hasil).peekNextStartedActivity() != null);
        assertEquals(Koneksigagal.class.getName(), shadowOf(hasil).getNextStartedActivity().getComponent().getClassName());
    }
}
