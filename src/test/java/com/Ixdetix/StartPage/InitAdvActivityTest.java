package com.Ixdetix.StartPage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.Boxing.AG.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitAdvActivityTest {
    private final InitAdvActivity activity = Robolectric.buildActivity(InitAdvActivity.class).setup().get();

    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertGameStartedOnce() {
        assertEquals("com.unity3d.player.UnityPlayerActivity", nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        for (int i = 0; i < 5; i++)
            tick();
        assertNull(nextStarted());
    }

    @Test
    public void launchShowsAdAndCountsDownToTheGame() {
        Button skip = activity.findViewById(R.id.btn_skip);
        assertEquals("跳过", skip.getText().toString());
        for (int n = 4; n >= 1; n--) {
            tick();
            assertEquals("跳过 (" + n + ")", skip.getText().toString());
            assertNull(nextStarted());
        }
        tick();
        assertEquals("跳过 (0)", skip.getText().toString());
        assertGameStartedOnce();
    }
}
