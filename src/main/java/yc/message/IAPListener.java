/*
 * Receives purchase SDK callbacks and turns each status code into a readable result string, which
 * is printed to standard output. Billing results also set Billing.sms_value and log a payFail or
 * paySuccess analytics event. Init results are posted to IAPHandler, which closes the progress
 * dialog. The billing, query and unsubscribe callbacks close the dialog directly. The four apply
 * and download hooks do nothing.
 */
package yc.message;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.chinaMobile.MobileAgent;
import com.yc.framework.core.YiCaiGameActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import yc.chcqydmm.app.CHCQAPP;

/**
 * 定义一个监听器继承OnPurchaseListener
 * 
 */
public class IAPListener implements OnPurchaseListener {

	private CHCQAPP activity;
	private IAPHandler handler;

	private final String tag = "IAPListener";

	public IAPListener(Context context, IAPHandler callback) {
		// The context must be a CHCQAPP, or this cast throws ClassCastException.
		this.activity = (CHCQAPP) context;
		this.handler = callback;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap params) {

		Log.d(tag, "billing finish, status code = " + code);
		// The result starts as the success text and is replaced on failure. On success, each
		// non-blank extra is appended; for example, LeftDay "3" appends ",剩余时间 ： 3". A code of 102
		// or 104 with null params leaves sms_value unchanged, so getResult keeps its previous
		// value.
		String result = "订购结果：订购成功";
		handler.obtainMessage(IAPHandler.BILL_FINISH);
		// 状态码102和104表示订购成功，其余为失败
		if (code != 102 && code != 104) {
			result = "订购结果：" + Purchase.getReason(code);
			//失败代号
			Billing.sms_value=Billing.FAIL;
			MobileAgent.onEvent(YiCaiGameActivity.hostActivity, "payFail");
		} else if (params != null) {
			// 返回的一些额外的参数：剩余单位，订购流水号，订购的paycode，订购的tradeid
			String left = (String) params.get("LeftDay");
			if (null != left && left.trim().length() != 0) {
				result += ",剩余时间 ： " + left;
			}
			String orderID = (String) params.get("OrderId");
			if (null != orderID && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) params.get("Paycode");
			if (null != paycode && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			String tradeID = (String) params.get("TradeID");
			if (null != tradeID && tradeID.trim().length() != 0) {
				result += ",tradeID:" + tradeID;
			}
			String orderType = (String) params.get("OrderType");
			if (null != orderType && orderType.trim().length() != 0) {
				result += ",ORDERTYPE:" + orderType;
			}
			//成功代号
			Billing.sms_value=Billing.SUCCEED;
			MobileAgent.onEvent(YiCaiGameActivity.hostActivity, "paySuccess");
		}
		// The dialog is closed here directly rather than through IAPHandler.
		activity.dismissProgressDialog();
		System.out.println(result);
	}

	/**
	 * 初始化结果回调
	 */
	@Override
	public void onInitFinish(int code) {
		Log.d(tag, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);
		// Sending through the handler runs dismissProgressDialog on the handler's thread.
		// IAPHandler never reads the attached result text.
		Message message = handler.obtainMessage(IAPHandler.INIT_FINISH);
		message.obj = result;
		message.sendToTarget();
	}

	/**
	 * 查询购买情况回调
	 */
	@Override
	public void onQueryFinish(int code, HashMap params) {
		Log.d(tag, "license finish, status code = " + code);
		handler.obtainMessage(IAPHandler.QUERY_FINISH);
		String queryResult = "查询成功,该商品已购买";
		// 状态码101表示已购买
		if (code != 101) {
			queryResult = "查询结果：" + Purchase.getReason(code);
		} else {
			// 返回的一些额外的参数：剩余单位，订购流水号，订购的paycode
			String left = (String) params.get("LeftDay");
			if (null != left && left.trim().length() != 0) {
				queryResult += ",剩余时间 ： " + left;
			}
			String orderID = (String) params.get("OrderId");
			if (null != orderID && orderID.trim().length() != 0) {
				queryResult += ",OrderID ： " + orderID;
			}
			String paycode = (String) params.get("Paycode");
			if (null != paycode && paycode.trim().length() != 0) {
				queryResult += ",Paycode:" + paycode;
			}
		}
		System.out.println(queryResult);
		activity.dismissProgressDialog();
	}

	/**
	 * 退订结果回调
	 */
	@Override
	public void onUnsubscribeFinish(int code) {
		// Unsubscribe only reports the reason text and changes neither sms_value nor the handler.
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		activity.dismissProgressDialog();
	}
}
