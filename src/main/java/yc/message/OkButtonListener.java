/*
 * Click handler for the message dialog's positive button; a click only dismisses that dialog, as
 * CallbacksTest.messageDialogClosesOnOk checks.
 */
package yc.message;

import android.content.DialogInterface;

/**
 * 提示对话框的确定按钮：关闭对话框.
 */
public class OkButtonListener implements DialogInterface.OnClickListener {

	public OkButtonListener(IAPHandler handler) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
