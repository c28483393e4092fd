/*
 * Runs the in-game shop for three rows of goods, indexed [type][index]: weapons (type 0), armour
 * (type 1) and function items (type 2). sendMessage stores the chosen pair in SMS_TYPE and
 * SHOP_INDEX. For function items it then starts a Billing request with that item's pay code; for
 * weapons and armour it takes gold from CGame.totalMoney and sets Billing.sms_value to 100.
 * checkReslut is then polled: when Billing.getResult() is 100 it grants the stored pair through
 * doSMSReslut. doSMSReslut applies the reward, marks one-time items as bought, shows a success tip
 * and saves records.
 */
package yc.message;

import com.yc.framework.core.YiCaiGameActivity;

import yc.game.AchievementRecord;
import yc.game.CGame;
import yc.game.CGoods;
import yc.game.Key;
import yc.game.Record;
import yc.game.UI_System;
import yc.soundmanager.SoundManage;

public class MessageSMS {
    public static final int TYPE_WEAPON1 = 0;
    public static final int TYPE_WEAPON2 = 1;
    public static final int TYPE_WEAPON3 = 2;
    public static final int TYPE_WEAPON4 = 3;
    public static final int TYPE_WEAPON5 = 4;
    public static final int TYPE_LORICAE1 = 0;
    public static final int TYPE_LORICAE2 = 1;
    public static final int TYPE_LORICAE3 = 2;
    public static final int TYPE_LORICAE4 = 3;
    public static final int TYPE_LORICAE5 = 4;
    public static final int TYPE_XUANTIE = 0;
    public static final int TYPE_MONEY = 1;
    public static final int TYPE_LEVELUP = 2;
    public static final int TYPE_MOHUA = 3;
    public static final int TYPE_RESUME = 4;
    public static final int TYPE_FUHUO = 5;
    public static final int TYPE_BUYITEM = 6;
    public static final int TYPE_BUYGAME = 7;
    public static final int shangchengType_weapon = 0;
    public static final int shangchengType_loricae = 1;
    public static final int shangchengType_function = 2;
    public static int shangchengType = 0;
    public static final String[][] STR_SMSTIPShow;
    public static final String[][] STR_SMSTIP;
    public static final String[][] STR_SMSNAME;
    public static final String[][] STR_SUCCESS;
    /**
     * Pending purchase written by sendMessage and read by checkReslut; both stay -1 until the
     * first accepted sendMessage.
     */
    public static int SMS_TYPE = -1;
    public static int SHOP_INDEX = -1;
    /**
     * True marks items that can be bought again. Every weapon and armour entry is false, so each
     * can be bought once. In row 2, only indices 3, 4 and 7 are one-time.
     */
    public static final boolean[][] CouldBugAgian;
    /**
     * Set by doSMSReslut for one-time items; sendMessage refuses a second purchase of any item
     * marked here.
     */
    public static boolean[][] hasBuy;
    /**
     * Rows 0 and 1 are gold costs that sendMessage deducts from totalMoney. Row 2 matches the
     * prices quoted in the STR_SMSTIP prompts.
     */
    public static final int[][] smsPrice;
    private static final String[][] smsCodes;
    public static int allConsume;

    public MessageSMS() {
    }

    /**
     * Requests function item 7. That item is one-time, so once bought, another call only shows the
     * already-bought tip.
     */
    public static void callBuyGame() {
        sendMessage(shangchengType_function, TYPE_BUYGAME);
    }

    /**
     * Must follow sendMessage, since it grants whatever pair was stored last. sms_value is reset
     * to 0 before the reward is applied.
     */
    public static void checkReslut() {
        if (Billing.getResult() == 100) {
            Billing.sms_value = 0;
            doSMSReslut(SMS_TYPE, SHOP_INDEX);
        }

    }

    public static void doMoregame() {
        Billing.doMoreGame();
    }

    /**
     * Weapons and armour add UI_System.shangchengGood[type][index] as equipment. Function indices
     * 3 and 4 have no branch: their only effect is the hasBuy flag, which hasBuyMohua and
     * hasBuyResume read.
     */
    public static void doSMSReslut(int type, int index) {
        if (type == shangchengType_weapon) {
            CGame.curHero.addAEquip(UI_System.shangchengGood[type][index], false, null);
        }

        if (type == shangchengType_loricae) {
            CGame.curHero.addAEquip(UI_System.shangchengGood[type][index], false, null);
        }

        if (type == shangchengType_function) {
            if (index == TYPE_XUANTIE) {
                CGame.totalMojin += 500;
            }

            if (index == TYPE_MONEY) {
                CGame.totalMoney += 5000;
            }

            if (index == TYPE_LEVELUP) {
                CGame.curHero.LevelUp(5);
            }

            // Revive: property[4] is refilled from property[5] and property[2] from property[3].
            // Two hero flags are cleared, the hero is put into state 17, the game returns to state
            // 4, and music resumes.
            if (index == TYPE_FUHUO) {
                Key.initKey();
                CGame.curHero.clearFlag(16384);
                CGame.curHero.clearFlag(8192);
                CGame.curHero.property[4] = CGame.curHero.property[5];
                CGame.curHero.property[2] = CGame.curHero.property[3];
                CGame.curHero.setState((short)17);
                CGame.setState((byte)4);
                SoundManage.resumeMusic();
            }

            if (index == TYPE_BUYITEM) {
                CGoods goods = CGoods.createGoods((short)0, (short)4, null);
                CGame.curHero.addItem(goods, 20, false);
                CGame.setState((byte)4);
            }

            if (index == TYPE_BUYGAME) {
                CGame.curHero.baseInfo[8] = 520;
                hasBuy[2][7] = true;
                CGame.totalMoney += 500;
                CGame.setState((byte)4);
            }
        }

        // Example: buying weapon 2 finds CouldBugAgian[0][2] false and sets hasBuy[0][2], so a
        // later sendMessage(0, 2) shows "已经购买".
        if (!CouldBugAgian[type][index]) {
            hasBuy[type][index] = true;
        }

        CGame.tipToShow = STR_SUCCESS[type][index];
        // A revive tip goes through the addTips queue; every other success sets isShowTip to show
        // tipToShow.
        if (index == TYPE_FUHUO && type == shangchengType_function) {
            CGame.addTips(CGame.tipToShow);
        } else {
            CGame.isShowTip = true;
        }

        AchievementRecord.updatePersonalRecord((byte)8);
        AchievementRecord.updatePersonalRecord((byte)3);
        Record.saveToRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID);
        // After a revive, only the SMS record is saved; every other purchase also saves the second
        // record.
        if (index != TYPE_FUHUO || type != shangchengType_function) {
            Record.saveToRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
        }

    }

    public static boolean hasBuyGame() {
        return hasBuy[2][7];
    }

    public static boolean hasBuyMohua() {
        return hasBuy[2][3];
    }

    public static boolean hasBuyResume() {
        return hasBuy[2][4];
    }

    /**
     * Returns false when a level-up is refused at max level or the item is already bought. Returns
     * true once billing has started or the gold step has run, even when gold was short. A refused
     * max-level request leaves SMS_TYPE and SHOP_INDEX unchanged.
     */
    public static boolean sendMessage(int type, int index) {
        boolean result = false;
        if (type == shangchengType_function && index == TYPE_LEVELUP && CGame.curHero.isMaxLevel()) {
            CGame.addTips("等级已满");
        } else {
            SMS_TYPE = type;
            SHOP_INDEX = index;
            if (type == 2) {
                if (CouldBugAgian[type].length > 0) {
                    // Repeatable function items skip the hasBuy check and always start billing.
                    if (CouldBugAgian[type][index]) {
                        Billing.sendMessage(YiCaiGameActivity.hostActivity, smsCodes[type][index], 1);
                        return true;
                    }

                    if (CouldBugAgian[type][index] || hasBuy[type][index]) {
                        CGame.addTips("已经购买");
                        return result;
                    }

                    Billing.sendMessage(YiCaiGameActivity.hostActivity, smsCodes[type][index], 1);
                    return true;
                }
            } else if (CouldBugAgian[type].length - 1 > 0) {
                if (CouldBugAgian[type][index]) {
                    // Example: weapon 1 costs 5000. With 6000 gold, 1000 remains and sms_value
                    // becomes 100. With 4000 gold, only the "金钱不足" tip appears and nothing is
                    // deducted.
                    if (CGame.totalMoney >= smsPrice[type][index]) {
                        CGame.totalMoney -= smsPrice[type][index];
                        Billing.sms_value = 100;
                    } else {
                        CGame.addTips("金钱不足");
                    }

                    return true;
                }

                if (CouldBugAgian[type][index] || hasBuy[type][index]) {
                    CGame.addTips("已经购买");
                    return result;
                }

                // Same gold step as the repeatable case, reached only for items not yet in hasBuy.
                if (CGame.totalMoney >= smsPrice[type][index]) {
                    CGame.totalMoney -= smsPrice[type][index];
                    Billing.sms_value = 100;
                } else {
                    CGame.addTips("金钱不足");
                }

                return true;
            }

            result = true;
        }

        return result;
    }

    static {
        // STR_SMSTIPShow holds item descriptions, STR_SMSTIP holds the confirmation prompts with
        // prices, and both follow the same [type][index] layout as the other tables.
        STR_SMSTIPShow = new String[][]{{"天龙破城枪。攻击100，暴击10，特效眩晕。", "霹雳锐锋枪。攻击120，暴击12。", "龙胆风牙枪。攻击150，暴击15。", "幽冥玄火枪。攻击180，暴击20，特效眩晕。", "霸王烈焰枪。攻击210，暴击25，特效燃烧。"}, {"腾龙甲。防御30，生命加成150。。", "雷霆甲。防御40，回避10，生命加成150。", "刑天甲。防御50，回避15，生命加成200。", "玄火甲。防御50，生命加成300。", "七海蛟龙甲。防御50，回避20，生命加成450。"}, {"立即获得500枚玄铁晶石。", "立即获得5000金币。", "立即连升5级。", "魔神降临。魔化值的消耗速度减半，恢复速度加倍。", "活力恢复，生命和怒气的恢复速度翻倍。", "立即复活项羽，仅需2元", "立即获得20瓶天仙玉露（生命+500）。", "恭喜您成功通关游戏试玩关卡，只需4元购买正版，开启魔王变身，经历垓下之战等著名战役，体验一代霸王项羽传奇一生，我们将会赠送您500金钱以感谢您的支持，您的支持将是我们最大的动力。"}};
        STR_SMSTIP = new String[][]{{"购买天龙破城枪。攻击100，暴击10，特效眩晕。需花费2000金。", "购买霹雳锐锋枪。攻击120，暴击12，需花费5000金。", "购买龙胆风牙枪。攻击150，暴击15，需花费10000金。", "购买幽冥玄火枪。攻击180，暴击20，特效眩晕。需花费15000金。", "购买霸王烈焰枪。攻击210，暴击25，特效燃烧。需花费20000金。"}, {"购买腾龙甲。防御30，生命加成150。需花费2000金。", "购买雷霆甲。防御40，回避10，生命加成150。需花费5000金。", "购买刑天甲。防御50，回避15，生命加成200。需花费10000金。", "购买玄火甲。防御50，生命加成300。需花费15000金。", "购买七海蛟龙甲。防御50，回避20，生命加成450。需花费20000金。"}, {"立即获得500枚玄铁晶石，点击确定将会发送一条5元短信，不含通信费", "立即获得5000金币，点击确定将会发送一条5元短信，不含通信费", "立即连升5级，点击确定将会发送一条5元短信，不含通信费", "购买魔神降临，点击确定将会发送一条10元短信，不含通信费", "购买活力恢复，点击确定将会发送一条10元短信，不含通信费", "立即复活项羽，点击确定将会发送一条2元短信，不含通信费", "立即获得20个补血药品，点击确定将会发送一条5元短信，不含通信费", "恭喜您成功通关游戏试玩关卡，只需4元购买正版，开启魔王变身，经历垓下之战等著名战役，体验一代霸王项羽传奇一生，我们将会赠送您500金钱以感谢您的支持，您的支持将是我们最大的动力。"}};
        STR_SMSNAME = new String[][]{{"天龙破城枪", "霹雳锐锋枪", "龙胆风牙枪", "幽冥玄火枪", "霸王烈焰枪"}, {"腾龙甲", "雷霆甲", "刑天甲", "玄火甲", "七海蛟龙甲"}, {"玄铁晶石", "富甲天下", "连升5级", "魔神降世", "活力恢复", "复活", "药水", "硬卡"}};
        STR_SUCCESS = new String[][]{{"天龙破城枪购买成功", "霹雳锐锋枪购买成功", "龙胆风牙枪购买成功", "幽冥玄火枪购买成功", "霸王烈焰枪购买成功"}, {"腾龙甲购买成功", "雷霆甲购买成功", "刑天甲购买成功", "玄火甲购买成功", "七海蛟龙甲购买成功"}, {"购买玄铁成功", "购买金钱成功", "恭喜购买成功，人物等级已经提升5级", "魔化消耗减半,恢复加倍", "快速回复", "复活成功", "购买药水成功", "恭喜购买成功，继续畅游精彩冒险之旅"}};
        // Row 2 has eight entries, one per function index from TYPE_XUANTIE to TYPE_BUYGAME.
        CouldBugAgian = new boolean[][]{new boolean[5], new boolean[5], new boolean[]{true, true, true, false, false, true, true, false}};
        hasBuy = new boolean[][]{new boolean[5], new boolean[5], new boolean[8]};
        smsPrice = new int[][]{{2000, 5000, 10000, 15000, 20000}, {2000, 5000, 10000, 15000, 20000}, {5, 5, 5, 10, 10, 2, 5, 4}};
        // Billing pay codes for the function shop items
        smsCodes = new String[][]{new String[0], new String[0], {"PAYCODE_ITEM_0", "PAYCODE_ITEM_1", "PAYCODE_ITEM_2", "PAYCODE_ITEM_3", "PAYCODE_ITEM_4", "PAYCODE_ITEM_5", "PAYCODE_ITEM_6", "PAYCODE_ITEM_7"}};
    }
}
