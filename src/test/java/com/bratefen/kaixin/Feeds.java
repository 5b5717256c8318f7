package com.bratefen.kaixin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Starts the feed stand-in of stubs/ once and points the JVM's HTTP proxy at it. */
public class Feeds {
    private static HttpServer server;

    public static void start() throws IOException {
        if (server == null) {
            server = FeedServer.start(0, Path.of("stubs/feeds.tsv"));
            System.setProperty("http.proxyHost", server.getAddress().getHostString());
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    /** Starts the stand-in, launches the activity and waits for page 1 of its list. */
    public static <T extends Activity> T launch(Class<T> type) throws Exception {
        start();
        T activity = Robolectric.buildActivity(type).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> rows(list).getCount() == 3);
        return activity;
    }

    /** Runs past the 2000 ms that the pages hold a pull back for. */
    public static void pullDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** Runs pull with the proxy at a closed port, past the pull delay, until the failure toast shows. */
    public static void failing(Runnable pull) throws Exception {
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            pull.run();
            pullDelay();
            waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the main looper until xUtils has delivered what done waits for. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger put down at fromY, moved in steps of 10 pixels to toY and lifted there. */
    public static void drag(ListView list, int fromY, int toY) {
        long time = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int step = toY > fromY ? 10 : -10;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int y = fromY + step; y != toY + step; y += step) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's load-more footer, which a tap loads the next page from. */
    public static View footer(ListView list) {
        return (View) list.findViewById(R.id.xlistview_footer_content).getParent();
    }

    /** The page's own adapter inside the list's header and footer wrapper. */
    public static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
