/*
 * Implements the IBridge callbacks by logging each call under the "Bridge" tag. Each method then
 * returns a fixed value, reads a constant field of the SDKAgent singleton, or forwards to SDKAgent
 * or BridgeHelper. A purchase goes out through buyItem to SDKAgent.purchaseItem and comes back
 * through BridgeHelper.buyFinish. Free-gem display likewise ends in
 * BridgeHelper.showFreeGemFinished.
 */
package com.game;

import android.app.Activity;
import android.util.Log;

import com.game.lib.BridgeHelper;
import com.game.lib.IBridge;

public class Bridge implements IBridge {

	@Override
	public boolean isDeploy() {

		Log.d("Bridge", "isDeploy");
		
		return SDKAgent.getInstance().isDeploy;
	}

	@Override
	public String getPurchaseConfig() {

		Log.d("Bridge", "getPurchaseConfig");
		
		// Returns a JSON array of three packs, each with an id, a price and a coin amount. The ids
		// match the first three item ids that SDKAgent.init maps to pay codes.
		return "[{\"id\":\"xrunner1\", \"price\":1, \"coin\":3000},"
				+"{\"id\":\"xrunner2\", \"price\":5, \"coin\":16000},"
				+"{\"id\":\"xrunner3\", \"price\":10, \"coin\":40000},]";
	}

	@Override
	public void buyFinish(String id) {
		
		Log.d("Bridge", "buyFinish id=" + id);
		// SDKAgent's pay listener calls BridgeHelper.buyFinish directly, not through this method,
		// so both paths end in the same helper.
		BridgeHelper.buyFinish(id);

	}

	@Override
	public void buyItem(String id) {
		
		Log.d("Bridge", "but item :" + id);
		
		// An id with no entry in SDKAgent's item table starts no payment, and nothing is reported
		// back.
		SDKAgent.getInstance().purchaseItem(id);

	}

	@Override
	public int getFreeReviveCount() {
		
		Log.d("Bridge", "getFreeReviveCount");
		
		return SDKAgent.getInstance().freeReviveCount;
	}

	@Override
	public int getFreeGemCount() {
		
		Log.d("Bridge", "getFreeGemCount");
		
		return SDKAgent.getInstance().freeGemCount;
	}

	@Override
	public int getOffsetYForAdBanner() {
		
		Log.d("Bridge", "getOffsetYForAdBanner");
		
		return SDKAgent.getInstance().offsetYForAdBanner;
	}

	@Override
	public void switchMusic(boolean enable) {

		// Only logs; no audio state is changed here or in switchSound.
		Log.d("Bridge", "switchMusic,enable=" + enable);

	}

	@Override
	public void switchSound(boolean enable) {
		
		Log.d("Bridge", "switchSound, enable=" + enable);

	}

	@Override
	public void showFreeGem(Activity activity) {
		
		Log.d("Bridge", "showFreeGem");
		
		// SDKAgent reports completion at once through BridgeHelper.showFreeGemFinished without
		// using the activity.
		SDKAgent.getInstance().showFreeGem(activity);
	}

	@Override
	public boolean isCT() {
		
		Log.d("Bridge", "isCT");
		
		return SDKAgent.getInstance().isCT;

	}

	@Override
	public void showFreeGemFinished(Activity activity) {
		
		Log.d("Bridge", "showFreeGemFinished");
		
		// This sends the same completion signal that SDKAgent.showFreeGem sends.
		BridgeHelper.showFreeGemFinished();
	}

	@Override
	public void showAdBanner(Activity activity) {
		
		Log.i("Bridge", "showAdBanner ");
		
		SDKAgent.getInstance().showAdBanner(activity);

	}

	@Override
	public void hideAdBanner(Activity activity) {
		
		Log.i("Bridge", "hideAdBanner");
		
		SDKAgent.getInstance().hideAdBanner(activity);

	}

	@Override
	public void showInterstitial(Activity activity) {
		
		Log.i("Bridge", "showInterstitial");
		
		SDKAgent.getInstance().showInterstitial(activity);

	}

	@Override
	public void hideInterstitial(Activity activity) {

		Log.i("Bridge", "hideInterstitial");
		
		SDKAgent.getInstance().hideInterstitial(activity);

	}

	@Override
	public String getUmengKey() {

		Log.d("Bridge", "getUmengKey");
		
		return "YOUR_UMENG_APP_KEY";
	}

	@Override
	public String getUmengChanel() {

		Log.d("Bridge", "getUmengChanel");
		
		return SDKAgent.getInstance().UMengChannel;
	}

	@Override
	public void showMore() {
		
		Log.d("Bridge", "showMore");
		
		SDKAgent.getInstance().showMore();

	}

	@Override
	public boolean ifShowMore() {

		Log.d("Bridge", "ifShowMore");
		
		return SDKAgent.getInstance().isShowMore;
	}

	@Override
	public void finishApp() {

		Log.d("Bridge", "finishApp");
		
		// Ends the whole process, not just the activity.
		SDKAgent.getInstance().finishApp();
	}

}
