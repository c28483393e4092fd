/*
 * Checks the billing callbacks and message dialogs outside a purchase. Each test starts CHCQAPP,
 * idles the main looper so the startup progress box is already dismissed, and keeps that box to
 * reshow it. System.out is captured because the callbacks report their results there, and @After
 * puts the real stream back so later tests print normally.
 */
package yc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import yc.chcqydmm.app.CHCQAPP;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

	private CHCQAPP activity;
	private Dialog progress;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void startApp() throws Exception {
		activity = Robolectric.buildActivity(CHCQAPP.class).create().get();
		// Idling before getLatestDialog means the startup box has already closed, so a test
		// reshows it to see a callback close it again.
		shadowOf(Looper.getMainLooper()).idle();
		progress = ShadowDialog.getLatestDialog();
		// Redirected only after startup, so only output from the test body is captured; autoflush
		// and UTF-8 match the decoding in printedLine.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	private String printedLine() throws Exception {
		// trim drops the println line ending, and reset makes each call return only what was
		// printed since the previous call.
		String line = printed.toString("UTF-8").trim();
		printed.reset();
		return line;
	}

	@Test
	public void moreGamesOpensTheLink() {
		// Expects an ACTION_VIEW intent started from the activity made in setup, read back through
		// that activity's shadow.
		MessageSMS.doMoregame();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wapgame.189.cn/hd/yx?CAF=20110041", intent.getDataString());
	}

	@Test
	public void queryAndUnsubscribeAnswersArePrintedAndCloseProgress() throws Exception {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("LeftDay", "30");
		params.put("OrderId", "A1");
		params.put("Paycode", " ");
		progress.show();
		// Code 101 is QUERY_BOUGHT in the stub; the expected line holds LeftDay and OrderId but
		// nothing from the blank Paycode.
		listener.onQueryFinish(101, params);
		assertEquals("查询成功,该商品已购买,剩余时间 ： 30,OrderID ： A1", printedLine());
		// Checked with no looper idle, so the query callback closes the box directly, unlike the
		// startup dismissal.
		assertFalse(progress.isShowing());

		// Any other code prints the stub's reason text, and the callback must cope with null
		// params.
		listener.onQueryFinish(Purchase.NOT_PAID, null);
		assertEquals("查询结果：" + Purchase.getReason(Purchase.NOT_PAID), printedLine());

		progress.show();
		// Unsubscribing prints its reason and, like the query, closes the box at once.
		listener.onUnsubscribeFinish(Purchase.NOT_PAID);
		assertEquals("退订结果：" + Purchase.getReason(Purchase.NOT_PAID), printedLine());
		assertFalse(progress.isShowing());
	}

	@Test
	public void messageDialogClosesOnOk() {
		IAPHandler handler = new IAPHandler(activity);
		handler.showDialog("提示", "购买成功");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("购买成功", shadowOf(dialog).getMessage().toString());
		// AlertDialog delivers button clicks through its handler, so the looper is idled before
		// the dismissal is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// A null message is shown as "Undefined error" rather than left blank.
		handler.showDialog("提示", null);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Undefined error", shadowOf(dialog).getMessage().toString());
	}
}
