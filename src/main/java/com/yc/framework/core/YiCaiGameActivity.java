/*
 * Keeps the most recently created game activity in a static field, so code with no Context of its
 * own, such as Record.saveToRMS, can reach one through it.
 */
package com.yc.framework.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * 游戏的基础Activity，创建时记为 hostActivity，供计费与商城代码使用.
 */
public class YiCaiGameActivity extends Activity {

	public static YiCaiGameActivity hostActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate; any instance created later replaces the earlier one here.
		hostActivity = this;
	}
}
