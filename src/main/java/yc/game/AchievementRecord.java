/*
 * Counts how often each record kind 0 to 15 happened; a kind outside that range throws
 * ArrayIndexOutOfBoundsException.
 */
package yc.game;

/**
 * 个人成就记录：每种记录的次数.
 */
public class AchievementRecord {

	public static final int[] personalRecord = new int[16];

	public static void updatePersonalRecord(byte kind) {
		personalRecord[kind]++;
	}
}
