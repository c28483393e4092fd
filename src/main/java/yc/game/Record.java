/*
 * Writes one save slot to the activity's private files and needs YiCaiGameActivity.hostActivity to
 * be set first.
 */
package yc.game;

import android.content.Context;

import com.yc.framework.core.YiCaiGameActivity;

import java.io.DataOutputStream;
import java.io.IOException;

import yc.message.MessageSMS;

/**
 * 存档：每条记录按存档位写入应用的私有存储.
 */
public class Record {

	public static int RECORD_CUR_ID = 0;

	/**
	 * "RMS_SJF_SMS" 存已购买的物品，其余记录存金钱、玄铁与主角等级.
	 */
	public static void saveToRMS(String name, int slot) {
		try {
			// The file name is the name plus "_" plus the slot, so "RMS_SJL_ROL_HD2" with slot 0
			// gives "RMS_SJL_ROL_HD2_0"; MODE_PRIVATE replaces the earlier contents.
			DataOutputStream out = new DataOutputStream(YiCaiGameActivity.hostActivity
					.openFileOutput(name + "_" + slot, Context.MODE_PRIVATE));
			try {
				if (name.equals("RMS_SJF_SMS")) {
					// Bought flags are written row by row with no lengths, so a reader must
					// already know the shape of hasBuy.
					for (boolean[] row : MessageSMS.hasBuy) {
						for (boolean bought : row) {
							out.writeBoolean(bought);
						}
					}
				} else {
					// Written in the order money, mojin, level, and a reader must read the ints
					// back in that same order.
					out.writeInt(CGame.totalMoney);
					out.writeInt(CGame.totalMojin);
					out.writeInt(CGame.curHero.level);
				}
			} finally {
				// The stream is closed in finally even when a write fails; an IOException is
				// printed and not rethrown.
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
