/*
 * Hosts the game: sets up the screen, ads and saved progress, and keeps static handles (the
 * activity, its context, user_level and point) that the page classes read and write. Progress is
 * persisted through the activity's private SharedPreferences. The lifecycle calls pair up: onPause
 * saves and stamps the pause time, and onResume reloads and shifts Gameplay's level timer by the
 * pause length. The back key returns any inner page to the home page, resetting Gameplay's shared
 * state, and on the home page offers to quit.
 */
package com.kg.aa.crazyaa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import utility.Defaultdata;
import utility.MyAdMobAds;

public class MainActivity extends Activity {

	public static MainActivity mainActivity;
	/**
	 * Highest unlocked level; Levelpage opens every cell up to it, and Scorepage raises it after a
	 * win.
	 */
	public static int user_level = 1;

	static Context context;
	long pause_time;
	static int point;
	RelativeLayout rl;
	public static MyAdMobAds adsObj;

	/**
	 * The static context and mainActivity are set here, so shareApp() and other static users work
	 * only after the activity has been constructed.
	 */
	public MainActivity() {
		context = this;
		mainActivity = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_main);
		Defaultdata.store(this.getApplicationContext());
		rl = findViewById(R.id.rl);
		adsObj = new MyAdMobAds(MainActivity.this, rl);
		adsObj.showhidebanner(true, false);

		// Loads saved progress once the layout and ads are ready.
		getState();
	}

	public void saveState() {
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Both values are stored as strings and written together with commit(), which writes
		// synchronously; getState() relies on score existing whenever level does.
		edit.putString("level", "" + user_level);
		edit.putString("score", "" + point);
		edit.commit();

	}

	public void getState() {
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		if (pref.contains("level")) {
			// When the keys are absent, as on first launch, the defaults stay in place (level 1,
			// point 0).
			user_level = Integer.parseInt(pref.getString("level", null));
			point = Integer.parseInt(pref.getString("score", null));

		}
	}

	@Override
	public void onBackPressed() {

		// This is a separate if, not part of the chain below: on the home page the dialog is shown
		// and no flag changes, and Yes saves progress before System.exit(0).
		if (GameCanvas.Homepageboolean == true) {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					MainActivity.this);
			alertDialog.setTitle("Want to exit ?").setIcon(R.drawable.icons);
			alertDialog.setCancelable(false).setPositiveButton(
					"Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							saveState();
							System.exit(0);
						}
					});

			alertDialog.setNegativeButton("No", null);
			AlertDialog alert = alertDialog.create();
			alert.show();

		}

		// Each inner page returns to home; only the fail page also rebuilds the round through
		// setLevel() and resets positions and timers.
		if (GameCanvas.Gameplayboolean == true) {
			GameCanvas.Homepageboolean = true;
			GameCanvas.Gameplayboolean = false;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			Gameplay.no = 0;
			Gameplay.starttime = 0;
			Gameplay.localscore = 0;
			Gameplay.type.clear();
			Gameplay.isCollided = false;
		} else if (GameCanvas.Levelfailboolean == true) {
			GameCanvas.Homepageboolean = true;
			GameCanvas.Levelfailboolean = false;
			Gameplay.setLevel();
			Gameplay.starttime = 0;
			Gameplay.x_pos = Gameplay.sw * 0.50f;
			Gameplay.y_pos = Gameplay.sh * 0.78f;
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
			Gameplay.setLevel();
		} else if (GameCanvas.Scorepageboolen == true) {
			GameCanvas.Homepageboolean = true;
			GameCanvas.Scorepageboolen = false;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			Gameplay.isCollided = false;
			Gameplay.type.clear();

		} else if (GameCanvas.Levelpageboolean == true) {
			GameCanvas.Levelpageboolean = false;
			GameCanvas.Homepageboolean = true;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			Gameplay.isCollided = false;
			Gameplay.type.clear();

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adsObj != null){
			adsObj.resume();
		}
		getState();
		// Adds the time spent paused, measured from the pause_time stamped in onPause, to
		// Gameplay.levelStartTime.
		Gameplay.levelStartTime+=System.currentTimeMillis()-pause_time;
		pause_time=0;
	}

	@Override
	public void onPause() {
		super.onPause();
		saveState();
		if(adsObj != null)
			adsObj.pause();

		pause_time=System.currentTimeMillis();
	}

	/**
	 * Shares a store link built from the package name through the system chooser, using the static
	 * context set in the constructor.
	 */
	public static void shareApp() {
		final String appPackageName = context.getPackageName(); // getPackageName()
		// from
		// Context
		// or
		// Activity
		// object
		String strAppLink = "https://play.google.com/store/apps/details?id="
				+ appPackageName;

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"AA Crazy (Open it in Google Play Store to Download the Application)");
		shareIntent.putExtra(Intent.EXTRA_TEXT, strAppLink);
		context.startActivity(Intent.createChooser(shareIntent, "Share via"));

	}

}
