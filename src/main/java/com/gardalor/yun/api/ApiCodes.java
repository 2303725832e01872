/*
 * Holds 28 int constants named CODE_1 to CODE_28, each equal to its own suffix. Because they sit
 * in an interface, an implementing class can use them unqualified. They are plain ints of the kind
 * the request methods take as the code echoed back in Message.what.
 */
package com.gardalor.yun.api;

public interface ApiCodes {
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_23 = 23;
    int CODE_24 = 24;
    int CODE_25 = 25;
    int CODE_26 = 26;
    int CODE_27 = 27;
    int CODE_28 = 28;
}
