/*
 * Drives InitAdvActivity under Robolectric by moving the main looper's clock forward, then checks
 * the skip button's label, the started intents, the latest toast and the clipboard. Each test gets
 * a fresh activity, then waits, presses skip, taps the ad or leaves and comes back. Every path
 * must end in exactly one start of UnityPlayerActivity while the activity is finishing.
 */
package com.Ixdetix.StartPage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.Boxing.AG.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InitAdvActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the countdown is already
     * running when a test begins; JUnit builds a new instance, and so new fields, for every test
     * method.
     */
    private final ActivityController<InitAdvActivity> controller = Robolectric.buildActivity(InitAdvActivity.class).setup();
    private final InitAdvActivity activity = controller.get();
    private final ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);

    /**
     * Moves the clock one second per step, running each main-looper task that falls due; zero or a
     * negative count does nothing.
     */
    private static void tick(int seconds) {
        for (int i = 0; i < seconds; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pops the oldest recorded start, so each call consumes one intent; null means nothing further
     * was started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertGameStartedOnce() {
        assertEquals("com.unity3d.player.UnityPlayerActivity", nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Five more seconds must start nothing else, so a countdown still running after skip or an
        // ad tap fails here.
        tick(5);
        assertNull(nextStarted());
    }

    /**
     * Clicks the first child of the advLine container, which these tests treat as the ad.
     */
    private void tapAd() {
        ((ViewGroup) activity.findViewById(R.id.advLine)).getChildAt(0).performClick();
    }

    @Test
    public void launchShowsAdAndCountsDownToTheGame() {
        Button skip = activity.findViewById(R.id.btn_skip);
        assertEquals("跳过", skip.getText().toString());
        // Five seconds in all: ticks one to four show 4 down to 1 with nothing started, and tick
        // five shows 0 and starts the game.
        for (int n = 4; n >= 1; n--) {
            tick(1);
            assertEquals("跳过 (" + n + ")", skip.getText().toString());
            assertNull(nextStarted());
        }
        tick(1);
        assertEquals("跳过 (0)", skip.getText().toString());
        assertGameStartedOnce();
    }

    @Test
    public void leavingHoldsTheCountdownUntilTheUserComesBack() {
        // While stopped, five seconds pass without a start; after coming back, five ticks are
        // enough to reach the game.
        controller.pause().stop();
        tick(5);
        assertNull(nextStarted());
        controller.restart().resume();
        tick(5);
        assertGameStartedOnce();
    }

    @Test
    public void skipStartsTheGameAtOnceWithoutCopying() {
        // Skip is pressed mid-countdown, and the clipboard must stay empty because only the ad tap
        // copies.
        tick(1);
        activity.findViewById(R.id.btn_skip).performClick();
        assertGameStartedOnce();
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void adTapCopiesAccountOpensWeChatAndStartsTheGame() {
        tapAd();
        assertEquals("ExampleAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号已成功复制", ShadowToast.getTextOfLatestToast());
        // The messaging app's launcher is started first; the game start is the second intent,
        // which assertGameStartedOnce pops.
        Intent wechat = nextStarted();
        assertEquals("com.tencent.mm/com.tencent.mm.ui.LauncherUI", wechat.getComponent().flattenToString());
        assertEquals(Intent.ACTION_MAIN, wechat.getAction());
        assertTrue(wechat.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, wechat.getFlags());
        assertGameStartedOnce();
    }

    @Test
    public void adTapWithoutWeChatSaysSoAndStillStartsTheGame() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent no
        // known activity resolves, so the launcher counts as not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapAd();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertGameStartedOnce();
    }
}
