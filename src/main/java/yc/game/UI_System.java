/*
 * Builds the shop's item table once, when the class loads; a purchase hands these same instances
 * to the hero.
 */
package yc.game;

/**
 * 商城界面的数据.
 */
public class UI_System {

	// 商城物品[类型][序号]：第0行五把枪，第1行五件甲，顺序同 MessageSMS.STR_SMSNAME
	public static final CGoods[][] shangchengGood = new CGoods[2][5];

	static {
		for (short i = 0; i < 5; i++) {
			// Type 1 goes in row 0 and type 2 in row 1, and each id from 0 to 4 matches its
			// column.
			shangchengGood[0][i] = CGoods.createGoods((short) 1, i, null);
			shangchengGood[1][i] = CGoods.createGoods((short) 2, i, null);
		}
	}
}
