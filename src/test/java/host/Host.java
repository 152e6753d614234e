package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xiaohu.tool.jni.ToolJni;

import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import partner.PartnerServer;

/** The host's part for the start and the tests: partner server, engine messages, background work. */
public class Host {
    private static HttpServer server;

    /** Starts the partner-server stand-in once and points Java's HTTP proxy at it. */
    public static void serve() throws IOException {
        if (server == null) {
            server = PartnerServer.start();
        }
        proxy(server.getAddress().getPort());
    }

    public static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Waits for XTAD's threads, then runs what was posted to the main looper. */
    public static void settle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("XTAD")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a message as the native game does, from a thread of its own. */
    public static void send(final String msg, final int extra) throws InterruptedException {
        Thread engine = new Thread(new Runnable() {
            public void run() {
                ToolJni.sendMessage(msg, extra);
            }
        });
        engine.start();
        engine.join();
        settle();
    }

    /** How many log lines, as "tag: message", contain text. */
    public static int count(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ((item.tag + ": " + item.msg).contains(text)) {
                n++;
            }
        }
        return n;
    }
}
