// Stand-in for the StartApp SDK's fallback ad: it logs what it is asked to do.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
        Log.i("StartApp", "loadAd");
    }

    public void showAd() {
        Log.i("StartApp", "showAd");
    }
}
