/*
 * Level-lost screen: draw shows the lose image, the level number as the player sees it
 * (Gameplay.level+1) and MainActivity.point. ACTION_DOWN touches in two button areas leave the
 * screen. Both buttons reset the same Gameplay state, call setLevel, and then show an interstitial
 * when Gameplay.randomvalue is 1. The left button goes to the home page and the right one replays
 * in Gameplay.
 */
package com.kg.aa.crazyaa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class Levelfail {

	private float sw, sh;

	public Levelfail(float screenWidth, float screenHeight)
	{
		sw = screenWidth;
		sh = screenHeight;
	}

	public void draw(Canvas canvas) {

		GameCanvas.Draw_image(GameCanvas.youlose,0f,0f, sw, sh,canvas,GameCanvas.paint);
		// The shared paint is recoloured and resized here and is left black at 9% of width
		// afterwards, so other screens drawing with it get these settings.
		GameCanvas.paint.setColor(Color.rgb(119, 119, 119));
		GameCanvas.paint.setTextSize(sw * 0.07f);
		// Half the measured width of the number plus a space is subtracted from 59% of width, and
		// the two leading spaces shift the text right; e.g. stored level 4 is shown as 5.
		canvas.drawText("  "+String.valueOf(Gameplay.level+1), GameCanvas.screenWidth * 0.59f-GameCanvas.paint.measureText(String.valueOf(Gameplay.level+1)+" ")/2, GameCanvas.screenHeight * 0.311f, GameCanvas.paint);
		GameCanvas.paint.setColor(Color.BLACK);
		GameCanvas.paint.setTextSize(sw * 0.09f);
		canvas.drawText("  " + String.valueOf(MainActivity.point), sw * 0.45f-GameCanvas.paint.measureText(String.valueOf(MainActivity.point)+" ")/2, sh * 0.56f, GameCanvas.paint);

	}

	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x=event.getX();
			float y=event.getY();
			touched(x, y);
			// Prints the touch as fractions of screen width and height, the same units the button
			// areas use.
			System.out.println(x/sw+ "   x and y    "+y/sh);
		}
	}

	private void touched(float touchedX, float touchedY) {

		if (touchedX >= 0.18f * sw && touchedX <= 0.37f * sw && touchedY >= 0.72f * sh && touchedY <= 0.839f * sh) {
			GameCanvas.Levelfailboolean = false;
			GameCanvas.Homepageboolean  = true;
			// Resets the same Gameplay fields as the replay branch below, so home and replay leave
			// the game in the same state; only the flags set and the level cap differ.
			Gameplay.starttime = 0;
			Gameplay.x_pos = sw * 0.5f;
			Gameplay.y_pos = sh * 0.78f;
			Gameplay.isPause = false;
			Gameplay.gamestop = false;
			Gameplay.starttime = 0;
			Gameplay.isUpdate = false;
			Gameplay.levelStartTime = 0;
			Gameplay.localscore=0;
			Gameplay. list.clear();
			Gameplay. print_circle.clear();
			Gameplay.isCollided = false;
			Gameplay.type.clear();
			Gameplay.setLevel();
			if(Gameplay.randomvalue==1){
				MainActivity.adsObj.showInterstitial();
			}

		}
		if (touchedX >= 0.61f * sw && touchedX <= 0.81f * sw && touchedY >= 0.72f * sh  && touchedY <= 0.839f * sh) {
			GameCanvas.Levelfailboolean = false;
			GameCanvas.Gameplayboolean = true;
			// Caps the replayed level index at 399, e.g. 412 becomes 399, while smaller values
			// pass through unchanged.
			Gameplay.level = (Gameplay.level <= 399 ? Gameplay.level : 399);
			Gameplay.starttime = 0;
			Gameplay.x_pos = sw * 0.5f;
			Gameplay.y_pos = sh * 0.78f;
			Gameplay.isPause = false;
			Gameplay.gamestop = false;
			Gameplay.starttime = 0;
			Gameplay.isUpdate = false;
			Gameplay.levelStartTime = 0;
			Gameplay.localscore=0;
			Gameplay. list.clear();
			Gameplay. print_circle.clear();
			Gameplay.isCollided = false;
			Gameplay.type.clear();
			Gameplay.setLevel();
			if(Gameplay.randomvalue==1){
				MainActivity.adsObj.showInterstitial();
			}
		}

	}
}
