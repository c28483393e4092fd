/*
 * Plain item record; createGoods sets only type and id, so a new item starts with count 0 and the
 * count given to addItem becomes its stack size.
 */
package yc.game;

/**
 * 物品：种类(0 道具，1 枪，2 甲)、编号与数量.
 */
public class CGoods {

	public short type;
	public short id;
	public int count;

	public static CGoods createGoods(short type, short id, Object extra) {
		CGoods goods = new CGoods();
		goods.type = type;
		goods.id = id;
		return goods;
	}
}
