/*
 * Fetches cross-promotion data over HTTP and shows it. start runs one thread named XTAD that
 * downloads three JSON app lists, decoding one image per entry: first new, then exit, then all
 * unless that was turned off. When addJFQ was called, it then fetches an integer ads setting. Each
 * stage that succeeds calls its listener on that thread, so listeners must post any UI work
 * themselves and should be set before start. The lists sit in volatile fields that the dialog and
 * view methods read on the UI thread, and a list that is still empty leaves nothing to show.
 */
package com.prirarel.myads.gaqz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Cross-promotion: fetches the partner app lists (new, all, exit) and the ads setting, and shows
 * those apps in dialogs and image views that open their market pages.
 */
public class XTAD {
    /**
     * Called on the fetch thread, not the UI thread, once all requested lists have loaded.
     */
    public interface resultForDown {
        void loadFinsh();
    }

    public interface resultForDownads {
        void loadFinshads();
    }

    /**
     * One list entry; image is null when BitmapFactory cannot decode the downloaded bytes.
     */
    private static class App {
        String pkg;
        String name;
        Bitmap image;
    }

    private final Activity activity;
    private final String jfnew;
    private final String jfall;
    private final String jfexit;
    private final String jfads;
    /**
     * The fetch thread reads this when it runs, so change it before start; when false, allApps
     * keeps its last value and getRootView may fill nothing.
     */
    private boolean downAll = true;
    private boolean jfq;
    private resultForDown down;
    private resultForDownads downads;
    /**
     * Volatile because the fetch thread writes these fields and the UI thread reads them; each
     * list is built fully in fetch and then swapped in as a whole, never changed after.
     */
    private volatile boolean stopped;
    /**
     * Stays 0 until a setting has been parsed; a failed parse keeps the previous value.
     */
    private volatile int ads;
    private volatile List<App> newApps = new ArrayList<App>();
    private volatile List<App> allApps = new ArrayList<App>();
    private volatile List<App> exitApps = new ArrayList<App>();

    public XTAD(Activity activity, String jfnew, String jfall, String jfexit, String jfads) {
        this.activity = activity;
        this.jfnew = jfnew;
        this.jfall = jfall;
        this.jfexit = jfexit;
        this.jfads = jfads;
    }

    /** Also fetches the ads setting, read with getads. */
    public void addJFQ() {
        jfq = true;
    }

    public void setDownAllAtStart(boolean downAll) {
        this.downAll = downAll;
    }

    public void setResultForDown(resultForDown down) {
        this.down = down;
    }

    public void setResultForDownads(resultForDownads downads) {
        this.downads = downads;
    }

    public int getads() {
        return ads;
    }

    /** Fetches on a background thread and calls back from it; nothing is called back after stop. */
    public void start() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The lists load one at a time: if exit fails, newApps already holds the new
                    // list, exitApps keeps its old one, the all list is not fetched and loadFinsh
                    // is not called.
                    newApps = fetch(jfnew);
                    exitApps = fetch(jfexit);
                    if (downAll) {
                        allApps = fetch(jfall);
                    }
                    // stop only suppresses callbacks; the fetches still finish and the fields
                    // still change.
                    if (!stopped) {
                        down.loadFinsh();
                    }
                } catch (Exception e) {
                    Log.w("XTAD", "app lists not loaded", e);
                }
                // The ads setting is fetched even when the lists failed.
                if (!jfq) {
                    return;
                }
                try {
                    // trim lets a body of 2 followed by a newline parse as 2; a non-numeric body
                    // throws and is logged below.
                    ads = Integer.parseInt(text(jfads).trim());
                    if (!stopped) {
                        downads.loadFinshads();
                    }
                } catch (Exception e) {
                    Log.w("XTAD", "ads setting not loaded", e);
                }
            }
        }, "XTAD").start();
    }

    /**
     * Does not interrupt the thread; it only suppresses the callbacks in start.
     */
    public void stop() {
        stopped = true;
    }

    /** Offers the first app of the new list; shows nothing while that list is empty. */
    public void showDialog() {
        // The list is empty until a load of it has succeeded.
        if (newApps.isEmpty()) {
            return;
        }
        final App app = newApps.get(0);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.diaxxx);
        ((ImageView) dialog.findViewById(R.id.imageView1)).setImageBitmap(app.image);
        ((TextView) dialog.findViewById(R.id.appname)).setText(app.name);
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                openMarket(activity, app.pkg);
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Asks whether to leave, with the first app of the exit list; yes finishes the activity when exit is true. */
    public void showBigImageExit(final boolean exit) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.bigdiaxxx);
        // With no exit app the dialog still shows, without an image, and the yes and no buttons
        // still work.
        if (!exitApps.isEmpty()) {
            final App app = exitApps.get(0);
            ImageView image = dialog.findViewById(R.id.imageView1);
            image.setImageBitmap(app.image);
            image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openMarket(activity, app.pkg);
                }
            });
        }
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (exit) {
                    activity.finish();
                }
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Puts the images of the all list into the given views, in order; null views are skipped. */
    public void getRootView(final Activity act, ImageView... views) {
        // The field is read once so that a swap by the fetch thread cannot mix two lists in one
        // pass.
        List<App> apps = allApps;
        // Stops at the shorter of views and apps: five views and three apps fill the first three,
        // and the last two keep whatever they showed.
        for (int i = 0; i < views.length && i < apps.size(); i++) {
            final App app = apps.get(i);
            if (views[i] != null) {
                views[i].setImageBitmap(app.image);
                views[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        openMarket(act, app.pkg);
                    }
                });
            }
        }
    }

    private static void openMarket(Activity act, String pkg) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    }

    /**
     * Expects a JSON array of objects with string keys pkg, name and img; one missing key or
     * failed image request throws and discards the whole list.
     */
    private static List<App> fetch(String url) throws Exception {
        JSONArray list = new JSONArray(text(url));
        List<App> apps = new ArrayList<App>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            App app = new App();
            app.pkg = item.getString("pkg");
            app.name = item.getString("name");
            InputStream in = open(item.getString("img"));
            try {
                // The finally block closes the stream even when decoding throws.
                app.image = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            apps.add(app);
        }
        return apps;
    }

    private static String text(String url) throws IOException {
        // The start-of-input delimiter makes next return the whole body as one token; an empty
        // body throws NoSuchElementException.
        Scanner scanner = new Scanner(open(url), "UTF-8").useDelimiter("\\A");
        try {
            return scanner.next();
        } finally {
            scanner.close();
        }
    }

    private static InputStream open(String url) throws IOException {
        // Each request is logged as XTAD: GET followed by the URL, which the tests count.
        Log.d("XTAD", "GET " + url);
        return new URL(url).openStream();
    }
}
