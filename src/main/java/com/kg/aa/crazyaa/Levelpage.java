package com.kg.aa.crazyaa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Level-select screen: a 4x4 grid of 16 level buttons per page, plus previous/next page buttons at
 * the bottom.
 */
public class Levelpage {

	float x, y;
	private float sw, sh;
	int count;
	/**
	 * First level number shown on the current page; stays in the sequence 1, 17, 33, ... 385
	 * (steps of 16).
	 */
	int temp = 1;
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
			// Reset the running counter from the page start every frame, because the loops below
			// advance it once per cell.
			currentLevel = temp;
			// A stored level of 399 is shown as 400, so the last page unlocks its final cell.
			MainActivity.user_level = MainActivity.user_level == 399 ? 400
					: MainActivity.user_level;
			float _y = 0;
			for (int i = 0; i < 4; i++, _y += sh * 0.2f) {
				float _x = 0;
				for (int j = 0; j < 4; j++, _x += sw * 0.24f) {
					// Levels up to user_level are drawn unlocked; higher ones get the lock bitmap
					// and a smaller number.
					if (currentLevel <= MainActivity.user_level) {
						GameCanvas.paint.setColor(Color.BLACK);
						canvas.drawCircle(x + _x, y + _y, sh * 0.06f,
								GameCanvas.paint);
						// Each branch increments currentLevel as it draws, so a cell whose number
						// falls outside 1..400 is left blank and the counter stops for the rest of
						// the page.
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

	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touch(event.getX(), event.getY());
		}
	}

	private void touch(float tx, float ty) {
		// Hit-testing starts from the same origin draw() uses, so touch areas line up with the
		// circles.
		float _y = sh * 0.20f, _x = sw * 0.15f;
		int tempLevel = temp;
		for (int i = 0; i < 4; i++, _y += sh * 0.20f) {
			// The column step is slightly wider than the draw step (0.2425 vs 0.24 of width), so
			// touch boxes drift right by up to about 0.0075 of width in the last column.
			for (int j = 0; j < 4; j++, _x += sw * 0.2425f) {
				// Only unlocked cells count toward tempLevel; a locked cell does not advance the
				// number, so a tap past the last unlocked level matches nothing.
				if (tempLevel <= MainActivity.user_level) {

					if ((tx >= _x - sw * 0.1f && tx <= _x + sw * 0.1f)
							&& (ty >= _y - sw * 0.1f && ty <= _y + sw * 0.1f)) {
						// Gameplay.level is stored one below the tapped level number, e.g. tapping
						// 17 sets level 16.
						Gameplay.level = tempLevel - 1;
						GameCanvas.Levelpageboolean = false;
						GameCanvas.Gameplayboolean = true;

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
					tempLevel++;
				}

			}
			// Four column steps added 0.97 of width, so this returns _x to the first column for
			// the next row.
			_x -= sw * 0.97f;
		}

		if (tx >= sw * 0.30f - sh * 0.05f && tx <= sw * 0.30f + sh * 0.05f
				&& ty >= sh * 0.93f - sh * 0.05f && ty <= sh * 0.93f + sh * 0.05f) {
			// Previous page steps back 16; from the first page, or from any value not in the
			// sequence, it lands on page 1.
			if (temp == 385)
				temp = 369;
			else if (temp == 369)
				temp = 353;
			else if (temp == 353)
				temp = 337;
			else if (temp == 337)
				temp = 321;
			else if (temp == 321)
				temp = 305;
			else if (temp == 305)
				temp = 289;
			else if (temp == 289)
				temp = 273;
			else if (temp == 273)
				temp = 257;
			else if (temp == 257)
				temp = 241;
			else if (temp == 241)
				temp = 225;
			else if (temp == 225)
				temp = 209;
			else if (temp == 209)
				temp = 193;
			else if (temp == 193)
				temp = 177;
			else if (temp == 177)
				temp = 161;
			else if (temp == 161)
				temp = 145;
			else if (temp == 145)
				temp = 129;
			else if (temp == 129)
				temp = 113;
			else if (temp == 113)
				temp = 97;
			else if (temp == 97)
				temp = 81;
			else if (temp == 81)
				temp = 65;
			else if (temp == 65)
				temp = 49;
			else if (temp == 49)
				temp = 33;
			else if (temp == 33)
				temp = 17;
			else
				temp = 1;
		} else if (tx >= sw * 0.75f - sh * 0.05f
				&& tx <= sw * 0.75f + sh * 0.05f
				&& ty >= sh * 0.93f - sh * 0.05f && ty <= sh * 0.93f + sh * 0.05f) {
			// Next page steps forward 16; from the last page (385) it wraps around to 1.
			if (temp == 1)
				temp = 17;
			else if (temp == 17)
				temp = 33;
			else if (temp == 33)
				temp = 49;
			else if (temp == 49)
				temp = 65;
			else if (temp == 65)
				temp = 81;
			else if (temp == 81)
				temp = 97;
			else if (temp == 97)
				temp = 113;
			else if (temp == 113)
				temp = 129;
			else if (temp == 129)
				temp = 145;
			else if (temp == 145)
				temp = 161;
			else if (temp == 161)
				temp = 177;
			else if (temp == 177)
				temp = 193;
			else if (temp == 193)
				temp = 209;
			else if (temp == 209)
				temp = 225;
			else if (temp == 225)
				temp = 241;
			else if (temp == 241)
				temp = 257;
			else if (temp == 257)
				temp = 273;
			else if (temp == 273)
				temp = 289;
			else if (temp == 289)
				temp = 305;
			else if (temp == 305)
				temp = 321;
			else if (temp == 321)
				temp = 337;
			else if (temp == 337)
				temp = 353;
			else if (temp == 353)
				temp = 369;
			else if (temp == 369)
				temp = 385;
			else
				temp = 1;
		}
	}
}
