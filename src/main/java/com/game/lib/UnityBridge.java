/*
 * Static facade that forwards each call to the IBridge and activity stored by init;
 * XRunnerActivity.onCreate performs that init, and any call before it throws a
 * NullPointerException on the null bridge or activity. Query methods and the purchase, sound, more
 * and exit calls run on the caller's thread and return the bridge's answer directly. The ad and
 * free-gem methods instead post to the activity's UI thread, return before the work runs, and
 * catch and print any exception so it does not escape the posted runnable.
 */
package com.game.lib;

import android.app.Activity;

public class UnityBridge {
	
	private static Activity _activity;
	private static IBridge _bridge;
	
	/**
	 * A later call replaces both stored references.
	 */
	public static void init(Activity activity, IBridge bridge)
	{
		_activity = activity;
		_bridge = bridge;
	}
    
    public static boolean isDeploy()
	{
		return _bridge.isDeploy();
	}
	
	public static void finishApp(){
		
		_bridge.finishApp();
		
	}
    
    public static final String getPurchaseConfig()
    {
    	return _bridge.getPurchaseConfig();
    }
    
    public static void buyItem(String id)
    {
    	_bridge.buyItem(id);
    }
    
    
	public static int getOffsetYForAdBanner(){
		
		return _bridge.getOffsetYForAdBanner();
		
	}
	
	public static void switchMusic(boolean enable)
	{		
		_bridge.switchMusic(enable);
	}
	public static void switchSound(boolean enable)
	{
		_bridge.switchSound(enable);
	}
	public static int getFreeGemCount()
	{
		return _bridge.getFreeGemCount();
	}
	public static int getFreeReviveCount()
	{
		return _bridge.getFreeReviveCount();
	}
	
	public static void showAdBanner()
	{
		// runOnUiThread runs the task at once when already on the UI thread, otherwise queues it.
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				try{
					_bridge.showAdBanner(_activity);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	public static void hideAdBanner()
	{
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				try{
					_bridge.hideAdBanner(_activity);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	public static void showInterstitial()
	{
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				try{
					_bridge.showInterstitial(_activity);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	public static void hideInterstitial()
	{
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				try{
					_bridge.hideInterstitial(_activity);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	public static void showFreeGem()
	{
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				try{
					_bridge.showFreeGem(_activity);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	
	public static boolean isCT() {
		return _bridge.isCT();
	}

	public static String getUmengKey() {
		return _bridge.getUmengKey();
	}

	public static String getUmengChanel() {
		return _bridge.getUmengChanel();
	}

	public static void showMore() {
		_bridge.showMore();
	}
	
	public static boolean ifShowMore() {
		return _bridge.ifShowMore();
	}
	
}
