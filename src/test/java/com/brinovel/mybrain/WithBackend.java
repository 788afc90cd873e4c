package com.brinovel.mybrain;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import backend.Backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs each test against the backend replacement, set up as the start sets it up. */
public abstract class WithBackend {
    Backend backend;
    private final ProxySelector proxies = ProxySelector.getDefault();
    private volatile URI requestedOnMainThread;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(0).asProxy();
        // AsyncTasks run their background part at once, on a thread of its own as on a device;
        // onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                Thread background = new Thread(r);
                background.start();
                try {
                    background.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // A request made on the main thread would freeze the screen, or fail, on a device.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                if (Looper.getMainLooper().isCurrentThread()) requestedOnMainThread = uri;
                return proxies.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                proxies.connectFailed(uri, address, e);
            }
        });
    }

    @After
    public void stopBackend() {
        ProxySelector.setDefault(proxies);
        backend.stop();
        assertNull("requested on the main thread", requestedOnMainThread);
    }

    /** Runs the main looper until done holds, while the app's own threads wait for the backend. */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** Points the app's requests at a loopback port where nothing answers. */
    void noAnswer() throws IOException {
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        free.close();
    }
}
