/*
 * Stand-in for the phone operator's billing kit: the callbacks that yc.message.IAPListener
 * overrides. The kit itself is not rebuilt.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap params);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap params);

	void onUnsubscribeFinish(int code);
}
