/*
 * Draws a 4×4 page of numbered level buttons, sixteen levels starting at firstLevel, and turns
 * taps on that page into either starting a level or moving between pages. Cells whose number is no
 * higher than MainActivity.user_level are drawn open and can be tapped, while higher ones get a
 * lock bitmap. draw() and touch() walk the grid in the same row-major order but compute cell
 * centres separately, so a layout change has to be made in both. Starting a level writes into
 * Gameplay's static state and flips GameCanvas's screen flags from the level page to gameplay.
 */
package com.kg.aa.crazyaa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Levelpage {

	/**
	 * Centre of the top-left cell, at 0.15 of the width across and 0.2 of the height down; draw()
	 * offsets every other cell from it.
	 */
	float x, y;
	private float sw, sh;
	int count;
	/**
	 * Number shown in the top-left cell; the paging buttons keep it to 1, 17, 33 … 385, so a page
	 * covers firstLevel to firstLevel + 15 (385 gives 385–400).
	 */
	int firstLevel = 1;
	/**
	 * Running counter for draw(), reset to firstLevel each frame and advanced once per drawn cell
	 * by the currentLevel++ inside drawText.
	 */
	static int currentLevel = 1;

	public Levelpage(float screen_width, float screen_height) {
		this.sw = screen_width;
		this.sh = screen_height;
		y = sh * 0.2f;
		x = sw * 0.15f;

	}

	public void draw(Canvas canvas) {
		try {
			canvas.drawColor(Color.rgb(254, 246, 222));
			currentLevel = firstLevel;
			// Raises a stored 399 to 400, so cell 400 on the last page draws as open.
			MainActivity.user_level = MainActivity.user_level == 399 ? 400
					: MainActivity.user_level;
			float _y = 0;
			// Rows are 0.2 of the height apart and columns 0.24 of the width apart, e.g. the
			// bottom-right cell sits at (0.87 sw, 0.8 sh).
			for (int i = 0; i < 4; i++, _y += sh * 0.2f) {
				float _x = 0;
				for (int j = 0; j < 4; j++, _x += sw * 0.24f) {
					// Open cell: a filled black circle of radius 0.06 sh with the number centred
					// in white; from 200 up the text size drops from 0.09 sw to 0.075 sw and the
					// baseline moves up slightly.
					if (currentLevel <= MainActivity.user_level) {
						GameCanvas.paint.setColor(Color.BLACK);
						canvas.drawCircle(x + _x, y + _y, sh * 0.06f,
								GameCanvas.paint);
						if (currentLevel <= 99) {
							GameCanvas.tfPtn.setColor(Color.WHITE);
							GameCanvas.tfPtn.setTextSize(sw * 0.09f);
							GameCanvas.tfPtn.setTextAlign(Paint.Align.CENTER);
							canvas.drawText(String.valueOf(currentLevel++), x
									+ _x, y + _y + sh * 0.025f,
									GameCanvas.tfPtn);
						} else if (currentLevel >= 100 && currentLevel <= 199) {
							GameCanvas.tfPtn.setColor(Color.WHITE);
							GameCanvas.tfPtn.setTextSize(sw * 0.09f);
							GameCanvas.tfPtn.setTextAlign(Paint.Align.CENTER);
							canvas.drawText(String.valueOf(currentLevel++), x
									+ _x, y + _y + sh * 0.025f,
									GameCanvas.tfPtn);
						} else if (currentLevel >= 200 && currentLevel <= 400) {
							GameCanvas.tfPtn.setColor(Color.WHITE);
							GameCanvas.tfPtn.setTextSize(sw * 0.075f);
							GameCanvas.tfPtn.setTextAlign(Paint.Align.CENTER);
							canvas.drawText(String.valueOf(currentLevel++), x
									+ _x, y + _y + sh * 0.023f,
									GameCanvas.tfPtn);
						}

					} else {

						// Locked cell: circle, lock bitmap offset up and left of the centre, and
						// the number drawn smaller below it; the text size shrinks from 0.04 to
						// 0.035 to 0.03 of the width across the three number ranges.
						if (currentLevel <= 99) {
							GameCanvas.tfPtn.setColor(Color.BLACK);
							canvas.drawCircle(x + _x, y + _y, sh * 0.060f,
									GameCanvas.tfPtn);
							canvas.drawBitmap(GameCanvas.lock, x + _x - sw
									* 0.04f, y + _y - sh * 0.03f, null);

							GameCanvas.tfPtn.setTextSize(sw * 0.04f);
							GameCanvas.tfPtn.setTextAlign(Paint.Align.CENTER);
							canvas.drawText(String.valueOf(currentLevel++), x
									+ _x, y + _y + sw * 0.04f, GameCanvas.tfPtn);

						} else if (currentLevel >= 100 && currentLevel <= 199) {

							GameCanvas.tfPtn.setColor(Color.BLACK);
							canvas.drawCircle(x + _x, y + _y, sh * 0.060f,
									GameCanvas.tfPtn);
							canvas.drawBitmap(GameCanvas.lock, x + _x - sw
									* 0.04f, y + _y - sh * 0.03f, null);

							GameCanvas.tfPtn.setTextSize(sw * 0.035f);
							GameCanvas.tfPtn.setTextAlign(Paint.Align.CENTER);
							canvas.drawText(String.valueOf(currentLevel++), x
									+ _x, y + _y + sw * 0.04f, GameCanvas.tfPtn);

						} else if (currentLevel >= 200 && currentLevel <= 400) {

							GameCanvas.tfPtn.setColor(Color.BLACK);
							canvas.drawCircle(x + _x, y + _y, sh * 0.060f,
									GameCanvas.tfPtn);
							canvas.drawBitmap(GameCanvas.lock, x + _x - sw
									* 0.04f, y + _y - sh * 0.03f, null);

							GameCanvas.tfPtn.setTextSize(sw * 0.03f);
							GameCanvas.tfPtn.setTextAlign(Paint.Align.CENTER);
							canvas.drawText(String.valueOf(currentLevel++), x
									+ _x, y + _y + sw * 0.04f, GameCanvas.tfPtn);

						}

					}
				}
			}
			// Paging buttons: previous at (0.30 sw, 0.93 sh) and next at (0.75 sw, 0.93 sh),
			// radius 0.05 sh; touch() tests squares around these same centres.
			GameCanvas.paint.setColor(Color.BLACK);
			canvas.drawCircle(sw * 0.30f, sh * 0.93f, sh * 0.05f,
					GameCanvas.paint);
			canvas.drawBitmap(GameCanvas.previous, sw * 0.25f, sh * 0.91f,
					null);

			GameCanvas.paint.setColor(Color.BLACK);
			canvas.drawCircle(sw * 0.75f, sh * 0.93f, sh * 0.05f,
					GameCanvas.paint);
			canvas.drawBitmap(GameCanvas.next, sw * 0.72f, sh * 0.91f, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Only the initial press is handled, so moves and releases are ignored.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touch(event.getX(), event.getY());
		}
	}

	private void touch(float tx, float ty) {
		// Hit-test pass over the grid; column spacing here is 0.2425 of the width, and each hit
		// box reaches 0.1 of the width from the centre both across and down.
		float _y = sh * 0.20f, _x = sw * 0.15f;
		int cellLevel = firstLevel;
		for (int i = 0; i < 4; i++, _y += sh * 0.20f) {
			for (int j = 0; j < 4; j++, _x += sw * 0.2425f) {
				// Only unlocked cells count toward cellLevel; a locked cell does not advance the
				// number, so a tap past the last unlocked level matches nothing.
				if (cellLevel <= MainActivity.user_level) {

					if ((tx >= _x - sw * 0.1f && tx <= _x + sw * 0.1f)
							&& (ty >= _y - sw * 0.1f && ty <= _y + sw * 0.1f)) {
						// Gameplay.level gets one less than the tapped number, e.g. tapping 17
						// sets 16, before setLevel() builds the round.
						Gameplay.level = cellLevel - 1;
						GameCanvas.Levelpageboolean = false;
						GameCanvas.Gameplayboolean = true;

						// Between the two setLevel() calls, Gameplay's timers, pause flags, local
						// score and lists are cleared, and x_pos/y_pos are reset to (0.5 sw, 0.78
						// sh).
						Gameplay.setLevel();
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
						Gameplay.type.clear();
						Gameplay.setLevel();
					}
					cellLevel++;
				}

			}
			// Four steps of 0.2425 sw add 0.97 sw, so this returns _x to the first column for the
			// next row.
			_x -= sw * 0.97f;
		}

		// Previous button steps back 16 levels; from 17 or 1 the else branch lands on 1, so paging
		// stops at the first page.
		if (tx >= sw * 0.30f - sh * 0.05f && tx <= sw * 0.30f + sh * 0.05f
				&& ty >= sh * 0.93f - sh * 0.05f && ty <= sh * 0.93f + sh * 0.05f) {
			if (firstLevel == 385)
				firstLevel = 369;
			else if (firstLevel == 369)
				firstLevel = 353;
			else if (firstLevel == 353)
				firstLevel = 337;
			else if (firstLevel == 337)
				firstLevel = 321;
			else if (firstLevel == 321)
				firstLevel = 305;
			else if (firstLevel == 305)
				firstLevel = 289;
			else if (firstLevel == 289)
				firstLevel = 273;
			else if (firstLevel == 273)
				firstLevel = 257;
			else if (firstLevel == 257)
				firstLevel = 241;
			else if (firstLevel == 241)
				firstLevel = 225;
			else if (firstLevel == 225)
				firstLevel = 209;
			else if (firstLevel == 209)
				firstLevel = 193;
			else if (firstLevel == 193)
				firstLevel = 177;
			else if (firstLevel == 177)
				firstLevel = 161;
			else if (firstLevel == 161)
				firstLevel = 145;
			else if (firstLevel == 145)
				firstLevel = 129;
			else if (firstLevel == 129)
				firstLevel = 113;
			else if (firstLevel == 113)
				firstLevel = 97;
			else if (firstLevel == 97)
				firstLevel = 81;
			else if (firstLevel == 81)
				firstLevel = 65;
			else if (firstLevel == 65)
				firstLevel = 49;
			else if (firstLevel == 49)
				firstLevel = 33;
			else if (firstLevel == 33)
				firstLevel = 17;
			else
				firstLevel = 1;
		} else if (tx >= sw * 0.75f - sh * 0.05f
				&& tx <= sw * 0.75f + sh * 0.05f
				&& ty >= sh * 0.93f - sh * 0.05f && ty <= sh * 0.93f + sh * 0.05f) {
			// Next button steps forward 16 levels up to 385; from 385 the else branch wraps back
			// to 1.
			if (firstLevel == 1)
				firstLevel = 17;
			else if (firstLevel == 17)
				firstLevel = 33;
			else if (firstLevel == 33)
				firstLevel = 49;
			else if (firstLevel == 49)
				firstLevel = 65;
			else if (firstLevel == 65)
				firstLevel = 81;
			else if (firstLevel == 81)
				firstLevel = 97;
			else if (firstLevel == 97)
				firstLevel = 113;
			else if (firstLevel == 113)
				firstLevel = 129;
			else if (firstLevel == 129)
				firstLevel = 145;
			else if (firstLevel == 145)
				firstLevel = 161;
			else if (firstLevel == 161)
				firstLevel = 177;
			else if (firstLevel == 177)
				firstLevel = 193;
			else if (firstLevel == 193)
				firstLevel = 209;
			else if (firstLevel == 209)
				firstLevel = 225;
			else if (firstLevel == 225)
				firstLevel = 241;
			else if (firstLevel == 241)
				firstLevel = 257;
			else if (firstLevel == 257)
				firstLevel = 273;
			else if (firstLevel == 273)
				firstLevel = 289;
			else if (firstLevel == 289)
				firstLevel = 305;
			else if (firstLevel == 305)
				firstLevel = 321;
			else if (firstLevel == 321)
				firstLevel = 337;
			else if (firstLevel == 337)
				firstLevel = 353;
			else if (firstLevel == 353)
				firstLevel = 369;
			else if (firstLevel == 369)
				firstLevel = 385;
			else
				firstLevel = 1;
		}
	}
}
