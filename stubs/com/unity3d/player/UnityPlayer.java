// Stand-in for the Unity engine's player view, which can't be had here: a plain view
// with the members the game calls; it logs what the engine would be told.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {

	public UnityPlayer(Activity activity) {
		super(activity);
	}

	public Bundle getSettings() {
		return new Bundle();
	}

	public void pause() {
		Log.d("UnityPlayer", "pause");
	}

	public void resume() {
		Log.d("UnityPlayer", "resume");
	}

	public void quit() {
		Log.d("UnityPlayer", "quit");
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.d("UnityPlayer", "windowFocusChanged " + hasFocus);
	}

	public void configurationChanged(Configuration newConfig) {
		Log.d("UnityPlayer", "configurationChanged " + newConfig);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.d("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
