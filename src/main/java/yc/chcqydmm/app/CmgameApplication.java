/*
 * Application subclass whose only startup work is binding native code before other components run.
 */
package yc.chcqydmm.app;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		//加载自定义的 megjb 本地库
		System.loadLibrary("megjb");
	}
}
