package com.kg.aa.crazyaa;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop: locks the canvas, draws one frame, then sleeps for the rest of the 25 ms frame
 * period.
 */
public class GameThread extends Thread {
    private SurfaceHolder surfaceHolder;
    private GameCanvas game;
    public volatile boolean running;
    private static final int MAX_FPS = 40;
    private static final int FRAME_PERIOD = 1000 / MAX_FPS;
    private static final int MAX_FRAME_SKIPS = 1;


    public GameThread(SurfaceHolder surfaceHolder, GameCanvas game) {

        this.surfaceHolder = surfaceHolder;
        this.game = game;
    }


    @Override
    public void run() {
        Canvas canvas;
        long beginTime;		// the time when the cycle begun
        long timeDiff;		// the time it took for the cycle to execute
        int sleepTime;		// ms to sleep (<0 if we're behind)
        int framesSkipped;	// number of frames being skipped
        while (running) {
            canvas = null;
            try {
                // lockCanvas can return null, so the canvas is unlocked in finally only when one
                // was actually obtained.
                canvas =this.surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    beginTime = System.currentTimeMillis();
                    framesSkipped = 0;	// resetting the frames skipped
                    this.game.draw(canvas);
                    // calculate how long did the cycle take
                    timeDiff = System.currentTimeMillis() - beginTime;
                    // calculate sleep time
                    sleepTime = (int)(FRAME_PERIOD - timeDiff);

                    // Sleeping happens while holding the holder lock and before the canvas is
                    // posted, so the frame appears only after the sleep. For example, a 10 ms draw
                    // gives a 15 ms sleep.
                    if (sleepTime > 0) {
                        // if sleepTime > 0 we're OK
                        try {
                            // send the thread to sleep for a short period
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only sleepTime and the counter change here; no update runs, so no frame is
                    // actually skipped.
                    while (sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {
                        // we need to catch up
                        sleepTime += FRAME_PERIOD; // add frame period to check if in next frame
                        framesSkipped++;
                    }
                }

            }catch(Exception e){
                e.printStackTrace();
            }finally{
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

    }
}
