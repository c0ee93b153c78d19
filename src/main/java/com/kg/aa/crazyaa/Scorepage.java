/*
 * Shows the win screen with the unlocked level count and the total points, and maps taps on its
 * three bottom buttons (each 0.72–0.83 of the height) to home, replay or continuing play. Each
 * button clears Gameplay's shared lists and collision flag and flips GameCanvas's screen flags.
 * Each one also shows an interstitial ad when Gameplay.randomvalue is 1.
 */
package com.kg.aa.crazyaa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class Scorepage {

	private float sw, sh;

	public Scorepage(float screen_width, float screen_height) {
		this.sw = screen_width;
		this.sh = screen_height;

	}

	public void draw(Canvas canvas) {

		// Both branches draw the same full-screen image.
		if (Gameplay.level < 400) {
			GameCanvas.Draw_image(GameCanvas.youwin, 0, 0, sw, sh, canvas,
					GameCanvas.paint);
		} else {
			GameCanvas.Draw_image(GameCanvas.youwin, 0, 0, sw, sh, canvas,
					GameCanvas.paint);
		}
		
		
		GameCanvas.paint.setColor(Color.rgb(119, 119, 119));
		GameCanvas.paint.setTextSize(sw * 0.07f);
		// The level figure is user_level - 1, drawn in grey and shifted left by half its measured
		// width to centre it near 0.59 of the width; the points below are centred the same way
		// near 0.45.
		canvas.drawText(
				"  "
						+ String.valueOf(MainActivity.user_level-1),
				sw * 0.59f- GameCanvas.paint.measureText(String.valueOf(MainActivity.user_level-1) + " ") / 2,
				sh * 0.311f, GameCanvas.paint);

		

		GameCanvas.paint.setColor(Color.BLACK);
		GameCanvas.paint.setTextSize(sw * 0.09f);
		canvas.drawText(
				"  " + String.valueOf(MainActivity.point),
				sw * 0.45f-GameCanvas.paint.measureText(String.valueOf(MainActivity.point) + " ")/2,
				sh * 0.560f, GameCanvas.paint);
		
		

	}
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touch(event.getX(), event.getY());
		}
	}

	private void touch(float tx, float ty) {
		
		// Left button (0.1–0.3 of the width) goes home, advances Gameplay.level and raises
		// user_level to it if higher, e.g. level 5 with user_level 5 becomes 6 and 6.
		if (tx >= sw * 0.1f && tx <= sw * .3f) {
			if (ty >= sh * 0.72f && ty <= sh * 0.83f) {

				GameCanvas.Scorepageboolen = false;
				GameCanvas.Homepageboolean = true;
				Gameplay.level++;
				if (Gameplay.level > MainActivity.user_level) {

					MainActivity.user_level = Gameplay.level;
				}
				Gameplay.print_circle.clear();
				Gameplay.isCollided = false;
				Gameplay.winstoptime = 0;
				Gameplay.list.clear();
				Gameplay.type.clear();
				if (Gameplay.randomvalue == 1) {
					MainActivity.adsObj.showInterstitial();
				}
				return;
			}
		}
		// Middle button: replay. The level is capped at 399 and lowered by one back to the level
		// just won, then setLevel() builds that level's round.
		if (Gameplay.level < 401) {

			if (tx >= sw * 0.40f && tx <= sw * 0.6f) {
				if (ty >= sh * 0.72f && ty <= sh * 0.83f) {
					GameCanvas.Scorepageboolen = false;
					GameCanvas.Gameplayboolean = true;
					Gameplay.level = (Gameplay.level <= 399 ? Gameplay.level : 399);

					Gameplay.starttime = 0;
					Gameplay.x_pos = sw * 0.50f;
					Gameplay.y_pos = sh * 0.78f;
					Gameplay.isPause = false;
					Gameplay.gamestop = false;
					Gameplay.starttime = 0;
					Gameplay.isUpdate=false;
					Gameplay.levelStartTime=0;
					Gameplay.localscore = 0;
					Gameplay.list.clear();
					Gameplay.print_circle.clear();
					Gameplay.isCollided = false;
					Gameplay.type.clear();
					Gameplay.level = Gameplay.level - 1;
					Gameplay.setLevel();

					if (Gameplay.randomvalue == 1) {
						MainActivity.adsObj.showInterstitial();
					}
					return;
				}
			}
		}
		// Right button (0.69–0.89 of the width) goes back to gameplay without lowering the level
		// and without the position and timer resets the replay button does; setLevel() then works
		// from the current level value.
		if (Gameplay.level < 401) {

			if (tx >= sw * 0.69f && tx <= sw * 0.89f) {
				if (ty >= sh * 0.72f && ty <= sh * 0.83f) {
					GameCanvas.Scorepageboolen = false;
					GameCanvas.Gameplayboolean = true;
					Gameplay.list.clear();
					Gameplay.print_circle.clear();
					Gameplay.list.clear();
					Gameplay.isCollided = false;
					Gameplay.winstoptime = 0;
					Gameplay.type.clear();
					Gameplay.setLevel();
					if (Gameplay.randomvalue == 1) {
						MainActivity.adsObj.showInterstitial();
					}
				}
			}
		}

	}

}
