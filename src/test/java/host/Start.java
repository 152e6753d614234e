package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirarel.myadssf.Text;

import jungle.adventures.bobworld.bobworld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in Robolectric as a user would and prints what it does; the default test run
 * leaves it out. mvn -q test -Dtest=Start#bobworld -Dmessages=7,6,1 (or -Dtest=Start#text).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void bobworld() throws Exception {
        Activity game = launch(bobworld.class);
        // An unset property splits to one empty string, which is skipped; -Dmessages=7,6 sends
        // message 7 with code 7, then message 6 with code 6.
        for (String code : System.getProperty("messages", "").split(",")) {
            if (!code.isEmpty()) {
                System.out.println("engine message " + code);
                Host.send("message " + code, Integer.parseInt(code.trim()));
            }
        }
        report(game);
    }

    @Test
    public void text() throws Exception {
        report(launch(Text.class));
    }

    private Activity launch(Class<? extends Activity> type) throws Exception {
        // Sends log lines to standard output so that the logging of the stubs and of XTAD is
        // printed too.
        ShadowLog.stream = System.out;
        Host.serve();
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Host.settle();
        return activity;
    }

    private void report(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog:" + texts(dialog.getWindow().getDecorView()));
        }
        Intent intent;
        // Each call takes the next started intent off the queue and returns null when none is
        // left.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started: " + intent.toUri(0));
        }
        System.out.println("finishing: " + activity.isFinishing());
    }

    private String texts(View view) {
        // TextView is tested before ViewGroup, so a view's own text is taken first, and texts are
        // joined depth first.
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
