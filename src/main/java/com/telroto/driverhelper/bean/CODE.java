/*
 * Event codes numbered upward from BADGE (0xA00, which is 2560), so ChangeWz is 2561 and
 * Remind3_REFRESH is 2568.
 */
package com.telroto.driverhelper.bean;

public interface CODE {
    int BADGE = 0xA00;
    int ChangeWz = BADGE + 1;
    int ChangeFinance = BADGE + 2;
    int CARD_REFRESH = BADGE + 3;//刷新绑卡
    int PURSE_REFRESH = BADGE + 4;
    int Remind1_REFRESH = BADGE + 5;
    int open_dk = BADGE + 6;
    int chat_list = BADGE + 7;
    int Remind3_REFRESH = BADGE + 8;

}
