/*
 * Runs the game's start once without assertions. It prints each bridge setting and the coin pack
 * config, then buys the three packs, grants a free gem and prints the chooser and send intent that
 * sharing produces.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.lib.UnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The game's start: Robolectric hosts XRunnerActivity, then the calls go where the game's scripts send them.
@RunWith(RobolectricTestRunner.class)
public class XRunnerStart {

	@Test
	public void start() {
		// Every Log call is echoed to standard output, so the SDK and player messages show up next
		// to the printed lines.
		ShadowLog.stream = System.out;
		// Gaining window focus is included so the focus-triggered script messages are logged too.
		XRunnerActivity activity = Robolectric.buildActivity(XRunnerActivity.class).setup().windowFocusChanged(true).get();
		System.out.println("isDeploy: " + UnityBridge.isDeploy() + ", isCT: " + UnityBridge.isCT()
				+ ", ifShowMore: " + UnityBridge.ifShowMore() + ", channel: " + UnityBridge.getUmengChanel()
				+ ", freeGem: " + UnityBridge.getFreeGemCount() + ", freeRevive: " + UnityBridge.getFreeReviveCount()
				+ ", bannerOffsetY: " + UnityBridge.getOffsetYForAdBanner());
		System.out.println("coin packs: " + UnityBridge.getPurchaseConfig());
		for (String id : new String[] {"xrunner1", "xrunner2", "xrunner3"}) {
			// Each buy only logs an unpaid request, because MsMatrix.MSPay never calls the
			// listener back.
			UnityBridge.buyItem(id);
		}
		UnityBridge.showFreeGem();
		activity.share();
		// getNextStartedActivity returns null if share() started nothing, which would make the
		// next line throw.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		System.out.println("share: " + chooser.getAction() + " of " + send.getAction() + " " + send.getType()
				+ " " + send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri.class));
	}
}
