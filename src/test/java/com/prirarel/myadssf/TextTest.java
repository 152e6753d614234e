package com.prirarel.myadssf;

import static host.Host.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.prirarel.myads.gaqz.R;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    @Test
    public void showsTheDialogOnEachLoadUntilDestroyed() throws Exception {
        Host.serve();
        ActivityController<Text> controller = Robolectric.buildActivity(Text.class).setup();
        Host.settle();
        Text text = controller.get();
        assertEquals("XTAD demo", ((TextView) shadowOf(text).getContentView()).getText().toString());
        assertEquals(2, count("a.php"));
        assertEquals("City Drift", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.appname)).getText().toString());

        text.xtad.start();
        Host.settle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // After destroy, a further load leaves the dialog count at 2.
        controller.pause().stop().destroy();
        text.xtad.start();
        Host.settle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
