/*
 * Groups int constants by a word in each name (STATE, MODE, LEVEL, OPTION, SWITCH, KIND, FORMAT,
 * TYPE, ERROR, FAILURE, COMMAND, MESSAGE), and the number in each name matches the value's
 * magnitude. The same value shows up in several groups, so an int alone cannot say which group it
 * belongs to.
 */
package app.stream;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that uses it; a
 * changed value only reaches those classes after they are recompiled too.
 */
public class StatusCodes {
    /**
     * STATE runs from 0 to 7 and is the only group that contains 0.
     */
    public static final int CODE_STATE_0 = 0;         // 0
    /**
     * MODE runs from 2 to 15 here; MODE_1 is declared further down, which makes the group a
     * gapless 1 to 15.
     */
    public static final int CODE_MODE_2 = 2;         // 2
    /**
     * Together with COMMAND_60 to COMMAND_64 below, this covers 60 to 65.
     */
    public static final int CODE_COMMAND_65 = 65;        // 65
    /**
     * LEVEL covers 1 to 4 and matches STATE_1 to STATE_4 value for value. Java rejects duplicate
     * case labels, so one switch cannot hold equal values from two groups.
     */
    public static final int CODE_LEVEL_1 = 1;
    public static final int CODE_STATE_1 = 1;         // 1
    public static final int CODE_MODE_3 = 3;         // 3
    public static final int CODE_LEVEL_2 = 2;
    public static final int CODE_STATE_2 = 2;         // 2
    public static final int CODE_MODE_4 = 4;         // 4
    public static final int CODE_LEVEL_3 = 3;
    public static final int CODE_STATE_3 = 3;         // 3
    public static final int CODE_MODE_5 = 5;         // 5
    public static final int CODE_LEVEL_4 = 4;
    public static final int CODE_STATE_4 = 4;         // 4
    public static final int CODE_MODE_6 = 6;         // 6
    /**
     * OPTION covers 1 to 3, the same values as SWITCH.
     */
    public static final int CODE_OPTION_1 = 1;
    public static final int CODE_STATE_5 = 5;         // 5
    public static final int CODE_MODE_7 = 7;         // 7
    public static final int CODE_OPTION_2 = 2;
    public static final int CODE_STATE_6 = 6;         // 6
    public static final int CODE_MODE_8 = 8;         // 8
    public static final int CODE_OPTION_3 = 3;
    public static final int CODE_STATE_7 = 7;
    public static final int CODE_MODE_9 = 9;
    public static final int CODE_SWITCH_1 = 1;
    /**
     * ERROR runs from -1 down to -17, and ERROR_101 and ERROR_102 follow further down.
     */
    public static final int CODE_ERROR_1 = -1;
    public static final int CODE_MODE_10 = 10;
    public static final int CODE_SWITCH_2 = 2;
    public static final int CODE_ERROR_2 = -2;
    public static final int CODE_MODE_11 = 11;
    public static final int CODE_SWITCH_3 = 3;
    public static final int CODE_ERROR_3 = -3;
    public static final int CODE_MODE_12 = 12;
    /**
     * KIND covers 1 to 6, the same range as FORMAT.
     */
    public static final int CODE_KIND_1 = 1;
    public static final int CODE_ERROR_4 = -4;
    public static final int CODE_MODE_13 = 13;
    public static final int CODE_KIND_2 = 2;
    public static final int CODE_ERROR_5 = -5;
    public static final int CODE_MODE_14 = 14;         // 14
    public static final int CODE_KIND_3 = 3;         // 3
    public static final int CODE_ERROR_6 = -6;
    public static final int CODE_MODE_15 = 15;         // 15
    public static final int CODE_KIND_4 = 4;
    public static final int CODE_ERROR_7 = -7;
    public static final int CODE_ERROR_101 = -101;
    public static final int CODE_KIND_5 = 5;
    public static final int CODE_ERROR_8 = -8;
    public static final int CODE_ERROR_102 = -102;

    public static final int CODE_KIND_6 = 6;
    public static final int CODE_ERROR_9 = -9;
    /**
     * MESSAGE runs from 103 to 129 with no gaps, so the test code >= 103 && code <= 129 matches
     * exactly this group.
     */
    public static final int CODE_MESSAGE_103 = 103;
    public static final int CODE_FORMAT_1 = 1;
    public static final int CODE_ERROR_10 = -10;
    public static final int CODE_MESSAGE_104 = 104;
    public static final int CODE_FORMAT_2 = 2;
    public static final int CODE_ERROR_11 = -11;
    public static final int CODE_MESSAGE_105 = 105;        // 105
    public static final int CODE_FORMAT_3 = 3;
    public static final int CODE_ERROR_12 = -12;
    public static final int CODE_MESSAGE_106 = 106;
    public static final int CODE_FORMAT_4 = 4;
    public static final int CODE_ERROR_13 = -13;
    public static final int CODE_MESSAGE_107 = 107;
    public static final int CODE_FORMAT_5 = 5;
    public static final int CODE_ERROR_14 = -14;
    public static final int CODE_MESSAGE_108 = 108;        // 108
    public static final int CODE_FORMAT_6 = 6;         // 6
    public static final int CODE_ERROR_15 = -15;
    public static final int CODE_MESSAGE_109 = 109;        // 109
    /**
     * FAILURE_1 to FAILURE_9 equal ERROR_1 to ERROR_9, so an equality test against one also
     * matches the other.
     */
    public static final int CODE_FAILURE_1 = -1;
    public static final int CODE_ERROR_16 = -16;
    public static final int CODE_MESSAGE_110 = 110;        // 110
    public static final int CODE_FAILURE_2 = -2;
    public static final int CODE_ERROR_17 = -17;
    public static final int CODE_MESSAGE_111 = 111;        // 111
    public static final int CODE_FAILURE_3 = -3;
    public static final int CODE_FAILURE_4 = -4;
    public static final int CODE_MESSAGE_112 = 112;        // 112


    public static final int CODE_MESSAGE_113 = 113;
    public static final int CODE_MESSAGE_114 = 114;
    public static final int CODE_MESSAGE_115 = 115;
    public static final int CODE_MESSAGE_116 = 116;
    public static final int CODE_MESSAGE_117 = 117;
    public static final int CODE_MESSAGE_118 = 118;
    public static final int CODE_MESSAGE_119 = 119;
    public static final int CODE_MESSAGE_120 = 120;
    public static final int CODE_MESSAGE_121 = 121;
    public static final int CODE_MESSAGE_122 = 122;
    public static final int CODE_MESSAGE_123 = 123;
    public static final int CODE_MESSAGE_124 = 124;
    public static final int CODE_MESSAGE_125 = 125;
    public static final int CODE_MESSAGE_126 = 126;
    public static final int CODE_MESSAGE_127 = 127;
    public static final int CODE_MESSAGE_128 = 128;
    public static final int CODE_MESSAGE_129 = 129;

    public static final int CODE_MODE_1 = 1;

    /**
     * TYPE covers 1 to 4, and these values overlap every other positive group that starts at 1.
     */
    public static final int CODE_TYPE_1 = 1;
    public static final int CODE_TYPE_2 = 2;
    public static final int CODE_TYPE_3 = 3;
    public static final int CODE_TYPE_4 = 4;

    public static final int CODE_COMMAND_60 = 60;
    public static final int CODE_COMMAND_61 = 61;
    public static final int CODE_COMMAND_62 = 62;
    public static final int CODE_COMMAND_63 = 63;
    public static final int CODE_COMMAND_64 = 64;

    public static final int CODE_FAILURE_5 = -5;
    public static final int CODE_FAILURE_6 = -6;
    public static final int CODE_FAILURE_7 = -7;
    public static final int CODE_FAILURE_8 = -8;
    public static final int CODE_FAILURE_9 = -9;
    /**
     * The only constant below -102, outside every other negative run.
     */
    public static final int CODE_FAILURE_65535 = -65535;
}
