// Stand-in for Google Mobile Ads: a full-screen ad with no network. A load's outcome reaches the
// listener later on the main looper; it fills unless a test sets loadError.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    /** Set only by a test: when 0 or more, loads fail with this error code. */
    public static int loadError = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial loadAd " + adUnitId);
        final int error = loadError;
        main.post(new Runnable() {
            public void run() {
                if (error >= 0) {
                    listener.onAdFailedToLoad(error);
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial shown " + adUnitId);
        main.post(new Runnable() {
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
