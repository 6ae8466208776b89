/*
 * Activity that adds the game's SDK wiring to GameActivity: onCreate initializes SDKAgent and
 * registers a new Bridge with UnityBridge after the Unity player exists. Each lifecycle callback
 * runs the superclass first and then the matching SDKAgent hook.
 */
package com.game;

import android.os.Bundle;

import com.game.lib.GameActivity;
import com.game.lib.UnityBridge;

public class XRunnerActivity extends GameActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKAgent.getInstance().init(this);
    	UnityBridge.init(this, new Bridge());
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SDKAgent.getInstance().onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKAgent.getInstance().onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SDKAgent.getInstance().onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKAgent.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKAgent.getInstance().onResume();
	}
}
