/*
 * Tests the agent list against the backend replacement. Rows must match backend.agents field by
 * field and in order, and a tap opens a message link carrying the tapped agent's number. A stream
 * cut midway must make Utils.CopyStream throw, and an unanswered request sends the user to
 * Koneksigagal. backend, until and noAnswer come from WithBackend, which starts a fresh backend
 * for each test.
 */
package com.brinovel.mybrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaftaragenTest extends WithBackend {

    @Test
    public void listsTheAgentsAndATapMessagesOne() throws Exception {
        Activity daftar = Robolectric.buildActivity(Daftaragen.class).setup().get();
        ListView list = (ListView) daftar.findViewById(R.id.list);
        // The adapter is only set after the background fetch returns, so the main looper is run
        // until it appears.
        until(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals(backend.agents.size(), adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView forces a fresh inflate, so each row is checked without any
            // recycling.
            View row = adapter.getView(i, null, list);
            String[] agent = backend.agents.get(i);
            // Field 1 of each agent is shown in no row and is not checked.
            assertEquals(agent[0], ((TextView) row.findViewById(R.id.idiklan)).getText().toString());
            assertEquals(agent[2], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(agent[3], ((TextView) row.findViewById(R.id.artist)).getText().toString());
            assertEquals(agent[4], ((TextView) row.findViewById(R.id.duration)).getText().toString());
        }

        // Row 1 rather than 0 shows that the tapped position, not the first row, picks the number.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        Intent chat = shadowOf(daftar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=" + backend.agents.get(1)[0] + "&text="));
    }

    @Test
    public void aDroppedStreamIsAnErrorNotAShorterCopy() {
        // The first part yields some bytes and the second throws, so a copy that swallowed the
        // error would look complete.
        InputStream dropped = new SequenceInputStream(new ByteArrayInputStream("<agents><song>".getBytes()), new InputStream() {
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        try {
            Utils.CopyStream(dropped, new ByteArrayOutputStream());
            fail("the copy ended as if whole");
        } catch (Exception expected) {
        }
    }

    @Test
    public void noAnswerOpensConnectionFailed() throws Exception {
        noAnswer();
        Activity daftar = Robolectric.buildActivity(Daftaragen.class).setup().get();
        until(() -> shadowOf(daftar).peekNextStartedActivity() != null);
        assertEquals(Koneksigagal.class.getName(), shadowOf(daftar).getNextStartedActivity().getComponent().getClassName());
        // The list screen finishes itself when it hands over to Koneksigagal.
        assertTrue(daftar.isFinishing());
    }
}
