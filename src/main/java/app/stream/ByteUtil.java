/*
 * Static helpers that convert between ints, shorts and little- or big-endian byte arrays and slice
 * arrays. Others format a millisecond count as minutes and seconds, check external storage and
 * finish an Android Activity, including from a dialog button through FinishOnClickListener.
 */
package app.stream;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;

public class ByteUtil
{
    /**
     * True only when the state string equals MEDIA_MOUNTED; any other state, including a read-only
     * mount, gives false.
     */
    public static boolean isExternalStorageMounted()
    {
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED))
        {
            return false;
        }
        return true;
    }
    // 字节转整型, 取前4个字节, 小端排序
    static public int bytesToInt(byte[] array) {
        int result = 0;
        // Walks from byte 3 down to byte 0, shifting the running value left by 8 each time, so
        // byte 0 ends lowest: {0x01,0x02,0x00,0x00} gives 513. The array needs at least four
        // bytes.
        for (int i = 3; i >= 0; i--) {
            result = (array[i]&0xFF) | (result << 8);
        }
        return result;
    }

    // 字节转整型, 从index开始取n个字节, 小端排序
    static public int bytesToIntN(byte[] array, int index, int n) {
        int result = 0;
        for (int i = index,j=0; i < n+index; i++,j++) {
            // Byte j of the slice is shifted left by 8*j and added, so index 2 and n 2 over an
            // array whose bytes 2 and 3 are 0x10 and 0x01 give 0x0110, which is 272.
            result += (array[i]&0xFF)<<(j*8) ;
        }
        return result;
    }

    static public short bytesToShort(byte[] array,int index,int num) {
        short result = 0;
        for (int i = index, j = 0; i < index + num; i++, j++) {
            int s=(array[i]&0xFF);
            // The shifted value is an int, and the compound assignment narrows it back to short,
            // so bits from a third or later byte shift past 16 and are dropped.
            result += s << (j * 8);
        }
        return result;
    }
    /**
     * 取index处的1个字节
     */
    static public byte getByteAt(byte[] bytes,int index,int num) {
        byte _byte = (byte)bytes[index];
        return _byte;
    }
    static public char getCharAt(byte[] bytes,int index,int num) {
        // The signed byte is sign-extended by the cast, so 0x80 becomes U+FF80 rather than U+0080.
        char _char = (char)bytes[index];

        return _char;
    }

    /**
     * 截取bytes 从index开始长度为num的子数组
     */
    static public byte[] copyRange(byte[] bytes,int index,int num){
        byte [] newBytes = new byte[num];
        // Copies num bytes starting at index into a new array; index plus num must not exceed
        // bytes.length or the read goes out of bounds.
        for(int i = index,j=0; i<index +num ; i++,j++){
            newBytes[j] = (byte)bytes[i];
        }
    return newBytes;
    }

    /**
     * 整型转换成byte数组
     */
    static public byte[] intToBytes(int i) {
        byte[] abyte0 = new byte[4];
        // Little-endian: 0x12345678 gives {0x78,0x56,0x34,0x12}; each byte cast keeps only the low
        // 8 bits after its shift.
        abyte0[0] = (byte) (0xff & i);
        abyte0[1] = (byte) ((0xff00 & i) >> 8);
        abyte0[2] = (byte) ((0xff0000 & i) >> 16);
        abyte0[3] = (byte) ((0xff000000 & i) >> 24);
        return abyte0;
    }
    /**
     * short转换成byte数组
     */
    static public byte[] shortToBytes(short i) {
        byte[] abyte0 = new byte[2];
        abyte0[0] = (byte) (0xff & i);
        abyte0[1] = (byte) ((0xff00 & i) >> 8);
        return abyte0;
    }

    /**
     * byte反序转换成int, 大端转小端或小端转大端
     */
    static public int swapEndian(int value) {
        int a = value;
        byte[] b = new byte[4];
        b[0] = (byte) (a & 0xff);
        b[1] = (byte) ((a & 0xff00) >> 8);
        b[2] = (byte) ((a & 0xff0000) >> 16);
        b[3] = (byte) ((a & 0xff000000) >> 24);

        // Reassembles the four bytes in reverse order, so 0x12345678 becomes 0x78563412, and a
        // second call restores the input.
        return ((b[0] & 0xff) << 24) + ((b[1] & 0xff) << 16) + ((b[2] & 0xff) << 8) + (b[3] & 0xff);
    }

    /**
     * 整型转换成byte数组, 大端排序
     */
    static public byte[] intToBytesBigEndian(int i)
    {
        byte[] result = new byte[4];
        // Big-endian: the most significant byte goes to index 0, so 0x12345678 gives
        // {0x12,0x34,0x56,0x78}.
        result[3] = (byte) (i & 0xFF);
        result[2] = (byte) ((i & 0xFF00) >> 8);
        result[1] = (byte) ((i & 0xFF0000) >> 16);
        result[0] = (byte) ((i & 0xFF000000) >> 24);
        return result;
    }

    /**
     * 格式化时间<br>
     * 每一项若小于10, 前面加零。<br>
     * @param ms 毫秒
     * @return   "分:秒", 分为总分钟数
     */
    public static String formatTime(int ms)
    {
        int hour = ms / 1000 / 60 / 60;
        // Minutes are not reduced modulo 60, so 3,725,000 ms gives min 62 and sec 5, formatted as
        // 62:05.
        int min = ms / 1000 / 60;
        int sec = ms / 1000 % 60 % 60;

        String time = "";
        if (hour >= 10)
        {
            String.valueOf(hour);
        }
        // Values below 10 get a leading zero; values of 100 or more print in full, so the minute
        // part can be longer than two digits.
        if (min < 10)
        {
            time += ("0" + min + ":");
        }
        else
        {
            time += (min + ":");
        }
        if (sec < 10)
        {
            time += ("0" + sec);
        }
        else
        {
            time += sec;
        }
        return time;
    }

    /**
     * 销毁活动
     * @param activity
     */
    public static void finishActivity(Activity activity)
    {
        activity.finish();
    }

    /**
     * 点击后销毁活动
     */
    public static class FinishOnClickListener implements DialogInterface.OnClickListener
    {
        public Activity activity;

        public FinishOnClickListener(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Any button of the dialog finishes the stored activity; the which argument is
            // ignored.
            ByteUtil.finishActivity(activity);
        }
    }
}
