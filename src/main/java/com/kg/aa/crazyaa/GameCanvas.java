/*
 * Hosts the game on a SurfaceView: the constructor reads the screen size, loads and scales the
 * shared bitmaps and paints, and builds one object per screen. Which screen is live is kept in
 * public static flags that the page classes flip from their touch handlers. draw and onTouchEvent
 * check these flags in the same fixed order and hand off to the first screen whose flag is set. A
 * GameThread is started when the surface appears, is joined when it goes, and calls draw each
 * frame.
 */
package com.kg.aa.crazyaa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameCanvas extends SurfaceView  implements SurfaceHolder.Callback
{
	GameThread thread;

	private Homepage homepageobj;
	private Levelpage levelpageobj;
	private Gameplay gameplayobj;
	private Levelfail levelfailobj;
	private  Scorepage scorepageobj;

	/**
	 * Only the first true flag in draw's order is drawn and gets touches, so a screen switch
	 * clears the old flag as it sets the new one.
	 */
	public static boolean Helppageboolean=false;
	public static boolean Homepageboolean=false;
	public static boolean Levelpageboolean=false;
	public static boolean Gameplayboolean=false;
	public static boolean Levelfailboolean=false;
	public static boolean Scorepageboolen=false;
	public static boolean Aboutpageboolean=false;



    /**
     * Static so page classes draw them directly, e.g. Homepage uses mainpage and Levelfail uses
     * youlose; they are set only when a GameCanvas is constructed.
     */
    public static Bitmap tg,mainpage,next,previous,play,lock,youlose,youwin,icon;
	public  static Bitmap topadd;
	/**
	 * The splash is drawn only while every screen flag that draw checks is false, since it is the
	 * last branch.
	 */
	public static boolean splashScreen = true;
	static float screenWidth,screenHeight;
	public static Context ctx;
	public static Rect src;
	public static RectF dst;
	/**
	 * paint is shared by all screens, and Levelfail changes its colour and text size while
	 * drawing.
	 */
	static Paint paint,tfPtn;
	static Typeface tf;
	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);

		getHolder().addCallback(this);
		setFocusable(true);
		ctx = context;


		tf = Typeface.createFromAsset(context.getAssets(), "sui generis rg.ttf");

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		src = new Rect();
		dst = new RectF();



		gameplayobj = new Gameplay(screenWidth,screenHeight);
		levelpageobj = new Levelpage(screenWidth,screenHeight);
		homepageobj = new Homepage(screenWidth,screenHeight);
		levelfailobj = new Levelfail(screenWidth,screenHeight);
		scorepageobj =new Scorepage(screenWidth,screenHeight);

		tg = BitmapFactory.decodeResource(getResources(), R.drawable.tg);
		mainpage = BitmapFactory.decodeResource(getResources(), R.drawable.mainpage);
		icon = BitmapFactory.decodeResource(getResources(), R.drawable.icons);
		next = BitmapFactory.decodeResource(getResources(), R.drawable.next);
		previous = BitmapFactory.decodeResource(getResources(), R.drawable.previous);
		lock = BitmapFactory.decodeResource(getResources(), R.drawable.lock);
		youlose = BitmapFactory.decodeResource(getResources(), R.drawable.youlose);
		youwin= BitmapFactory.decodeResource(getResources(), R.drawable.youwin);

		// Scaled to fractions of the screen, e.g. on 1080x1920 tg becomes 540x576 and next becomes
		// 97x96, since the int cast truncates 97.2.
		tg =Bitmap.createScaledBitmap(tg, (int) (screenWidth*0.5f ), (int)(screenHeight*0.3f), true);
		next = Bitmap.createScaledBitmap(next, (int) (screenWidth*0.09f), (int)(screenHeight*0.05f), true);
		previous = Bitmap.createScaledBitmap(previous, (int) (screenWidth*0.09f), (int)(screenHeight*0.05f), true);
		lock = Bitmap.createScaledBitmap(lock, (int) (screenWidth*0.08f), (int)(screenHeight*0.06f), true);


		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		paint.setColor(Color.BLACK);
		paint.setTextSize(screenWidth*0.01f);
		tfPtn =  new Paint(Paint.ANTI_ALIAS_FLAG);
		tfPtn.setTypeface(tf);

	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {

		// A new thread is started every time the surface is created; surfaceDestroyed stops it.
		thread = new GameThread(getHolder(), this);
		// running must be true before start, or run's loop would exit at once.
		thread.running = true;
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Clearing running ends the loop after its current frame, and join waits for that, so no
		// frame is drawn onto a surface that is gone.
		thread.running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {}
	}

	@Override
	public void draw(Canvas canvas) {

		// An exception from any screen's drawing is swallowed here, so that frame is skipped and
		// the render loop keeps going.
		try {
			super.draw(canvas);
			if (Gameplayboolean) {
				gameplayobj.draw(canvas);
			} else if (Homepageboolean) {
				homepageobj.draw(canvas);
			} else if (Levelpageboolean) {
				levelpageobj.draw(canvas);
			} else if (Levelfailboolean) {
				levelfailobj.draw(canvas);
			} else if (Scorepageboolen){
			    scorepageobj.draw(canvas);
            } else if (splashScreen){
                SplashScreen.SplashCanvas(canvas,screenWidth,screenHeight);
            }

		}catch (Exception e){}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Same order as draw, so touches reach the screen being shown; the splash screen has no
		// touch branch.
		if (Gameplayboolean) {
			gameplayobj.onTouchEvent(event);
		 }
		else if(Homepageboolean){
			homepageobj.onTouchEvent(event);
		    }
		else if(Levelpageboolean){
			levelpageobj.onTouchEvent(event);
		    }
		else if(Levelfailboolean){
			levelfailobj.onTouchEvent(event);
		    }else if(Scorepageboolen){
            scorepageobj.onTouchEvent(event);
        }
		// Returning true claims the whole gesture, so later move and up events keep arriving here.
		return true;
	}

	// Draws the whole bitmap stretched to width x height at the origin; x and y are not used
	public static void Draw_image(Bitmap bi, float x, float y, float width, float height, Canvas canvas,Paint paint){
		src.set(0, 0, bi.getWidth(), bi.getHeight());
		dst.set(0, 0, width,  height);
		canvas.drawBitmap(bi, src, dst, paint);
	}


}
