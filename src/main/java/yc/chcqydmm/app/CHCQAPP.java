/*
 * Startup activity that creates a fresh hero, shows a blocking progress box and starts billing;
 * the box stays up until dismissProgressDialog is called, which StartTest shows happening only
 * after queued main-thread work runs.
 */
package yc.chcqydmm.app;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.yc.framework.core.YiCaiGameActivity;

import yc.game.CGame;
import yc.game.CHero;
import yc.message.Billing;

/**
 * 启动Activity：创建主角，显示进度框并初始化计费，初始化完成后由 IAPHandler 关闭进度框.
 */
public class CHCQAPP extends YiCaiGameActivity {

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, so hostActivity already points at this activity while the
		// hero and billing are set up.
		super.onCreate(savedInstanceState);
		// Replaces any previous hero, so every launch starts at level 1 with empty equipment and
		// an empty bag.
		CGame.curHero = new CHero();
		progressDialog = ProgressDialog.show(this, null, "请稍候...", true);
		new Billing(this);
	}

	public void dismissProgressDialog() {
		// Guards against a call before onCreate has made the box and against a repeated call after
		// it is gone.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
