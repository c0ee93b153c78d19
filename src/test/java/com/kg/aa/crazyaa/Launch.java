/*
 * Turns the -Dsteps property into actions run against the game started by GameTestBase, and after
 * each action writes the bitmap and reports what was started or shown. Frames sleep first, so the
 * game's wall-clock delays pass as they would on a device.
 */
package com.kg.aa.crazyaa;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game the way the launcher does and plays the device's part in real time: a frame
 * every 25 ms, and the user's steps from -Dsteps (wait:MS, tap:FX:FY, back), each followed by the
 * screen in target/screens/NN.png and what shows outside the surface. With no steps it runs until
 * the home page shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends GameTestBase {
    /**
     * The dialog reported last, kept so that a dialog still showing at later saves is not printed
     * again.
     */
    private Dialog lastDialog;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "").trim();
        // With no steps given, the run only reaches the home page and saves it as 00.png.
        if (steps.isEmpty()) {
            toHome();
            save(0);
            return;
        }
        int n = 0;
        for (String step : steps.split(",")) {
            String[] part = step.trim().split(":");
            if (part[0].equals("wait")) {
                // A wait step draws frames until that many wall-clock milliseconds have passed;
                // with the 25 ms sleep, wait:1000 draws at most about 40 frames.
                long end = System.currentTimeMillis() + Long.parseLong(part[1]);
                while (System.currentTimeMillis() < end) {
                    frame();
                }
            } else if (part[0].equals("tap")) {
                tap(Float.parseFloat(part[1]), Float.parseFloat(part[2]));
                frame();
            } else if (part[0].equals("back")) {
                back();
                frame();
            } else {
                // Any other word stops the run; a wait or tap step with a missing number fails on
                // the array index instead.
                throw new IllegalArgumentException("unknown step: " + step);
            }
            // Screens are numbered from 00 in step order; %02d pads to two digits and grows wider
            // past 99.
            save(n++);
        }
    }

    @Override
    protected void frame() {
        try {
            // The sleep keeps frames in step with real time, so deadlines checked against the
            // system clock expire the way they would on a device.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.frame();
    }

    private void save(int n) throws Exception {
        File file = new File("target/screens", String.format("%02d.png", n));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
        // Drains every intent started since the last save; for a chooser, the data or text of the
        // intent it wraps is printed.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent shown = Intent.ACTION_CHOOSER.equals(started.getAction())
                    ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
            System.out.println("started: " + started.getAction() + " "
                    + (shown.getData() != null ? shown.getData() : shown.getStringExtra(Intent.EXTRA_TEXT)));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has not been reported yet is printed, and a dialog that is
        // not an AlertDialog prints "(no title)".
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            CharSequence title = dialog instanceof AlertDialog
                    ? shadowOf((AlertDialog) dialog).getTitle() : null;
            System.out.println("dialog: " + (title != null && title.length() > 0 ? title : "(no title)"));
        }
    }
}
