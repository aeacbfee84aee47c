/*
 * Runs stubs/server/server.js under node on a local port, waits until it answers HTTP, and
 * publishes its address in the "stubs.server" system property. The process and port are static and
 * shared, and start() and stop() are synchronized on the class. The port is chosen on the first
 * start and kept, so that after stop() and start() the published address stays the same. Both
 * calls poll the /api/ path through answers() until the server's state matches what they expect.
 */
package com.ixritec.news.host;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/**
 * The news API stand-in (stubs/server) for tests: started once on a free port, its address handed to the
 * app the way runs hand it, through the "stubs.server" setting; stop() and start() take it down and back.
 */
public final class StubServer {
    /**
     * Null before the first start and after stop().
     */
    private static Process process;
    /**
     * Zero until the first start picks a free port; kept for later restarts.
     */
    private static int port;

    private StubServer() {
    }

    /** Starts it if it is not running, and points the app at it. */
    public static synchronized String start() {
        // Starts a new process only when none was started or the previous one has exited;
        // otherwise just republishes the address.
        if (process == null || !process.isAlive()) {
            try {
                if (port == 0) {
                    // Port 0 asks the system for a free port; the socket is closed so that node
                    // can bind that port.
                    try (ServerSocket socket = new ServerSocket(0)) {
                        port = socket.getLocalPort();
                    }
                }
                // The script path is relative, so the process runs in the working directory, with
                // output and errors going to one log file in the temp directory.
                process = new ProcessBuilder("node", "stubs/server/server.js", String.valueOf(port))
                        .directory(new File(System.getProperty("user.dir")))
                        .redirectErrorStream(true)
                        .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "stub-server.log"))
                        .start();
                waitUntil(true);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Stops the process when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        }
        String url = "http://localhost:" + port;
        System.setProperty("stubs.server", url);
        return url;
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
            // Waits until the port no longer answers, so that a following start() does not mistake
            // the old server for the new one.
            waitUntil(false);
        }
    }

    private static void waitUntil(boolean up) {
        // Up to 100 checks 50 ms apart, so at least 5 s before giving up.
        for (int i = 0; i < 100; i++) {
            if (answers() == up) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new IllegalStateException("stub server did not " + (up ? "start" : "stop"));
    }

    /**
     * Any HTTP status counts as an answer; only an IOException, such as a refused connection or
     * the 200 ms connect timeout, counts as down.
     */
    private static boolean answers() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/api/").openConnection();
            c.setConnectTimeout(200);
            c.getResponseCode();
            c.disconnect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
