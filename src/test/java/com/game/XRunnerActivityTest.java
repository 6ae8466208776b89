/*
 * Robolectric tests that launch XRunnerActivity afresh before each test and check its effects
 * mostly through ShadowLog. They search for the messages logged under the MsMatrix, UnityPlayer
 * and Unity tags. UnityBridge's static calls are made after launch without passing the activity
 * in.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.game.lib.UnityBridge;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class XRunnerActivityTest {

	private ActivityController<XRunnerActivity> controller;
	private XRunnerActivity activity;

	@Before
	public void launch() {
		// setup() drives the activity through create, start, postCreate and resume, and makes it
		// visible.
		controller = Robolectric.buildActivity(XRunnerActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * True if any entry under the tag has exactly this message; substrings do not match.
	 */
	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startShowsThePlayerFullScreenWithPaymentAndBridgeReady() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(logged("MsMatrix", "init XRunnerActivity"));
		assertEquals(2, UnityBridge.getFreeGemCount());
		assertEquals("当乐", UnityBridge.getUmengChanel());
	}

	@Test
	public void focusAndLifecycleReachScriptsAndPlayerAndDestroyQuitsIt() {
		controller.windowFocusChanged(true);
		assertTrue(logged("Unity", "ComScriptTarget.onWindowFocusChanged(true)"));
		assertTrue(logged("Unity", "LogoController.ResumeLogoAnim()"));
		controller.windowFocusChanged(false);
		assertTrue(logged("Unity", "ComScriptTarget.onWindowFocusChanged(false)"));
		assertTrue(logged("UnityPlayer", "windowFocusChanged false"));

		controller.pause();
		assertTrue(logged("UnityPlayer", "pause"));
		// The launch already logged "resume", so without clearing, the next assertion would pass
		// even if resume() did nothing.
		ShadowLog.clear();
		controller.resume();
		assertTrue(logged("UnityPlayer", "resume"));

		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// Robolectric recreates the activity on a configuration change unless it handles the
		// change itself, so the same instance shows that no restart happened.
		assertTrue(controller.get() == activity);
		assertTrue(logged("UnityPlayer", "configurationChanged " + landscape));

		ViewGroup content = activity.findViewById(android.R.id.content);
		boolean[] clicked = {false};
		// A one-element array lets the lambda set a flag the test can read afterwards; the ENTER
		// key down and up below must end up as a click on the player view.
		content.getChildAt(0).setOnClickListener(v -> clicked[0] = true);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
		assertTrue(clicked[0]);

		// Checked first, so the later assertion proves that destroy, and not an earlier step, sent
		// quit.
		assertFalse(logged("UnityPlayer", "quit"));
		// Robolectric requires the legal order, so the resumed activity is paused and stopped
		// before it is destroyed.
		controller.pause().stop().destroy();
		assertTrue(logged("UnityPlayer", "quit"));
	}

	@Test
	public void everyOfferedPackIsBoughtWithItsPayCode() throws Exception {
		JSONArray packs = new JSONArray(UnityBridge.getPurchaseConfig());
		// Pack i in the config must map to payCodes[i]; for example, the first pack's id must log
		// "MSPay Ms001: unpaid".
		String[] payCodes = {"Ms001", "Ms002", "Ms003"};
		for (int i = 0; i < payCodes.length; i++) {
			UnityBridge.buyItem(packs.getJSONObject(i).getString("id"));
			assertTrue(payCodes[i], logged("MsMatrix", "MSPay " + payCodes[i] + ": unpaid"));
		}
		ShadowLog.clear();
		// An id outside the offered packs must reach no payment call at all.
		UnityBridge.buyItem("xrunner5");
		assertTrue(ShadowLog.getLogsForTag("MsMatrix").isEmpty());
	}

	@Test
	public void paymentStartsOnTheUiThreadAndItsSuccessSendsBuyCoin() throws Exception {
		// buyItem is called off the main thread; join makes sure the call has returned before
		// checking.
		Thread script = new Thread(() -> UnityBridge.buyItem("revive"));
		script.start();
		script.join();
		// Nothing is logged yet because the payment is posted to the main looper; idling the
		// looper runs it.
		assertFalse(logged("MsMatrix", "MSPay Ms004: unpaid"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("MsMatrix", "MSPay Ms004: unpaid"));
		assertFalse(logged("Unity", "ComScriptTarget.BuyCoin(revive)"));

		// MsMatrix.MSPay never calls its listener, so the test invokes payResult itself and
		// expects BuyCoin with the last requested id.
		new SDKAgent.MSIAPListener().payResult();
		assertTrue(logged("Unity", "ComScriptTarget.BuyCoin(revive)"));
	}

	@Test
	public void freeGemIsGranted() {
		UnityBridge.showFreeGem();
		assertTrue(logged("Unity", "ComScriptTarget.ShowFreeGemFinished()"));
	}

	@Test
	public void shareSendsAScreenshotJpegAndScoreSendsItsPng() throws Exception {
		activity.share();
		// share() starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		try (InputStream in = new FileInputStream(new File(uri.getPath()))) {
			// 0xFF 0xD8 is the JPEG start-of-image marker, so this shows a real JPEG was written
			// at the shared path.
			assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, in.readNBytes(2));
		}

		activity.shareScore("/sdcard/score.png");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("image/png", send.getType());
		// The given path is expected to be passed through Uri.parse unchanged.
		assertEquals(Uri.parse("/sdcard/score.png"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
	}

	@Test
	public void finishAppEndsTheProcessAndTimeIsInWholeMinutes() {
		// The result is checked between the minute counts read before and after, so a minute
		// rollover during the call still passes.
		long before = System.currentTimeMillis() / 60000;
		int minutes = activity.getCurSysTime();
		long after = System.currentTimeMillis() / 60000;
		assertTrue(minutes >= before && minutes <= after);

		UnityBridge.finishApp();
		// ShadowProcess records killProcess instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
