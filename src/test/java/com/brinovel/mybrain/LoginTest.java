/*
 * Tests agent login against the backend replacement. The right password stores the agent's number
 * in the session, leaves a single row in DatabaseHelpera and opens the menu. A wrong one reopens
 * Login and stores nothing. logIn fills both fields, clicks, idles the main looper and returns the
 * next started activity, asserting that the login screen finished in either case.
 */
package com.brinovel.mybrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends WithBackend {
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent logIn(String hp, String password) {
        Activity login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.ehplogin)).setText(hp);
        ((EditText) login.findViewById(R.id.epasswordlogin)).setText(password);
        login.findViewById(R.id.tlogin).performClick();
        // The background part has already run on the executor WithBackend installs; idling
        // delivers its onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void rightPasswordStoresTheAgentAndOpensTheMenu() {
        DatabaseHelpera db = new DatabaseHelpera(context);
        // Two stale rows are seeded, so the final count of one proves that login leaves only the
        // new agent.
        db.addUser("old", "old", "");
        db.addUser("older", "older", "");

        Intent next = logIn("6281200000001", "rahasia1");

        assertEquals(Menuutama.class.getName(), next.getComponent().getClassName());
        assertEquals("Congratulations, you have successfully logged in 6281200000001", ShadowToast.getTextOfLatestToast());
        assertEquals("6281200000001", new UserSessionManager(context).getUserDetails().get(UserSessionManager.KEY_HPAGEN));
        assertEquals(1, db.getRowCount());
        assertTrue(new UserFunctions().isUserLoggedIn(context));
    }

    @Test
    public void wrongPasswordReopensLoginAndStoresNothing() {
        Intent next = logIn("6281200000001", "wrong");

        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // When nothing was stored, the session returns an empty string rather than null.
        assertEquals("", new UserSessionManager(context).getUserDetails().get(UserSessionManager.KEY_HPAGEN));
        assertFalse(new UserFunctions().isUserLoggedIn(context));
    }
}
