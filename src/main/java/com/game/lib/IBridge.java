/*
 * Contract between the static UnityBridge facade and the game's platform code, implemented by
 * Bridge. UnityBridge calls the Activity-taking ad and free-gem methods on the UI thread with the
 * activity given to its init; buyFinish and showFreeGemFinished are not called by UnityBridge.
 */
package com.game.lib;

import android.app.Activity;

public interface IBridge {
	
	public boolean isDeploy();
	
	public String getUmengKey();
	
	public String getUmengChanel();
	
	public String getPurchaseConfig();
	
	public void buyItem(String id);
	
	public void buyFinish(String id);
	
	public int getFreeReviveCount();
	
	public int getFreeGemCount();
	
	public int getOffsetYForAdBanner();
	
	public void switchMusic(boolean enable);
	
	public void switchSound(boolean enable);
	
	public void showFreeGem(Activity activity);
	
	public void showFreeGemFinished(Activity activity);
	
	public boolean isCT();
	
	public void showAdBanner(Activity activity);
	
	public void hideAdBanner(Activity activity);
	
	public void showInterstitial(Activity activity);
	
	public void hideInterstitial(Activity activity);
	
	public void showMore();
	
	public boolean ifShowMore();
	
	public void finishApp();
}
