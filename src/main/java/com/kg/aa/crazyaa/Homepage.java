/*
 * Main menu screen: draw stretches the menu image over the whole screen, and each ACTION_DOWN is
 * hit-tested against button areas given as fractions of screen width and height. One area starts
 * play at the saved level and one opens the level page. Another shares the app, and three more
 * open web pages through ACTION_VIEW intents. Each area is tested on its own with no else, and
 * none of them overlap.
 */
package com.kg.aa.crazyaa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import utility.Defaultdata;

public class Homepage {

	private float sw, sh;
	static Rect src;
	static RectF dst;

	public Homepage(float screenWidth, float screenHeight)
	{
		sw = screenWidth;
		sh = screenHeight;
	}

	public void draw(Canvas canvas) {

		GameCanvas.Draw_image(GameCanvas.mainpage,0f,0f, sw, sh,canvas,GameCanvas.paint);
   }


	public static void Draw_Images(Bitmap bi, float x, float y, float x1, float y1, Canvas canvas) {

		src.set(0, 0, bi.getWidth(), bi.getHeight());
		dst.set(x, y, x1, y1);
		canvas.drawBitmap(bi, src, dst, null);
	}

	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touched(event.getX(), event.getY());
		}
	}

	private void touched(float touchedX, float touchedY) {

		// E.g. on 1080x1920 the play area spans x 324 to 756 and y about 730 to 1210.
		if(touchedX >= 0.3f*sw && touchedX <= 0.7f*sw && touchedY >= 0.38f*sh && touchedY <= 0.63f*sh) {

			// Levelfail shows Gameplay.level+1 to the player, so subtracting one maps user_level
			// back to the stored level index.
			Gameplay.level = MainActivity.user_level - 1;
			GameCanvas.Homepageboolean = false;
			GameCanvas.Gameplayboolean = true;
			// print_circle is cleared only for level indexes up to 329, while list is cleared for
			// every level before setLevel runs.
			if (Gameplay.level<=329){
				Gameplay. print_circle.clear();
			}
			Gameplay.list.clear();
			Gameplay.setLevel();
		}
		if(touchedX >= 0.08f*sw&& touchedX <= 0.28f*sw && touchedY >= 0.67f*sh&& touchedY <= 0.79f*sh) {
			MainActivity.shareApp();
		}
		if(touchedX >= 0.4f*sw&& touchedX <= 0.6f*sw && touchedY >= 0.67f*sh&& touchedY <= 0.79f*sh) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.RateUrl));
			GameCanvas.ctx.startActivity(i);
		}
		if(touchedX >= 0.71f*sw && touchedX <= 0.91f*sw && touchedY >= 0.67f*sh && touchedY <= 0.79f*sh) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.defaultUrl));
			GameCanvas.ctx.startActivity(i);
		}

       if(touchedX >= 0.2f*sw && touchedX <= 0.78f*sw && touchedY >= 0.82f*sh && touchedY <= 0.89f*sh) {
			GameCanvas.Homepageboolean = false;
			GameCanvas.Levelpageboolean = true;
		}if(touchedX >= 0.26f*sw && touchedX <= 0.73f*sw && touchedY >= 0.91f*sh && touchedY <= 0.97f*sh) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer-blog.example/"));
			GameCanvas.ctx.startActivity(i);
		}

	}

}
