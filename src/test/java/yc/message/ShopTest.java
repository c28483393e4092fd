/*
 * Drives whole purchases: sendMessage checks the request and places it, the billing stub answers
 * at once, and checkReslut then applies the stored result to the hero and CGame. Types 0 and 1 are
 * paid from totalMoney and type 2 through the stub, whose answer setPaidForTest picks. Setup
 * zeroes the static state itself, and each test asserts the money, hero fields, tips and log
 * events that follow.
 */
package yc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.Arrays;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import yc.chcqydmm.app.CHCQAPP;
import yc.game.AchievementRecord;
import yc.game.CGame;
import yc.game.CHero;
import yc.game.UI_System;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private CHCQAPP activity;
	private CHero hero;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(CHCQAPP.class).create().get();
		shadowOf(Looper.getMainLooper()).idle();
		hero = CGame.curHero;
		// Bought flags, money, tips, the billing result and the stub's paid flag are static, and
		// onCreate does not reset them, so setup clears them here; only the hero is new, because
		// onCreate replaces curHero.
		for (boolean[] row : MessageSMS.hasBuy) {
			Arrays.fill(row, false);
		}
		CGame.totalMoney = 0;
		CGame.totalMojin = 0;
		CGame.isShowTip = false;
		CGame.tips.clear();
		Billing.sms_value = Billing.INITIAL;
		Purchase.setPaidForTest(false);
	}

	private static void buy(int type, int index) {
		// Purchases run in two steps: sendMessage leaves its outcome in Billing.sms_value and
		// checkReslut applies it, so the helper calls both in turn.
		MessageSMS.sendMessage(type, index);
		MessageSMS.checkReslut();
	}

	private String lastEvent() {
		// Earliest entry under the stub's log tag, which is the first pay event of the test.
		return ShadowLog.getLogsForTag("MobileAgent").get(0).msg;
	}

	@Test
	public void goldShopGrantsTheSpearAndSavesIt() throws Exception {
		// Read before buying because the count is static and may already be nonzero from earlier
		// tests.
		int records = AchievementRecord.personalRecord[8];
		CGame.totalMoney = 6000;
		// The weapon at index 1 costs 5000 here, so 6000 drops to 1000.
		buy(MessageSMS.shangchengType_weapon, MessageSMS.TYPE_WEAPON2);

		assertEquals(1000, CGame.totalMoney);
		// assertSame proves the hero receives the shop's own instance, not a copy.
		assertSame(UI_System.shangchengGood[0][1], hero.equips.get(0));
		assertTrue(MessageSMS.hasBuy[0][1]);
		assertTrue(CGame.isShowTip);
		assertEquals("霹雳锐锋枪购买成功", CGame.tipToShow);
		assertEquals(records + 1, AchievementRecord.personalRecord[8]);
		DataInputStream saved = new DataInputStream(new FileInputStream(
				activity.getFileStreamPath("RMS_SJL_ROL_HD2_0")));
		// Record writes money first, so the first int in slot 0's file is the 1000 left.
		assertEquals(1000, saved.readInt());
		saved.close();
		assertTrue(activity.getFileStreamPath("RMS_SJF_SMS_0").exists());
	}

	@Test
	public void paidSmsShopGrantsEachItem() {
		// With paid answers the stub returns ORDER_OK, which leaves Billing.sms_value at SUCCEED.
		Purchase.setPaidForTest(true);
		hero.property[3] = 300;
		hero.property[5] = 50;
		hero.flag = 16384 | 8192 | 1;
		MessageSMS.sendMessage(2, MessageSMS.TYPE_FUHUO);
		// Checked before checkReslut: the stub calls back inside sendMessage, so the result and
		// the event are already in place.
		assertEquals(Billing.SUCCEED, Billing.sms_value);
		assertEquals("event: paySuccess", lastEvent());
		MessageSMS.checkReslut();
		// The expected values equal those put into property[3] and property[5]; the flag keeps
		// only 1 once 16384 and 8192 are cleared.
		assertEquals(300, hero.property[2]);
		assertEquals(50, hero.property[4]);
		assertEquals(1, hero.flag);
		assertEquals(17, hero.state);
		assertEquals(4, CGame.gameState);
		// The revive tip is queued in tips rather than shown through isShowTip.
		assertEquals(Arrays.asList("复活成功"), CGame.tips);
		assertFalse(CGame.isShowTip);

		buy(2, MessageSMS.TYPE_XUANTIE);
		buy(2, MessageSMS.TYPE_MONEY);
		buy(2, MessageSMS.TYPE_LEVELUP);
		buy(2, MessageSMS.TYPE_MOHUA);
		buy(2, MessageSMS.TYPE_RESUME);
		buy(2, MessageSMS.TYPE_BUYITEM);
		// Totals after one buy of each: mojin 500, money 5000, level 1 raised to 6, and a stack of
		// 20 in the bag.
		assertEquals(500, CGame.totalMojin);
		assertEquals(5000, CGame.totalMoney);
		assertEquals(6, hero.level);
		assertTrue(MessageSMS.hasBuyMohua());
		assertTrue(MessageSMS.hasBuyResume());
		assertEquals(20, hero.bag.get(0).count);

		MessageSMS.callBuyGame();
		MessageSMS.checkReslut();
		assertTrue(MessageSMS.hasBuyGame());
		assertEquals(520, hero.baseInfo[8]);
		// Buying the game adds 500 money, taking 5000 to 5500, and sets baseInfo[8] to 520.
		assertEquals(5500, CGame.totalMoney);
	}

	@Test
	public void unpaidSmsShopGrantsNothing() {
		// The stub's default unpaid answer sets sms_value to FAIL, after which checkReslut changes
		// nothing.
		MessageSMS.callBuyGame();
		assertEquals(Billing.FAIL, Billing.sms_value);
		assertEquals("event: payFail", lastEvent());
		MessageSMS.checkReslut();
		assertFalse(MessageSMS.hasBuyGame());
		assertEquals(0, CGame.totalMoney);
	}

	@Test
	public void refusedPurchasesSendNoOrder() {
		CGame.totalMoney = 1000;
		// sendMessage still returns true for an armor order with too little money; the refusal
		// shows only in the queued tip and the unchanged money.
		assertTrue(MessageSMS.sendMessage(1, MessageSMS.TYPE_LORICAE1));
		MessageSMS.hasBuy[0][0] = true;
		// An already bought weapon and a maxed level are refused with false, and none of the three
		// requests reaches billing, since sms_value stays INITIAL.
		assertFalse(MessageSMS.sendMessage(0, MessageSMS.TYPE_WEAPON1));
		hero.LevelUp(CHero.MAX_LEVEL);
		assertFalse(MessageSMS.sendMessage(2, MessageSMS.TYPE_LEVELUP));
		MessageSMS.checkReslut();
		assertEquals(Arrays.asList("金钱不足", "已经购买", "等级已满"), CGame.tips);
		assertEquals(1000, CGame.totalMoney);
		assertTrue(hero.equips.isEmpty());
		assertEquals(Billing.INITIAL, Billing.sms_value);

		Purchase.setPaidForTest(true);
		buy(2, MessageSMS.TYPE_MOHUA);
		// A one-time item refuses a second order, while XUANTIE can be bought again: two buys at
		// 500 each give 1000.
		assertFalse(MessageSMS.sendMessage(2, MessageSMS.TYPE_MOHUA));
		assertEquals("已经购买", CGame.tips.lastElement());
		buy(2, MessageSMS.TYPE_XUANTIE);
		buy(2, MessageSMS.TYPE_XUANTIE);
		assertEquals(1000, CGame.totalMojin);
	}
}
