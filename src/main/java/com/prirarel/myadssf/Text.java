/*
 * Shows a dialog from the XTAD component once XTAD reports that its loading has finished. The
 * component gets four partner URLs and is started in onCreate. Its completion callback only posts
 * message 0 to mHandler, so showDialog runs on the thread that created the handler. onDestroy
 * stops it.
 */
package com.prirarel.myadssf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prirarel.myads.gaqz.R;
import com.prirarel.myads.gaqz.XTAD;

public class Text extends Activity {
	XTAD xtad;
    String jfnew="http://api.partner-one.example/api/a.php?cid=002001";
    String jfall="http://api.partner-one.example/api/a.php?cid=001002";
    String jfexit="http://api.partner-one.example/api/a.php?cid=001002";
    String jfads="http://ad.adnetwork.example/new/kv.php?type=partnerone&k=3DRacingCar";
	
    /**
     * Built while the activity is constructed, so it uses the main looper; a 0 message runs
     * showDialog and any other value is ignored.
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
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.begin);
    	xtad=new XTAD(this, jfnew, jfall, jfexit, jfads);
    	// Download-all at start is switched off here, and the listener below is registered before
    	// start() so the completion callback is in place first.
    	xtad.setDownAllAtStart(false);
    	
        xtad.setResultForDown(new XTAD.resultForDown() {
            @Override
             public void loadFinsh() {
              Message message = mHandler.obtainMessage();
              message.what = 0;
              message.sendToTarget();
            }
           });
        xtad.start();
    }

    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	xtad.stop();
    }
}
