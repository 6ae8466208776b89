/*
 * Holds one purchasable item: the id the game uses, the pay code handed to the payment SDK, and an
 * optional price, name and description. Only the pay code can change after construction.
 */
package com.game;

public class PropItem {
	
	private String itemId;		// 游戏道具ID
	private String payCode;		// 计费点	
	private int price;			// 道具价格	
	private String itemName;	// 道具名
	private String itemDesc;	// 道具描述
	
	/**
	 * SDKAgent.init uses this form for every item, so those items have price 0 and a null name and
	 * description.
	 */
	public PropItem(String itemId, String payCode) {
		this.itemId = itemId;
		this.payCode = payCode;
	}
	
	public PropItem(String itemId, String payCode, int price) {
		this.itemId = itemId;
		this.payCode = payCode;
		this.price = price;
	}
	
	public PropItem(String itemId, String payCode, int price, String itemName, String itemDesc) {
		this.itemId = itemId;
		this.payCode = payCode;
		this.price = price;
		this.itemName = itemName;
		this.itemDesc = itemDesc;
	}
	
	public String getPayCode() {
		return payCode;
	}
	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
	public String getItemId() {
		return itemId;
	}
	
	public int getPrice() {
		return price;
	}
	
	public String getItemName() {
		return itemName;
	}
	
	public String getItemDesc() {
		return itemDesc;
	}
	
}
