/*
 * Checks the rules the jobs depend on, using the same launcher start and helpers as GameJobsTest:
 * a clear shot against a hit, the countdown for each level range, locked cells and page wrapping
 * on the level page, when points are given, the last level, state read at creation, Back from each
 * page, and the random value that decides the interstitial.
 */
package com.kg.aa.crazyaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The rules the jobs rest on: hits, the countdown, the level page, points, the cap, saved state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRulesTest extends GameTestBase {

    @Test
    public void clearShotJoinsRingWhileHitStopsPlayUntilFailPage() {
        play(1);
        fire();
        frame();
        assertFalse(Gameplay.isCollided);
        // The first shot lands clear, so the background stays white.
        assertEquals(Color.WHITE, screen.getPixel(2, 2));
        // A second shot fired straight after the first reaches the same point on the ring and hits
        // it; the background turns red and stoptime is set more than 1 s ahead.
        fire();
        frame();
        assertTrue(Gameplay.isCollided);
        assertEquals(Color.rgb(255, 107, 107), screen.getPixel(2, 2));
        assertTrue(Gameplay.stoptime - System.currentTimeMillis() > 1000);
        int left = Gameplay.print_circle.size();
        // Taps during the stop fire nothing: the queue keeps its size and play stays on screen
        // until stoptime passes.
        tap(0.5f, 0.5f);
        frames(5);
        assertEquals(left, Gameplay.print_circle.size());
        assertTrue(GameCanvas.Gameplayboolean);
        Gameplay.stoptime = 0;
        frame();
        assertTrue(GameCanvas.Levelfailboolean);
        assertFalse(GameCanvas.Gameplayboolean);
    }

    @Test
    public void countdownStartsFromEachRangesTime() {
        // Levels 251, 273 and 293 start from 20, 25 and 15 seconds; back() returns home between
        // them so play() can start the next one.
        int[][] levelAndSeconds = {{251, 20}, {273, 25}, {293, 15}};
        for (int[] pair : levelAndSeconds) {
            play(pair[0]);
            assertEquals(pair[1], Gameplay.gametime);
            back();
        }
    }

    @Test
    public void levelPageIgnoresLockedCellsAndWrapsPages() {
        openLevels(2);
        // With 2 levels unlocked, a tap on a locked cell leaves the level page open.
        tap(0.635f, 0.2f);
        assertTrue(GameCanvas.Levelpageboolean);
        tap(0.3f, 0.93f);
        for (int page = 0; page < 25; page++) {
            // After one tap on the left button and 25 next-page taps, the page count has wrapped
            // round, and the cell that gave level 17 on the stepped page in GameJobsTest now gives
            // level 1.
            tap(0.75f, 0.93f);
        }
        frame();
        tap(0.3925f, 0.2f);
        assertTrue(GameCanvas.Gameplayboolean);
        assertEquals(1, Gameplay.level);
    }

    @Test
    public void pointsOnlyOnHighestUnlockedLevel() {
        openLevels(3);
        tap(0.15f, 0.2f);
        // Winning level 0 while 3 levels are unlocked still shows the score page but adds no
        // points and leaves user_level at 3.
        winRound();
        assertTrue(GameCanvas.Scorepageboolen);
        assertEquals(0, MainActivity.point);
        assertEquals(3, MainActivity.user_level);
    }

    @Test
    public void lastLevelUnlocksAtStoredLevel399AndNextStaysOnIt() {
        // A stored user_level of 399 unlocks the last level, and 24 next-page taps reach its page.
        openLevels(399);
        for (int page = 0; page < 24; page++) {
            tap(0.75f, 0.93f);
        }
        frame();
        tap(0.8775f, 0.8f);
        assertTrue(GameCanvas.Gameplayboolean);
        assertEquals(399, Gameplay.level);
        // Every shot placed.
        Gameplay.print_circle.clear();
        Gameplay.type.clear();
        frame();
        Gameplay.winstoptime = 0;
        frame();
        assertTrue(GameCanvas.Scorepageboolen);
        tap(0.8f, 0.78f);
        // Next on the last level stays on it, restarting level 399 with 2 on the ring and 11 shots
        // queued.
        assertRound(399, 2, 11);
    }

    @Test
    public void savedStateIsReadOnCreate() {
        // commit writes synchronously under the preferences name "MainActivity", the same file
        // that the activity's getPreferences uses, so a new activity reads level 9 and score 40 in
        // onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putString("level", "9").putString("score", "40").commit();
        MainActivity.user_level = 1;
        MainActivity.point = 0;
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(9, MainActivity.user_level);
        assertEquals(40, MainActivity.point);
    }

    @Test
    public void backFromLevelPageFailPageAndScorePageReturnsHome() {
        toHome();
        tap(0.5f, 0.85f);
        back();
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.Levelpageboolean);
        play(1);
        failRound();
        back();
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.Levelfailboolean);
        // Back from the fail page also clears isPause.
        assertFalse(Gameplay.isPause);
        play(1);
        winRound();
        back();
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.Scorepageboolen);
        assertTrue(Gameplay.list.isEmpty());
    }

    @Test
    public void noInterstitialUnlessRandomValueIsOne() {
        play(1);
        // When every roll gives 0, retry restarts the round at once and no dialog is ever shown.
        rollAlways(0);
        failRound();
        tap(0.7f, 0.78f);
        assertTrue(GameCanvas.Gameplayboolean);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
