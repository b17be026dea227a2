/*
 * Keeps one python3 http.server process per JVM, serving target/stub-content on the loopback port
 * taken from the app's videos_content_server string. Tests can edit that copy and can pump the
 * main looper while they wait. Tests call start before each run and may call page or stop; the
 * next start puts the shipped pages back and relaunches a dead server.
 */
package com.a.videos;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Serves a copy of stubs/content with python3's http.server at the app's content server setting,
 * so that a test can change or drop a page, or stop the server.
 */
public final class StubServer {
    private static final File ROOT = new File("target/stub-content");
    private static Process process;

    /** Starts the server if it is down, over the stub pages as shipped. */
    public static synchronized void start() throws Exception {
        ROOT.mkdirs();
        // Copying runs even when the server is already up, which restores pages that earlier tests
        // rewrote or deleted; pages not found in stubs/content are left as they are.
        for (File page : new File("stubs/content").listFiles()) {
            Files.copy(page.toPath(), new File(ROOT, page.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if (process != null && process.isAlive()) {
            return;
        }
        process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port()),
                "--bind", "127.0.0.1", "--directory", ROOT.getPath())
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        // The hook kills the server when the JVM exits, so the process does not outlive the test
        // run.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls the port every 100 ms for up to 10 s; a successful connection means the server is
        // listening.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port())) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server did not start");
    }

    public static synchronized void stop() throws Exception {
        process.destroy();
        // Waiting for the exit ensures the port is closed before the test goes on.
        process.waitFor();
    }

    /** Replaces a page's JSON, or drops the page when json is null. */
    public static void page(String name, String json) throws Exception {
        File file = new File(ROOT, name + ".json");
        if (json == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), json.getBytes("UTF-8"));
        }
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Sleeping lets background loads finish, and idling then runs what they posted to the main
        // thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.videos_content_server)).getPort();
    }
}
