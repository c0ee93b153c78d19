/*
 * Drives each job the game offers from the launcher start in GameTestBase: the splash and home
 * page, starting play or choosing a level, winning and failing rounds, the fail and score pages,
 * Back handling, saving progress, the share, rate and link intents, and the interstitial ad. Each
 * test acts through taps, keys and drawn frames, then reads the game's static state: the
 * GameCanvas page flags, the Gameplay fields and MainActivity.user_level and point. Several tests
 * set a deadline field to zero so the next frame acts at once instead of waiting out the delay in
 * real time.
 */
package com.kg.aa.crazyaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import utility.MyAdMobAds;

/** One test for each job the game offers, through the game as the program starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest extends GameTestBase {

    @Test
    public void startShowsSplashForHundredFramesThenHome() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewTop).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adViewBottom).getVisibility());
        // The splash lasts a hundred frames: after 99 it still shows, and the hundredth frame
        // switches to the home page.
        frames(99);
        assertTrue(GameCanvas.splashScreen);
        assertFalse(GameCanvas.Homepageboolean);
        frame();
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.splashScreen);
        // Going to the background destroys the surface, and its render loop with it.
        game.surfaceCreated(game.getHolder());
        // surfaceCreated starts a render thread; the test keeps a reference so it can check that
        // the thread has ended once the surface is destroyed.
        GameThread loop = game.thread;
        game.surfaceDestroyed(game.getHolder());
        assertFalse(loop.isAlive());
    }

    @Test
    public void homePlayStartsAtHighestUnlockedLevel() {
        // Play starts the highest unlocked level, and user_level is 1-based while Gameplay.level
        // is 0-based: user level 5 gives level 4, with 5 circles on the ring and 9 shots queued.
        play(5);
        assertTrue(GameCanvas.Gameplayboolean);
        assertRound(4, 5, 9);
    }

    @Test
    public void levelsPageStepsToNextPageAndStartsUnlockedLevel() {
        openLevels(18);
        assertTrue(GameCanvas.Levelpageboolean);
        tap(0.75f, 0.93f);
        frame();
        // With 18 levels unlocked, this cell on the stepped page starts 0-based level 17, the
        // eighteenth level.
        tap(0.3925f, 0.2f);
        assertTrue(GameCanvas.Gameplayboolean);
        assertEquals(17, Gameplay.level);
    }

    @Test
    public void placingEveryShotWinsTheLevel() {
        play(1);
        // Level 1 starts with 1 circle on the ring and 6 shots queued, so one landed shot gives 2
        // on the ring and 5 left in the queue.
        fire();
        assertEquals(2, Gameplay.list.size());
        assertEquals(5, Gameplay.print_circle.size());
        placeAll();
        frame();
        // The pixel at (2, 2) shows the background color, which is green once the last shot has
        // landed.
        assertEquals(Color.GREEN, screen.getPixel(2, 2));
        // The win pause lasts until winstoptime, at most 0.8 s ahead; zeroing it lets the next
        // frame show the score page without waiting.
        assertTrue(Gameplay.winstoptime - System.currentTimeMillis() <= 800);
        Gameplay.winstoptime = 0;
        frame();
        assertTrue(GameCanvas.Scorepageboolen);
        // Winning the highest unlocked level raises user_level from 1 to 2 and adds 6 points.
        assertEquals(2, MainActivity.user_level);
        assertEquals(6, MainActivity.point);
    }

    @Test
    public void countdownLevelFailsAtZeroNotCountingPausedTime() {
        play(251);
        assertEquals(20, Gameplay.gametime);
        controller.pause();
        // A minute spent paused: the level's start and the pause both lie a minute back.
        Gameplay.levelStartTime -= 60_000;
        activity.pause_time -= 60_000;
        controller.resume();
        frame();
        // The countdown is still 20 after resume because the minute spent paused is taken off the
        // elapsed time.
        assertEquals(20, Gameplay.gametime);
        // Moving the start back another 20 s uses up the countdown, so the next frame gives 0
        // seconds left and sets gamestop.
        Gameplay.levelStartTime -= 20_000;
        frame();
        assertEquals(0, Gameplay.gametime);
        assertTrue(Gameplay.gamestop);
        // Zeroing stoptime skips the stop delay, so the next frame opens the fail page.
        Gameplay.stoptime = 0;
        frame();
        assertTrue(GameCanvas.Levelfailboolean);
    }

    @Test
    public void levelFailedPageRetriesOrGoesHome() {
        play(3);
        failRound();
        assertTrue(GameCanvas.Levelfailboolean);
        // Retry restarts level 2 (user level 3) with 6 circles on the ring and 8 shots queued.
        tap(0.7f, 0.78f);
        assertTrue(GameCanvas.Gameplayboolean);
        assertRound(2, 6, 8);
        frame();
        failRound();
        tap(0.27f, 0.78f);
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.Levelfailboolean);
    }

    @Test
    public void scorePageReplaysNextsOrGoesHome() {
        play(1);
        winRound();
        assertTrue(GameCanvas.Scorepageboolen);
        tap(0.5f, 0.78f);
        assertTrue(GameCanvas.Gameplayboolean);
        // Replay restarts 0-based level 0, with 1 on the ring and 6 shots queued, although the
        // first win raised user_level to 2.
        assertRound(0, 1, 6);
        frame();
        winRound();
        // The second win was a replay below the highest unlocked level, so user_level stayed 2,
        // and Next moves on to level 1 with 2 on the ring and 5 shots.
        tap(0.8f, 0.78f);
        assertTrue(GameCanvas.Gameplayboolean);
        assertRound(1, 2, 5);
        frame();
        winRound();
        tap(0.2f, 0.78f);
        assertTrue(GameCanvas.Homepageboolean);
        // Only the first and third wins were on the highest unlocked level: they took user_level
        // from 1 to 2 and from 2 to 3.
        assertEquals(3, MainActivity.user_level);
    }

    @Test
    public void backAsksBeforeExitingHomeAndLeavesPlay() {
        play(2);
        fire();
        back();
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.Gameplayboolean);
        assertTrue(Gameplay.list.isEmpty());
        assertTrue(Gameplay.print_circle.isEmpty());
        // On the home page, Back asks before exiting instead of closing the activity.
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Want to exit ?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        frame();
        assertFalse(dialog.isShowing());
        assertTrue(GameCanvas.Homepageboolean);
        back();
        MainActivity.user_level = 4;
        SecurityManager before = System.getSecurityManager();
        // This security manager allows every check except exit, which it turns into an exception
        // carrying the status, so the test can see System.exit(0) without ending the JVM; the
        // finally block restores the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            frame();
            throw new AssertionError("Yes did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exit throws, so the level must be saved before System.exit is called: it is stored
        // as the string "4" under "level".
        assertEquals("4", activity.getPreferences(Context.MODE_PRIVATE).getString("level", null));
    }

    @Test
    public void progressIsSavedOnPauseAndReadBackOnResume() {
        MainActivity.user_level = 7;
        MainActivity.point = 12;
        // Pausing writes user_level and point as strings; resume parses them back, which
        // overwrites the values changed in between.
        controller.pause();
        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
        assertEquals("7", pref.getString("level", null));
        assertEquals("12", pref.getString("score", null));
        MainActivity.user_level = 1;
        MainActivity.point = 0;
        controller.resume();
        assertEquals(7, MainActivity.user_level);
        assertEquals(12, MainActivity.point);
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        toHome();
        tap(0.18f, 0.73f);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.kg.aa.crazyaa",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateMoreAndLinkOpenTheirAddresses() {
        toHome();
        // Each of three home-page buttons starts exactly one VIEW intent with its own address; the
        // null check after each tap confirms that nothing else was started.
        float[][] buttons = {{0.5f, 0.73f}, {0.8f, 0.73f}, {0.5f, 0.94f}};
        String[] expected = {
            "https://play.google.com/store/apps/details?id=com.kg.aa.crazyaa",
            "https://play.google.com/store/apps/developer?id=Sample+Dev+Studio",
            "https://developer-blog.example/"};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i][0], buttons[i][1]);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(expected[i], view.getDataString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void interstitialShowsAfterLoadingDialogAndLoadsAgain() throws Exception {
        // The loaded interstitial is kept in a private field, which is read by reflection to tell
        // whether a new ad object has been loaded.
        Field ad = MyAdMobAds.class.getDeclaredField("interstitialAdObj");
        ad.setAccessible(true);
        Object loaded = ad.get(MainActivity.adsObj);
        assertNotNull(loaded);
        play(1);
        // With every roll giving 1, the retry goes through the interstitial path.
        rollAlways(1);
        failRound();
        tap(0.7f, 0.78f);
        // Retry first shows a loading dialog, and the ad loaded at start has not been used yet.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(loaded, ad.get(MainActivity.adsObj));
        // After 3 s of main-looper time the dialog has closed and a different ad object is held,
        // so the show led to a reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(loading.isShowing());
        assertNotSame(loaded, ad.get(MainActivity.adsObj));
        assertTrue(MainActivity.adsObj.isInterstitialLoaded());
        // An earlier show's dismissal clears the ad during the delay; its reload is still pending.
        MainActivity.adsObj.showInterstitial();
        loading = ShadowDialog.getLatestDialog();
        // Clearing the field during the delay checks that the loading dialog still closes when no
        // ad is left to show.
        ad.set(MainActivity.adsObj, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(loading.isShowing());
    }
}
