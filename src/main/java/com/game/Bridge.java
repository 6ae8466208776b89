/*
 * Implements IBridge for the game: configuration queries return the final fields of the SDKAgent
 * singleton or fixed literals, while purchase, ad, free-gem and exit requests are forwarded to
 * SDKAgent. Results go back to Unity through BridgeHelper, either from here or from SDKAgent's pay
 * listener. XRunnerActivity registers a new instance with UnityBridge, which is the caller of
 * these methods.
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
		
		boolean deploy = SDKAgent.getInstance().isDeploy;
		return deploy;
	}

	@Override
	public String getPurchaseConfig() {

		Log.d("Bridge", "getPurchaseConfig");
		
		// Each id here must match an item id registered in SDKAgent.init, because buyItem with an
		// unknown id finds no pay code and starts no payment; these three ids match the first
		// three registered items.
		String data = "[{\"id\":\"xrunner1\", \"price\":1, \"coin\":3000},"
				+"{\"id\":\"xrunner2\", \"price\":5, \"coin\":16000},"
				+"{\"id\":\"xrunner3\", \"price\":10, \"coin\":40000},]";
		return data;
	}

	@Override
	public void buyFinish(String id) {
		
		Log.d("Bridge", "buyFinish id=" + id);
		// Sends the id to Unity as a BuyCoin message, the same call SDKAgent's pay listener makes
		// when a payment reports its result.
		BridgeHelper.buyFinish(id);

	}

	@Override
	public void buyItem(String id) {
		
		Log.d("Bridge", "but item :" + id);
		
		// Returns before the payment completes; the result reaches Unity later through
		// SDKAgent.MSIAPListener rather than through this class.
		SDKAgent.getInstance().purchaseItem(id);

	}

	@Override
	public int getFreeReviveCount() {
		
		Log.d("Bridge", "getFreeReviveCount");
		
		int count = SDKAgent.getInstance().freeReviveCount;
		return count;
	}

	@Override
	public int getFreeGemCount() {
		
		Log.d("Bridge", "getFreeGemCount");
		
		int count = SDKAgent.getInstance().freeGemCount;
		return count;
	}

	@Override
	public int getOffsetYForAdBanner() {
		
		Log.d("Bridge", "getOffsetYForAdBanner");
		
		int count = SDKAgent.getInstance().offsetYForAdBanner;
		return count;
	}

	@Override
	public void switchMusic(boolean enable) {

		Log.d("Bridge", "switchMusic,enable=" + enable);

	}

	@Override
	public void switchSound(boolean enable) {
		
		Log.d("Bridge", "switchSound, enable=" + enable);

	}

	@Override
	public void showFreeGem(Activity activity) {
		
		Log.d("Bridge", "showFreeGem");
		
		// SDKAgent.showFreeGem sends the finished message to Unity at once, so the game gets its
		// completion during this call.
		SDKAgent.getInstance().showFreeGem(activity);
	}

	@Override
	public boolean isCT() {
		
		Log.d("Bridge", "isCT");
		
		boolean res = SDKAgent.getInstance().isCT;
		return res;

	}

	@Override
	public void showFreeGemFinished(Activity activity) {
		
		Log.d("Bridge", "showFreeGemFinished");
		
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
		
		String umengKey = "YOUR_UMENG_APP_KEY";
		return umengKey;
	}

	@Override
	public String getUmengChanel() {

		Log.d("Bridge", "getUmengChanel");
		
		String channel = SDKAgent.getInstance().UMengChannel;
		return channel;
	}

	@Override
	public void showMore() {
		
		Log.d("Bridge", "showMore");
		
		SDKAgent.getInstance().showMore();

	}

	@Override
	public boolean ifShowMore() {

		Log.d("Bridge", "ifShowMore");
		
		boolean res = SDKAgent.getInstance().isShowMore;
		return res;
	}

	@Override
	public void finishApp() {

		Log.d("Bridge", "finishApp");
		
		// Kills the current process, so nothing after this call runs.
		SDKAgent.getInstance().finishApp();
	}

}
