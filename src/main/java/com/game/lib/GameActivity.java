/*
 * Hosts a UnityPlayer as the entire content view of a full-screen activity and forwards lifecycle,
 * focus, configuration and key events to it. hideSystemUI applies low-profile or immersive-sticky
 * flags by API level. On API 19 alone it re-applies them one second after the bars return, and it
 * runs at creation and whenever focus is regained. Focus changes are also sent as string messages
 * to Unity objects. The two share methods send an image through the system chooser.
 */
package com.game.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class GameActivity  extends Activity
{
	private UnityPlayer mUnityPlayer; 

	@Override public void onCreate (Bundle savedInstanceState)
	{
		// Window features must be requested before content is added, so this precedes
		// setContentView.
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		super.onCreate (savedInstanceState);

		// Hardware volume keys then adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		getWindow ().takeSurface (null);
		setTheme   (android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow ().setFormat  (PixelFormat.RGB_565);

		mUnityPlayer = new UnityPlayer (this);
		// The full-screen flag is set unless Unity's settings store false for hide_status_bar; a
		// missing key counts as true.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
			getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView   (mUnityPlayer);
		mUnityPlayer.requestFocus ();
		
		hideSystemUI();
	}
	
	/**
	 * Created during construction on the main thread, so delayed re-hides run there.
	 */
	Handler hideSystemUiHandler = new Handler();
	private final Runnable hideSystemUiCallback = new Runnable() {
		@Override
		public void run() {
			hideSystemUI();
		}
	};

	@SuppressLint("NewApi") private void hideSystemUI()
	{
		// On API 14 to 18 only low-profile dimming applies. From API 19 the second call replaces
		// these flags, since setSystemUiVisibility sets the whole value.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
		}

		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			// Re-hide the system bars shortly after they become visible again
			getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
					new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							// Fires only when neither flag bit is set. Removing before posting
							// keeps at most one pending re-hide, so rapid changes restart the
							// one-second wait.
							if ((visibility & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0) {
								hideSystemUiHandler.removeCallbacks(hideSystemUiCallback);
								hideSystemUiHandler.postDelayed(hideSystemUiCallback, 1000);
							}
						}
					});
		}
	}


	@Override protected void onStart ()
	{
		super.onStart ();
		
	}
	
	@Override
	protected void onStop ()
	{
		super.onStop  ();
		

	}

	@Override protected void onDestroy ()
	{
		// Unity is shut down before the activity's own teardown.
		mUnityPlayer.quit ();
		super.onDestroy ();
	}

	@Override protected void onPause ()
	{
		System.err.println("on pause");
		super.onPause  ();
		// Unity pauses after the activity does and, in onResume, resumes after it.
		mUnityPlayer.pause  ();
	}

	@Override protected void onResume ()
	{
		System.err.println("on resume");
		super.onResume ();
		mUnityPlayer.resume ();
	}

	@Override public void onWindowFocusChanged (boolean hasFocus)
	{
		super.onWindowFocusChanged (hasFocus);
		if (hasFocus) {
			hideSystemUI();
		}
		if (!hasFocus) {
			System.err.println("focus false");
			// Unity receives the focus state as the string "true" or "false". On regain, a second
			// message goes to LogoController's ResumeLogoAnim with an empty argument.
			UnityPlayer.UnitySendMessage("ComScriptTarget", "onWindowFocusChanged", "false");
		} else {
			System.err.println("focus true");
			UnityPlayer.UnitySendMessage("ComScriptTarget", "onWindowFocusChanged", "true");
			UnityPlayer.UnitySendMessage("LogoController", "ResumeLogoAnim", "");
		}

		// Unity's own focus handling runs last, after both messages are sent.
		mUnityPlayer.windowFocusChanged (hasFocus);
	}
	
	public int getCurSysTime()
	{
		// Gives whole minutes since the Unix epoch, truncated: for example, 1,700,000,000,000 ms
		// gives 28,333,333.
		return (int)(System.currentTimeMillis() / 1000 / 60);
	}
	
	@Override public void onConfigurationChanged (Configuration newConfig)
	{
		super.onConfigurationChanged (newConfig);
		mUnityPlayer.configurationChanged (newConfig);
	}

	@Override public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		// Unity's return value decides whether the key counts as handled; the activity's default
		// key handling is never called, and onKeyUp does the same.
		return mUnityPlayer.onKeyDown (keyCode, event);
	}

	@Override public boolean onKeyUp (int keyCode, KeyEvent event)
	{
		return mUnityPlayer.onKeyUp (keyCode, event);
	}
	
	
	public void shareScore(final String path)
	{
		// Posted to the UI thread so callers on other threads can use it.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				// path is used as a URI string as given; a bare file path yields a URI with no
				// scheme.
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				shareIntent.setType("image/png");  
				startActivity(Intent.createChooser(shareIntent, getTitle()));
			}
		});
	}

	public void share()
	{
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Unlike shareScore, this runs on the calling thread. The screenshot is saved through
		// Util.saveImage, and the returned string becomes the stream URI.
		Bitmap bm = Util.takeScreenShot(this);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Util.saveImage(getApplicationContext(), bm)));
       
        shareIntent.setType("image/jpeg");   
        startActivity(Intent.createChooser(shareIntent, getTitle()));
	}
	
}
