/*
 * Handles messages posted by IAPListener on the thread whose looper was current when it was built.
 * Only INIT_FINISH has an effect: it closes the activity's progress dialog, and other codes fall
 * through. showDialog builds an alert with an OK button and uses fixed text when the message is
 * null.
 */
package yc.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import yc.chcqydmm.app.CHCQAPP;

/**
 * 定义一个Handler，由Billing的构造方法创建
 * 
 */
public class IAPHandler extends Handler {
	public IAPHandler(Activity activity) {
		super();
		// The cast throws ClassCastException unless the activity is a CHCQAPP.
		this.activity = (CHCQAPP) activity;
	}

	private CHCQAPP activity;
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			activity.dismissProgressDialog();
			break;
		default:
			break;
		}
	}

	// 弹出对话框提示
	public void showDialog(String title, String message) {
		AlertDialog.Builder builder_result = new AlertDialog.Builder(activity);
		builder_result.setTitle(title);

		builder_result.setMessage(message == null ? "Undefined error" : message);

		builder_result.setPositiveButton("OK", new OkButtonListener(this));

		final AlertDialog dialog = builder_result.create();

		dialog.show();
	}
}
