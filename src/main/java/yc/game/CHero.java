/*
 * Hero state kept in CGame.curHero: a level capped at MAX_LEVEL, flag bits, two int arrays and two
 * lists that store the CGoods objects handed in, not copies.
 */
package yc.game;

import java.util.Vector;

/**
 * 主角：等级、标志位、属性、装备与背包.
 */
public class CHero {

	public static final int MAX_LEVEL = 60;

	public int level = 1;
	public int flag;
	public short state;
	public int[] property = new int[6];
	public int[] baseInfo = new int[9];
	public final Vector<CGoods> equips = new Vector<CGoods>();
	public final Vector<CGoods> bag = new Vector<CGoods>();

	// 获得一件装备，其余参数此处未用
	public void addAEquip(CGoods goods, boolean option, Object extra) {
		equips.addElement(goods);
	}

	// 升级，不超过最高等级
	public void LevelUp(int levels) {
		// Clamps at the cap: level 58 with levels 5 gives min(63, 60) = 60.
		level = Math.min(level + levels, MAX_LEVEL);
	}

	public boolean isMaxLevel() {
		return level >= MAX_LEVEL;
	}

	public void clearFlag(int bits) {
		// Clears only the given bits: flag 16384|8192|1 with bits 16384|8192 leaves 1.
		flag &= ~bits;
	}

	public void setState(short state) {
		this.state = state;
	}

	// 放入背包，同种物品叠加数量
	public void addItem(CGoods goods, int count, boolean option) {
		// Items match on type and id; on a match the passed goods is dropped and the existing
		// stack grows, so 10 and then 10 more give 20.
		for (CGoods g : bag) {
			if (g.type == goods.type && g.id == goods.id) {
				g.count += count;
				return;
			}
		}
		// A new stack stores the passed object itself and adds to whatever count it already holds.
		goods.count += count;
		bag.addElement(goods);
	}
}
