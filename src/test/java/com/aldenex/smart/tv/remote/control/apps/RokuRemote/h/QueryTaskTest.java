/*
 * Checks that QueryTask hands a successful query to onResult and a failure to onError together
 * with the QueryType it ran. run clears both results and executes an active-app query against the
 * given host. It then polls up to 100 × 50 ms, draining the main looper so callbacks posted there
 * can run. The success case queries the player's first location; the failure case uses a port that
 * was bound and then released.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c.b.b.EcpRequest;
import c.b.c.App;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.QueryType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.List;

import roku.RokuPlayer;

@RunWith(RobolectricTestRunner.class)
public class QueryTaskTest {

    private QueryTask.QueryResult value, error;
    private QueryType errorQuery;

    private void run(String host) throws InterruptedException {
        // Cleared so a result left from the previous run cannot end the wait loop early.
        value = error = null;
        new QueryTask(new EcpRequest(host, "query/active-app"), new QueryCallback() {
            @Override
            public void onResult(QueryTask.QueryResult result) {
                value = result;
            }

            @Override
            public void onError(QueryType query, QueryTask.QueryResult result) {
                errorQuery = query;
                error = result;
            }
        }).execute(QueryType.query_active_app);
        for (int i = 0; i < 100 && value == null && error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void valueGoesToOnResultAndFailureToOnErrorWithItsQuery() throws Exception {
        try (RokuPlayer player = new RokuPlayer(0, "serial-number=YH001;active-app=12:Netflix")) {
            run(player.location(0));
        }
        assertNull(error);
        // For active-app the value is a list whose first element is the App parsed from
        // "12:Netflix".
        assertEquals("Netflix", ((App) ((List) value.value).get(0)).name);

        int gonePort;
        // Port 0 gets a free port from the system; closing the socket at the end of the try leaves
        // that port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            gonePort = socket.getLocalPort();
        }
        run("http://127.0.0.1:" + gonePort + "/");
        assertNull(value);
        assertEquals(QueryType.query_active_app, errorQuery);
        // The failure's exception travels in the result passed to onError; this case expects an
        // UnknownHostException.
        assertTrue(error.exception instanceof UnknownHostException);
    }
}
