/*
 * Process-wide static game state read and changed by the shop and save code; a tip reaches the
 * player either at once through tipToShow and isShowTip, or queued in tips.
 */
package yc.game;

import java.util.Vector;

/**
 * 游戏的全局状态：主角、金钱、玄铁、提示与游戏状态.
 */
public class CGame {

	public static CHero curHero;
	public static int totalMoney;
	public static int totalMojin;

	public static String tipToShow;
	public static boolean isShowTip;
	// 排队等待显示的提示
	public static final Vector<String> tips = new Vector<String>();

	public static byte gameState;

	/**
	 * Appends at the end, so queued tips keep their order, and Vector synchronizes the append.
	 */
	public static void addTips(String tip) {
		tips.addElement(tip);
	}

	public static void setState(byte state) {
		gameState = state;
	}
}
