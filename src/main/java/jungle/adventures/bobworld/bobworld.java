/*
 * Cocos2d-x game activity that receives game events from native code through JniRevMessage and
 * turns them into ads, a store page or an exit dialog. onCreate sets up the XTAD component with a
 * dialog callback that posts at most once, then starts StartApp and makes the first AdMob
 * interstitial request. AdMob interstitials fall back to StartApp ads when they fail to load. UI
 * actions are reached through the *UI wrappers, which post to the main thread with runOnUiThread.
 * Umeng analytics follows resume and pause, and onDestroy stops XTAD.
 */
package jungle.adventures.bobworld;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prirarel.myads.gaqz.XTAD;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.umeng.analytics.MobclickAgent;
import com.xiaohu.tool.jni.JniBack;
import com.xiaohu.tool.jni.ToolJni;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class bobworld extends Cocos2dxActivity implements JniBack {
    static {
        // Runs once when the class is loaded, so the native game library is present before
        // Cocos2dxActivity makes any native call.
        System.loadLibrary("cocos2dcpp");
    }

    bobworld appacty;

    private AdView adView;
    private InterstitialAd init_interstitial;
    private InterstitialAd interstitial;
    private RelativeLayout parentLayput;
    public RelativeLayout parentLayput_xtad;
    private StartAppAd startAppAd;
    XTAD xtad;
    public ImageView first_image = null;
    public ImageView second_image = null;
    public ImageView third_image = null;
    public ImageView forth_image = null;
    public ImageView present_img = null;
    /**
     * These constants match the extra argument that native code passes to JniRevMessage; 0 through
     * 8 each pick one branch of its switch.
     */
    private final int JNI_CHENFU_GAMESCENE = 0;
    private final int JNI_CHENFU_GAMEOVER = 1;
    private final int JNI_CHENFU_GAMEWIN = 2;
    private final int JNI_CHENFU_PAUSE = 3;
    private final int JNI_CHENFU_RESUME = 4;
    private final int JNI_CHENFU_MORE = 5;
    private final int JNI_CHENFU_RATE = 6;
    private final int JNI_CHENFU_EXIT = 7;
    private final int JNI_CHENFU_LEVELSELECT = 8;
    String jfnew = "http://api.partner-two.example/api/a.php?cid=008002";
    String jfall = "http://api.partner-two.example/api/a.php?cid=008001";
    String jfexit = "http://api.partner-two.example/api/a.php?cid=008001";
    String jfads = "http://ad.adnetwork.example/new/kv.php?type=partnertwo&k=fightgame";
    /**
     * Starts false and is set to true the first time loadFinsh posts, so later loadFinsh calls in
     * this instance build a message but never send it.
     */
    private boolean sjpadsready = false;
    /**
     * Overwritten with xtad.getads() each time XTAD reports through loadFinshads.
     */
    private int adsproperty = 0;
    /**
     * Set by a failed interstitial load and cleared by the next onAdLoaded, so the StartApp
     * fallback in onAdLoaded is skipped once after a failure.
     */
    private boolean isfailedshow = false;

    public bobworld() {
        this.startAppAd = new StartAppAd(this);
        // This instance is passed to ToolJni.setListen as its JniBack while the object is being
        // built, before onCreate runs.
        ToolJni.setListen(this);
    }

    /**
     * Created during construction on the main thread; a 0 message shows the XTAD dialog there, so
     * the XTAD callback can post from any thread.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
              super.handleMessage(msg);
              switch (msg.what) {
                case 0:
                	xtad.showDialog();
                  break;
                default:
                  break;
              }
            }
          };

    @Override // org.cocos2dx.lib.Cocos2dxActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appacty = this;
          xtad=new XTAD(this, jfnew, jfall, jfexit, jfads);
          // addJFQ is called before the listeners are set and before start().
          xtad.addJFQ();
          xtad.setResultForDown(new XTAD.resultForDown() {
              @Override
               public void loadFinsh() {
                Message message = mHandler.obtainMessage();
                message.what = 0;
                if(!sjpadsready){
                 message.sendToTarget();
                 sjpadsready=true;
                }
              }
             });
          xtad.setResultForDownads(new XTAD.resultForDownads() {
              @Override
               public void loadFinshads() {
              adsproperty=xtad.getads();
              }
             });
          xtad.start();
          // StartApp is initialised before initialads and showads, because their load-failure
          // handlers call startAppAd.showAd.
          StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID",
                      "YOUR_STARTAPP_APP_ID", true);
          initialads();
          // Requests an interstitial at launch; it is shown as soon as it loads.
          showads();
          startAppAd.loadAd();
    }

    @Override // org.cocos2dx.lib.Cocos2dxActivity
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil bits: an RGB 565 surface with
        // no alpha, a 16-bit depth buffer and an 8-bit stencil.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override // com.xiaohu.tool.jni.JniBack
    public void JniRevMessage(String Msg, int extra) {
        // Game over, win and pause may show an interstitial, rate opens the rating page and exit
        // the exit dialog. The rest are only logged, and unknown codes return without a log. UI
        // work goes through the *UI wrappers, which post to the main thread.
        switch (extra) {
            case JNI_CHENFU_GAMESCENE:
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_GAMEOVER:
                showadsUI();
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_GAMEWIN:
                showadsUI();
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_PAUSE:
                showadsUI();
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_RESUME:
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_MORE:
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_RATE:
                showrateUI();
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_EXIT:
                showexitUI();
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            case JNI_CHENFU_LEVELSELECT:
                Log.d("gamejni", Msg + " tag: " + extra);
                return;
            default:
                return;
        }
    }

    /**
     * Each call adds a new full-screen RelativeLayout over the GL view, with the banner anchored
     * to the bottom, and starts a banner request.
     */
    private void addbanner() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        this.adView.setAdSize(AdSize.BANNER);
        this.parentLayput = new RelativeLayout(this);
        RelativeLayout.LayoutParams parentLayputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.parentLayput.addView(this.adView, layoutParams);
        addContentView(this.parentLayput, parentLayputParams);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.parentLayput.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces interstitial with a new object and a new listener. The ad is shown from
     * the load callback, so every successful call puts an ad on screen with no separate show step.
     */
    public void showads() {
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitial.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
                if (bobworld.this.interstitial.isLoaded()) {
                    bobworld.this.interstitial.show();
                }
                else {
                	// After a failure, isfailedshow is true, so this branch skips StartApp once
                	// and then clears the flag. Otherwise, a loaded callback without a ready ad
                	// falls back to StartApp.
                	if(!isfailedshow){
                		Log.d("aa", "Interstitial ad was not ready to be shown.");
                		startAppAd.showAd();
                		startAppAd.loadAd();
                	}
                	isfailedshow=false;
                }
            }
            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(int errorCode) {
            	startAppAd.showAd();
            	startAppAd.loadAd();
            	// Lets the next onAdLoaded know that StartApp was already shown for this failure.
            	isfailedshow=true;
            	}
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitial.loadAd(adRequest);
    }


    /**
     * Preloads init_interstitial without showing it; displayInterstitial shows it. Closing it
     * starts a new load on interstitial, which is the object showads created, and a load failure
     * falls back to StartApp.
     */
    public void initialads() {
        this.init_interstitial = new InterstitialAd(this);
        this.init_interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.init_interstitial.loadAd(adRequest);
        this.init_interstitial.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest2 = new AdRequest.Builder().build();
                bobworld.this.interstitial.loadAd(adRequest2);
            }
            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(int errorCode) {
            	startAppAd.showAd();
            	startAppAd.loadAd();
            }
        });
    }

    /**
     * Shows the preloaded init_interstitial if it has loaded; otherwise it shows a StartApp ad and
     * preloads the next one.
     */
    public void displayInterstitial() {
        if (this.init_interstitial.isLoaded()) {
            this.init_interstitial.show();
        }
        else{
        	startAppAd.showAd();
        	startAppAd.loadAd();
        }
    }

    public void removextadapp(){
		// Only hides the overlay, so showxtadapp can bring it back without inflating the layout
		// again.
		if(parentLayput_xtad!=null){
				parentLayput_xtad.setVisibility(View.INVISIBLE);
		}
	}

    /**
     * runOnUiThread runs the Runnable at once when called on the UI thread and posts it from any
     * other thread, so this catch only sees exceptions from run() in the first case.
     */
    public void removextadappUI() {
		try {
			 runOnUiThread(new Runnable() {
				          public void run() {
							  removextadapp();
				      }
				 });
			  } catch (Exception e) {
			             Log.e("djjd", "error", e);
			     }
	}

	public void showxtadappUI() {
        try {
             runOnUiThread(new Runnable() {
                          public void run() {
						    showxtadapp();
                      }
             });
          } catch (Exception e) {
                     Log.e("djjd", "error", e);
             }
	}

    private void showadsUI() {
        try {
             runOnUiThread(new Runnable() {
                          public void run() {
						 	// random 1..10; shows an interstitial for 1, 4, 7 and 10
						 	int rdt=(int)(Math.random()*10+1);
                            if(rdt % 3 ==1)
						    showads();
                      }
             });
          } catch (Exception e) {
                     Log.e("djjd", "error", e);
             }
	}

	private void showexitUI() {
        try {
             runOnUiThread(new Runnable() {
                          public void run() {
                           // Called with true to show XTAD's large-image exit dialog; it runs on
                           // the UI thread.
                           xtad.showBigImageExit(true);
						  	}
             });
          } catch (Exception e) {
                     Log.e("djjd", "error", e);
             }
 }

    public void showxtadapp() {
		// The first call inflates the layout, hands its five image views to xtad.getRootView, and
		// adds a bottom-aligned overlay. Later calls only make that same overlay visible again. It
		// must run on the UI thread, which is why showxtadappUI exists.
		if(parentLayput_xtad==null){
			    LayoutInflater mInflater = LayoutInflater.from(getBaseContext());
		        View mView = mInflater.inflate(R.layout.xtadshow, null);
		    first_image = mView.findViewById(R.id.simage1);
		    second_image = mView.findViewById(R.id.simage2);
		    third_image= mView.findViewById(R.id.simage3);
		    forth_image = mView.findViewById(R.id.simage4);
		    present_img = mView.findViewById(R.id.present_image);
			xtad.getRootView(this,first_image, second_image, third_image, forth_image, present_img, null, null, null);
		    parentLayput_xtad = new RelativeLayout(this);
			RelativeLayout.LayoutParams parentLayputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		    parentLayput_xtad.addView(mView, layoutParams1);
			addContentView(parentLayput_xtad, parentLayputParams);
		}
		else{
			parentLayput_xtad.setVisibility(View.VISIBLE);
			}
	}
    private void showrateUI() {
        try {
             runOnUiThread(new Runnable() {
                          public void run() {
						    Rate();
                      }
             });
          } catch (Exception e) {
                     Log.e("djjd", "error", e);
             }
	}
	
    public void Rate() {
	    // Opens this app's listing by its package name; setClassName sends the intent to the Play
	    // Store activity instead of offering a chooser.
	    Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    Intent it = new Intent(Intent.ACTION_VIEW, uri);
	    it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
	    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(it);
	}
	
    public void showMore() {
	    // Same intent setup as Rate, but with a publisher search query in the URI.
	    Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
	    Intent it = new Intent(Intent.ACTION_VIEW, uri);
	    it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
	    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(it);
	}
	
    @Override // org.cocos2dx.lib.Cocos2dxActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        // Paired with onPause so Umeng can track each foreground session of this activity.
        MobclickAgent.onResume(this);
    }

    @Override // org.cocos2dx.lib.Cocos2dxActivity, android.app.Activity
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Stops the XTAD component started in onCreate, after the superclass teardown has run.
        xtad.stop();
    }
}
