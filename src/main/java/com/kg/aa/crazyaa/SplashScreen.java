/*
 * Draws the loading screen frame by frame: a centred logo and a "Loading" caption that gains one
 * letter every ten calls. The call counter and the Paint are static, so progress carries across
 * instances. Once the count reaches 100, the GameCanvas flags move from the splash to the home
 * page, and nothing here resets the counter.
 */
package com.kg.aa.crazyaa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class SplashScreen {

	private static Paint paint = new Paint();
	private static int count = 0;
	private ArrayList<String> text = new ArrayList<String>();
	private ArrayList<Float> x = new ArrayList<Float>();
	static float textOffset, factor;
	public Context ctx;
	public Bitmap comp_logo;

	public SplashScreen(Context c, float sw, float sh) {
		ctx = c;
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTextSize((float) (sw * 0.07));
		paint.setColor(Color.WHITE);
		textOffset = 0;
		// textOffset was just set to 0, so factor is 0 and the per-frame textOffset updates in
		// SplashCanvas leave it at 0.
		factor = (textOffset / 50);

		text.add(0, "L");
		text.add(1, "o");
		text.add(2, "a");
		text.add(3, "d");
		text.add(4, "i");
		text.add(5, "n");
		text.add(6, "g");
		float baseX = (sw / 2) + textOffset - (paint.measureText("LOADING") / 2);
		// add(0, …) inserts at the front, so the list ends up reversed: index 0 holds baseX + 0.01
		// sw and index 6 holds baseX.
		x.add(0, baseX);
		x.add(0, baseX + (0.01f * sw));
		x.add(0, baseX + (0.02f * sw));
		x.add(0, baseX + (0.03f * sw));
		x.add(0, baseX + (0.04f * sw));
		x.add(0, baseX + (0.05f * sw));
		x.add(0, baseX + (0.01f * sw));

	}

	public static void SplashCanvas(Canvas canvas, float sw, float sh) {

		canvas.drawColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTextSize((float) (sw * 0.07));
		paint.setColor(Color.WHITE);

		canvas.drawBitmap(GameCanvas.tg, (sw / 2) - (GameCanvas.tg.getWidth()/2),
				sh * 0.2f, null);

		// Every prefix starts at the left edge of a centred "LOADING", so the caption grows
		// rightward from a fixed point; calls 1–10 show "L", 11–20 "Lo", and so on up to 60.
		if (++count <= 10) {
			canvas.drawText(
					"L",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset = (int) (textOffset - factor);

		} else if (count <= 20) {
			canvas.drawText(
					"Lo",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count <= 30) {
			canvas.drawText(
					"Loa",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count <= 40) {
			canvas.drawText(
					"Load",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset = (int) (textOffset - factor);
		} else if (count <= 50) {
			canvas.drawText(
					"Loadi",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset =  (int) (textOffset - factor);
		} else if (count <= 60) {
			canvas.drawText(
					"Loadin",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset = (int) (textOffset - factor);

		} else if (count > 70 && count <= 80) {
			canvas.drawText(
					"Loading",
					(sw / 2) + textOffset - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
			textOffset = (int) (textOffset - factor);
		} else {
			canvas.drawText("Loading", (sw / 2) - (paint.measureText("LOADING") / 2),
					sh * 0.85f, paint);
		}
		// From the 100th call on, the splash flag is cleared and the home page flag set.
		if (count >= 100) {
			GameCanvas.splashScreen = false;
			GameCanvas.Homepageboolean = true;
		}
	}

}
