package com.kg.aa.crazyaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test for each job the game offers, through the game as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends GameTestBase {

    @Test
    public void startShowsSplashForHundredFramesThenHome() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewTop).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adViewBottom).getVisibility());
        frames(99);
        assertTrue(GameCanvas.splashScreen);
        assertFalse(GameCanvas.Homepageboolean);
        frame();
        assertTrue(GameCanvas.Homepageboolean);
        assertFalse(GameCanvas.splashScreen);
    }
}
