package com.brinovel.mybrain;

import android.os.AsyncTask;

import backend.Backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs each test against the backend replacement, set up as the start sets it up. */
public abstract class WithBackend {
    Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(0).asProxy();
        // AsyncTasks run their background part at once; onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Points the app's requests at a loopback port where nothing answers. */
    void noAnswer() throws IOException {
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        free.close();
    }
}
