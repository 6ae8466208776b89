/*
 * Sends completion messages to the Unity object ComScriptTarget: BuyCoin with the item id, and
 * ShowFreeGemFinished with an empty argument.
 */
package com.game.lib;

import com.unity3d.player.UnityPlayer;

public class BridgeHelper {
	
	public static void buyFinish(String id)
	{
		UnityPlayer.UnitySendMessage("ComScriptTarget", "BuyCoin", id);
	}
	
	public static void showFreeGemFinished()
	{
		UnityPlayer.UnitySendMessage("ComScriptTarget", "ShowFreeGemFinished", "");
	}
}
