/*
 * Wraps the purchase SDK behind static state: the constructor reads a stored pay code and product
 * count from the "data" preferences, creates the handler and listener, then sets the app info and
 * initializes the shared Purchase instance. sendMessage places an order through that instance and
 * listener, so the constructor must run first or purchase is null. The order outcome arrives later
 * in IAPListener, which writes sms_value, and getResult lets callers poll it.
 */
package yc.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yc.framework.core.YiCaiGameActivity;

import mm.purchasesdk.Purchase;

public class Billing {

	// 短信发送成功与否的判定结果
	public static final byte INITIAL = 0; // 初始值
	public static final byte DEALWITH = 50; // 短信在发送过程中
	public static final byte SUCCEED = 100; // 短信发送成功
	public static final byte FAIL = -1; // 短信发送失败

	/**
	 * Set to SUCCEED or FAIL by IAPListener.onBillingFinish and returned by getResult.
	 */
	public static byte sms_value = INITIAL;

	// cmcc
	public static Purchase purchase;
	private static IAPListener listener;
	private static String paycode;
	private static int productNum;

	public Billing(Activity activity) {

		IAPHandler iapHandler = new IAPHandler(activity);
		paycode = YiCaiGameActivity.hostActivity.getSharedPreferences(
				"data", 0).getString("Paycode", "000000000000");
		productNum = YiCaiGameActivity.hostActivity.getSharedPreferences(
				"data", 0).getInt("ProductNUM", 1);
		listener = new IAPListener(activity, iapHandler);

		// 初始化购买请求对象
		purchase = Purchase.getInstance();
		// 设置appinfo
		try {
			purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 初始化计费代码
		try {
			purchase.init(activity, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parameters shadow the stored paycode and productNum fields, so the preference values are
	 * not used for orders.
	 */
	public static void sendMessage(Context context, String paycode,
			int productNum) {

		try {
			purchase.order(context, paycode, productNum, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doMoreGame() {
		Uri uri = Uri
				.parse("http://wapgame.189.cn/hd/yx?CAF=20110041");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		YiCaiGameActivity.hostActivity.startActivity(it);
	}

	public static byte getResult() {
		return sms_value;
	}
	
	
}
