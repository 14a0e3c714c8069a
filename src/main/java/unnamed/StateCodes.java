/*
 * Twelve int constants whose names end in their own values; values such as 11 to 13, 15 and 16
 * have no constant.
 */
package unnamed;

public interface StateCodes {
    int STATE_7 = 7;
    int STATE_14 = 14;
    int STATE_3 = 3;
    int STATE_8 = 8;
    int STATE_10 = 10;
    int STATE_9 = 9;
    int STATE_17 = 17;
    int STATE_5 = 5;
    int STATE_2 = 2;
    int STATE_4 = 4;
    int STATE_1 = 1;
    int STATE_6 = 6;
}
