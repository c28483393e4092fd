/*
 * Global key state; initKey zeroes every bit, dropping any held key.
 */
package yc.game;

/**
 * 按键状态.
 */
public class Key {

	public static int keyState;

	// 清除按键状态
	public static void initKey() {
		keyState = 0;
	}
}
