package com.kg.aa.crazyaa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the launcher does and plays the device's part: frames drawn on a bitmap of
 * the display's size, touches through the activity. The game keeps its state in static fields,
 * so each start resets them first.
 */
public abstract class GameTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected GameCanvas game;
    protected Bitmap screen;
    protected Canvas canvas;

    @Before
    public void startGame() throws Exception {
        GameCanvas.splashScreen = true;
        GameCanvas.Homepageboolean = GameCanvas.Levelpageboolean = GameCanvas.Gameplayboolean = false;
        GameCanvas.Levelfailboolean = GameCanvas.Scorepageboolen = false;
        // The count is private, so reflection resets it; otherwise the 100-frame splash would not
        // start from zero.
        Field count = SplashScreen.class.getDeclaredField("count");
        count.setAccessible(true);
        count.setInt(null, 0);
        Gameplay.list.clear();
        Gameplay.print_circle.clear();
        Gameplay.type.clear();
        Gameplay.level = Gameplay.localscore = Gameplay.counter = 0;
        Gameplay.touch = Gameplay.isCollided = Gameplay.isPause = Gameplay.isWinPause = false;
        Gameplay.isCollisionStopped = Gameplay.gamestop = Gameplay.winstopbool = false;
        Gameplay.starttime = Gameplay.stoptime = Gameplay.winstoptime = Gameplay.levelStartTime = 0;
        Gameplay.gametime = 0;
        // A fresh Random undoes rollAlways from an earlier test.
        Gameplay.rnd = new Random();
        MainActivity.user_level = 1;
        MainActivity.point = 0;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        game = find(activity.findViewById(R.id.rl));
        // This must follow setup. createBitmap throws if either size is zero.
        screen = Bitmap.createBitmap((int) GameCanvas.screenWidth, (int) GameCanvas.screenHeight,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
    }

    /**
     * Depth-first search that returns the first GameCanvas, or null if there is none.
     */
    private static GameCanvas find(View view) {
        if (view instanceof GameCanvas) {
            return (GameCanvas) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GameCanvas found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One 25 ms frame: the main looper moves on by the frame, then the game draws. */
    protected void frame() {
        // Main-looper tasks due within these 25 ms run first. The game is then drawn on the test's
        // canvas, not by its render loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        game.draw(canvas);
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** A finger's down and up at fractions of the screen, through the activity. */
    protected void tap(float fx, float fy) {
        // Both events share one time. Fractions become pixels, so 0.5 of a 1080-pixel width is
        // 540.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action,
                    fx * GameCanvas.screenWidth, fy * GameCanvas.screenHeight, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Runs the splash to its end, then draws the home page. */
    protected void toHome() {
        while (!GameCanvas.Homepageboolean) {
            frame();
        }
        frame();
    }

    /** The Back key, pressed and released. */
    protected void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** From the home page, Play starts the given 1-based level as the highest unlocked one. */
    protected void play(int userLevel) {
        toHome();
        // Set after reaching home and before the tap that reads it.
        MainActivity.user_level = userLevel;
        tap(0.5f, 0.5f);
        frame();
    }

    /** From the home page, Levels opens the level page with the given highest unlocked level. */
    protected void openLevels(int userLevel) {
        toHome();
        MainActivity.user_level = userLevel;
        tap(0.5f, 0.85f);
        frame();
    }

    /** The round in play: its 0-based level, circles on the ring and shots queued. */
    protected static void assertRound(int level, int ring, int shots) {
        assertEquals(level, Gameplay.level);
        assertEquals(ring, Gameplay.list.size());
        assertEquals(shots, Gameplay.print_circle.size());
    }

    /** Fires the front circle and draws frames until it lands or hits. */
    protected void fire() {
        int left = Gameplay.print_circle.size();
        tap(0.5f, 0.5f);
        // Stops once the queue shrinks or a hit occurs. The 100-frame limit, 2.5 s, bounds a shot
        // that never lands.
        for (int i = 0; i < 100 && Gameplay.print_circle.size() == left && !Gameplay.isCollided; i++) {
            frame();
        }
    }

    /** Places every queued circle, each when no ring circle is near the landing point. */
    protected void placeAll() {
        // The 2000-frame limit ends the loop if a clear moment never comes.
        for (int i = 0; i < 2000 && !Gameplay.print_circle.isEmpty(); i++) {
            if (clearShot()) {
                fire();
            } else {
                frame();
            }
        }
    }

    private static boolean clearShot() {
        for (Circle c : Gameplay.list) {
            for (int ahead : new int[] {0, 5}) {
                // Checks each angle now and 5 rotation steps ahead, brought into 0..359 even when
                // negative: -30 becomes 330.
                int angle = ((c.angle + ahead * Gameplay.rotationcounter[0]) % 360 + 360) % 360;
                // Within 14 degrees of 270, the landing point, counts as blocked.
                if (Math.abs(angle - 270) < 14) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Makes each roll of the game's dice, such as Gameplay.randomvalue, give this value. */
    protected static void rollAlways(final int value) {
        Gameplay.rnd = new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    /** Wins the round, then moves the 0.8 s deadline so the score page shows at once. */
    protected void winRound() {
        placeAll();
        Gameplay.winstoptime = 0;
        frames(2);
    }

    /** Two shots in a row: the second hits the first; the 1.2 s deadline is moved. */
    protected void failRound() {
        fire();
        fire();
        Gameplay.stoptime = 0;
        frames(2);
    }
}
