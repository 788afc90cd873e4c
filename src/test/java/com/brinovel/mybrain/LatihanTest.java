/*
 * Tests the quiz screen against the backend replacement. A name registers a participant and ten
 * questions follow. The final panel reports the score out of ten and passes only at 10/10; the
 * score is also stored in backend.scores under the screen's kode. answerTen reads latihan.kunci,
 * the current key, and finds a letter's button by resource name, so each answer letter needs a
 * tombol view. After each answer it waits until the wait text is replaced or the final panel
 * shows, since the next question comes from a background request.
 */
package com.brinovel.mybrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LatihanTest extends WithBackend {
    private final Latihan latihan = Robolectric.buildActivity(Latihan.class).setup().get();

    private String text(int id) {
        return ((TextView) latihan.findViewById(id)).getText().toString();
    }

    private void register(String name) throws Exception {
        ((EditText) latihan.findViewById(R.id.enama)).setText(name);
        latihan.findViewById(R.id.tnama).performClick();
        // Registration either hides knama or shows a refusal toast, and either ends the wait; one
        // more idle then runs anything posted after it.
        until(() -> latihan.findViewById(R.id.knama).getVisibility() == View.GONE || ShadowToast.shownToastCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers ten questions, the first one with a letter other than its key when wrongFirst. */
    private void answerTen(boolean wrongFirst) throws Exception {
        for (int i = 0; i < 10; i++) {
            // For a wrong first answer it picks B when the key is A and A otherwise, so the letter
            // always differs from the key.
            String letter = wrongFirst && i == 0 ? (latihan.kunci.equals("A") ? "B" : "A") : latihan.kunci;
            int button = latihan.getResources().getIdentifier("tombol" + letter, "id", latihan.getPackageName());
            latihan.findViewById(button).performClick();
            until(() -> !text(R.id.bketerangan).equals("Please wait") || latihan.findViewById(R.id.kselesai).isShown());
        }
    }

    @Test
    public void tenRightAnswersPass() throws Exception {
        register("Ani");
        assertEquals(View.GONE, latihan.findViewById(R.id.knama).getVisibility());
        assertEquals(View.VISIBLE, latihan.findViewById(R.id.ksoal).getVisibility());
        assertEquals(backend.questions.get(0)[2], text(R.id.bketerangan));
        // The participant is stored under the code the screen holds.
        assertEquals("Ani", backend.participants.get(latihan.kode));

        latihan.findViewById(R.id.isoalkecil).performClick();
        assertTrue(latihan.findViewById(R.id.ksoalbesar).isShown());
        latihan.findViewById(R.id.ttutup).performClick();
        assertFalse(latihan.findViewById(R.id.ksoalbesar).isShown());

        answerTen(false);
        assertEquals(View.VISIBLE, latihan.findViewById(R.id.kselesai).getVisibility());
        assertEquals(View.GONE, latihan.findViewById(R.id.ksoal).getVisibility());
        assertEquals("Congratulations, You passed", text(R.id.blulus));
        assertEquals("True 10 from 10 Question", text(R.id.bnilaiakhir));
        // The same score goes to the backend as "right/total".
        assertEquals("10/10", backend.scores.get(latihan.kode));

        latihan.findViewById(R.id.tselesai).performClick();
        assertTrue(latihan.isFinishing());
    }

    @Test
    public void oneWrongAnswerDoesNotPass() throws Exception {
        register("Budi");
        answerTen(true);
        // Nine of ten fails, so only a full score passes.
        assertEquals("You havent graduated\nPlease repeat again", text(R.id.blulus));
        assertEquals("True 9 from 10 Question", text(R.id.bnilaiakhir));
        assertEquals("9/10", backend.scores.get(latihan.kode));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        register("");
        assertEquals(latihan.getString(R.string.gagal), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, latihan.findViewById(R.id.knama).getVisibility());
        // A refused name must never reach the backend.
        assertTrue(backend.participants.isEmpty());
    }

    @Test
    public void backClosesTheBigImageThenAsksBeforeLeaving() {
        // The big image is shown directly rather than by a click, so that Back alone is tested.
        latihan.findViewById(R.id.ksoalbesar).setVisibility(View.VISIBLE);
        latihan.onBackPressed();
        assertFalse(latihan.findViewById(R.id.ksoalbesar).isShown());
        latihan.onBackPressed();
        // The first Back after the image is closed only warns; the second one leaves.
        assertEquals("Press Back Again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(latihan.isFinishing());
        latihan.onBackPressed();
        assertTrue(latihan.isFinishing());
    }
}
