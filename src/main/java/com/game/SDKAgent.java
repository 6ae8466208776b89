/*
 * Holds the app's fixed feature flags and counts as constant fields of a lazily created singleton,
 * and runs the in-app purchase flow. init must run first: it stores the GameActivity, calls
 * MsMatrix.init and builds the static table mapping game item ids to pay codes. purchaseItem looks
 * an id up in that table, records it in static fields and calls MsMatrix.MSPay on the UI thread.
 * The listener's payResult then reports the recorded id back through BridgeHelper.buyFinish, also
 * on the UI thread. The ad, more-games and lifecycle methods do nothing.
 */
package com.game;

import android.app.Activity;
import android.util.Log;

import com.game.lib.BridgeHelper;
import com.game.lib.GameActivity;
import com.sdk.MsMatrix;

public class SDKAgent {
	
	public final String UMengChannel = "当乐";
	public final boolean isDeploy = false;
	public final boolean isShowMore = false;
	public final boolean isCT = false;
	public final int freeReviveCount = 1;
	public final int freeGemCount = 2;
	public final int offsetYForAdBanner = 10;
	
	private static GameActivity activity_instance;
	private static SDKAgent agent;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SDKAgent getInstance()
	{
		if (agent == null) {
			agent = new SDKAgent();
		}
		return agent;
	}
	
	public void showMore()
	{
		
	}
	
	public void finishApp(){
		
		// The process ends immediately, so no further activity callbacks run.
		android.os.Process.killProcess(android.os.Process.myPid());
		
	}
	
	public void showFreeGem(Activity activity)
	{
		BridgeHelper.showFreeGemFinished();
	}
	
	public void showAdBanner(Activity activity)
	{

	}
	
	public void hideAdBanner(Activity activity){
		
	}
	
	public void showInterstitial(Activity activity)
	{
	
	}
	
	public void hideInterstitial(Activity activity)
	{
		
	}
	
	public void init(GameActivity context) {
		
		activity_instance = context;	
		MsMatrix.init(activity_instance);
		msPayListener = new MSIAPListener();
		// There are four entries: the three coin-pack ids from Bridge.getPurchaseConfig plus a
		// revive item. mItemCnt bounds the lookup loop.
		mItemCnt = 4;	
		propItems = new PropItem[mItemCnt];
		propItems[0] = new PropItem("xrunner1", "Ms001");
		propItems[1] = new PropItem("xrunner2", "Ms002");
		propItems[2] = new PropItem("xrunner3", "Ms003");
		propItems[3] = new PropItem("revive",	"Ms004");		
	}
	
	public void onStart()
	{
	
	}
	
	public void onDestroy()
	{

	}
	
	public void onStop() {
		
	}
	
	public void onPause() {
		
	}

	public void onResume() {
		
	}

	public static PropItem[] propItems;
	public static PropItem curPropItem;	
	private static MSIAPListener msPayListener;
	private static int mItemCnt;
	public static String mitemId;

	public void purchaseItem(String itemId)
	{
		Log.d("Bridge", "itemId:" + itemId);

		// Kept static because payResult reads mitemId later to report which item was bought. A
		// second purchase started before the first result arrives overwrites it.
		mitemId = itemId;
		curPropItem = getItemById(mitemId);
		Log.d("Bridge", "mitemId:" + mitemId + ";curPropItem:" + (curPropItem != null ? curPropItem.getPayCode() : null));
		if (null != curPropItem) {
			
			// MSPay is called on the UI thread through the activity stored by init.
			activity_instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					MsMatrix.MSPay(curPropItem.getPayCode(), msPayListener);
					
				}
			});
				
		}

	}
	
	// 根据 ItemId 获取对应的计费点信息
	private static PropItem getItemById(String itemId)
	{
		// Linear scan of the first mItemCnt entries that returns the first match by equals, or
		// null if none matches; for example, "revive" yields the item with pay code Ms004.
		for (int i = 0; i < mItemCnt; ++i)
		{
			if (propItems[i].getItemId().equals(itemId))
			{
				return propItems[i];
			}
		}
		return null;
	}
	
	public static class MSIAPListener implements MsMatrix.MSPayListener {
		
		@Override
		public void payResult() {
		
			// payResult has no arguments, so the item reported is whatever purchaseItem last
			// stored in mitemId.
			activity_instance.runOnUiThread(new Runnable() {	
				@Override
				public void run() {
					BridgeHelper.buyFinish(mitemId);
				}
			});		
		}	
	}
}
