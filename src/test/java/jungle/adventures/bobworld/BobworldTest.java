package jungle.adventures.bobworld;

import static host.Host.count;
import static host.Host.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.prirarel.myads.gaqz.R;

import host.Host;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class BobworldTest {
    /**
     * Kept so a test can move the same activity through later lifecycle steps.
     */
    private ActivityController<bobworld> controller;

    @Before
    public void serve() throws Exception {
        Host.serve();
    }

    @After
    public void fill() {
        // loadError is static and outlives the test, so it is reset to -1, which makes later loads
        // fill.
        InterstitialAd.loadError = -1;
    }

    private bobworld start() throws Exception {
        controller = Robolectric.buildActivity(bobworld.class).setup();
        Host.settle();
        return controller.get();
    }

    /**
     * Reads a private field by name; a renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private Object field(bobworld game, String name) throws Exception {
        Field field = bobworld.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(game);
    }

    private String openedPage(bobworld game) {
        // Takes the oldest started intent not yet read; when none was started, the call on null
        // fails the test.
        return shadowOf(game).getNextStartedActivity().getDataString();
    }

    @Test
    public void startsOnTheGameViewAndOffersTheFirstNewAppOnce() throws Exception {
        bobworld game = start();
        ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // Set from the fetched ads setting; with the server unreachable it stays 0, as the last
        // test shows.
        assertEquals(2, field(game, "adsproperty"));

        game.xtad.start();
        Host.settle();
        // Two loads have finished, the startup one and this one, yet only one dialog was shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Jungle Run", ((TextView) dialog.findViewById(R.id.appname)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("market://details?id=com.example.junglerun", openedPage(game));
    }

    @Test
    public void startupInterstitialIsShownAndClosingTheFirstReloadsIt() throws Exception {
        bobworld game = start();
        assertEquals(1, count("interstitial shown"));
        game.displayInterstitial();
        shadowOf(game.getMainLooper()).idle();
        // One call plus the posted close work moves the count from 1 to 3; the next call logs the
        // StartApp fallback's showAd instead.
        assertEquals(3, count("interstitial shown"));
        assertEquals(0, count("StartApp: showAd"));
        game.displayInterstitial();
        assertEquals(1, count("StartApp: showAd"));
    }

    @Test
    public void failedLoadsShowAndReloadTheFallback() throws Exception {
        // Set before start so that every load fails with code 3: no interstitial is shown, the
        // fallback shows twice and loads three times.
        InterstitialAd.loadError = 3;
        bobworld game = start();
        assertEquals(true, field(game, "isfailedshow"));
        assertEquals(0, count("interstitial shown"));
        assertEquals(2, count("StartApp: showAd"));
        assertEquals(3, count("StartApp: loadAd"));
    }

    @Test
    public void analyticsFollowResumeAndPause() throws Exception {
        start();
        assertEquals(1, count("MobclickAgent: onResume bobworld"));
        controller.pause();
        assertEquals(1, count("MobclickAgent: onPause bobworld"));
    }

    @Test
    public void engineMessagesReachTheGame() throws Exception {
        bobworld game = start();
        send("level", 0);
        assertEquals(1, count("gamejni: level tag: 0"));
        send("unknown", 9);
        // An unknown code logs nothing, starts nothing and adds no dialog beyond the startup one.
        assertEquals(0, count("tag: 9"));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        send("rate", 6);
        Intent rate = shadowOf(game).getNextStartedActivity();
        assertEquals("market://details?id=jungle.adventures.bobworld", rate.getDataString());
        assertEquals("com.android.vending", rate.getComponent().getPackageName());
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, rate.getFlags());

        int loads = count("interstitial loadAd");
        for (int i = 0; i < 50; i++) {
            send("over", 1);
        }
        int asked = count("interstitial loadAd") - loads;
        // Fifty game-over messages must request some, but not all, of fifty interstitial loads.
        assertTrue(asked > 0 && asked < 50);
    }

    @Test
    public void exitDialogLeavesOnYesAndStaysOnNo() throws Exception {
        bobworld game = start();
        send("exit", 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.imageView1)).getDrawable());
        // Tapping the exit app's image opens its page without closing the dialog or the game.
        dialog.findViewById(R.id.imageView1).performClick();
        assertEquals("market://details?id=com.example.caveescape", openedPage(game));
        dialog.findViewById(R.id.no).performClick();
        assertFalse(game.isFinishing());

        send("exit", 7);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void overlayIsFilledAddedOnceAndHidden() throws Exception {
        bobworld game = start();
        game.removextadappUI();
        shadowOf(game.getMainLooper()).idle();
        game.showxtadappUI();
        shadowOf(game.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
        // Removing before any show must not fail; showing then adds the overlay as the second
        // child of the content view.
        assertEquals(2, content.getChildCount());
        for (ImageView image : new ImageView[] {game.first_image, game.second_image, game.third_image,
                game.forth_image, game.present_img}) {
            assertNotNull(image.getDrawable());
        }
        game.forth_image.performClick();
        assertEquals("market://details?id=com.example.monkeyjump", openedPage(game));

        game.removextadappUI();
        shadowOf(game.getMainLooper()).idle();
        // Removing hides the overlay as INVISIBLE instead of detaching it, so showing again leaves
        // the child count at 2.
        assertEquals(View.INVISIBLE, game.parentLayput_xtad.getVisibility());
        game.showxtadapp();
        assertEquals(View.VISIBLE, game.parentLayput_xtad.getVisibility());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void moreOpensThePublisherSearch() throws Exception {
        bobworld game = start();
        game.showMore();
        Intent more = shadowOf(game).getNextStartedActivity();
        assertEquals("market://search?q=pub:ExampleStudio", more.getDataString());
        assertEquals("com.android.vending", more.getComponent().getPackageName());
    }

    @Test
    public void withTheServerDownNoAppIsOfferedButExitStillAsks() throws Exception {
        // Binding an ephemeral port and closing it gives a port that refuses connections, so every
        // fetch through the proxy fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Host.proxy(closed.getLocalPort());
        bobworld game = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, field(game, "adsproperty"));
        // showDialog returns early on the empty new list.
        game.xtad.showDialog();
        assertNull(ShadowDialog.getLatestDialog());

        send("exit", 7);
        // The exit dialog still appears without an app image, and yes still finishes the game.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(game.isFinishing());
    }
}
