/*
 * Gathers several unrelated helpers: the app's version and package name, QR encoding and decoding
 * with ZXing, and a check for whether pushes can arrive. The QR helpers return null rather than
 * throw when there is nothing to encode or no code is found.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.Player.Source.TAlarmSetInfor;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * App version, QR codes (make one from text, read one from a picture) and the push check.
 */
public class AppUtil {

    /** Side of the QR bitmaps made here, in pixels. */
    public static final int QR_SIZE = 400;

    /** The app's version name, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // versionName can be null when the manifest does not set it, so null is mapped to ""
            // like the missing-package case.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** How the app names itself to the server: its package name. */
    public static String getAppInfo(Context context) {
        return context.getPackageName();
    }

    /** A black-on-white QR code of text, or null when text is empty or cannot be encoded. */
    public static Bitmap createQrBitmap(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 lets text outside Latin-1 be encoded. A margin of 1 keeps a quiet zone of one
            // module around the code instead of ZXing's wider default.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // The matrix is QR_SIZE square (400 by 400); the writer scales the modules to fill it.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row. In a 400-wide matrix, the module at x 3, y 2
                    // goes to index 2 * 400 + 3 = 803.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The code found in the picture file at path, or null when the file holds none. */
    public static Result decodeQrFromImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the picture's size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Large photos are scaled down to about 1000 pixels on the long side before decoding.
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A 4000 by 3000 photo gives 4000 / 1000 = 4, so it is decoded at about 1000 by 750.
        // Pictures under 2000 pixels on the long side give 1 and keep their full size. For an
        // unreadable file the sizes are -1, which also gives 1, and the next decode then returns
        // null.
        options.inSampleSize = Math.max(1, longSide / 1000);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader spend more time looking for a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // MultiFormatReader tries every barcode format it supports, so the Result is not
            // limited to QR codes.
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Whether alarm pushes can reach this phone: there is a push token and the app's notifications
     * are allowed. The caller checks that the device is armed.
     */
    public static boolean isPushEnabled(Context context, TAlarmSetInfor alarmSetInfor, String token) {
        // alarmSetInfor is only checked for null here; its fields are not read. The token is
        // checked before asking the NotificationManager.
        return alarmSetInfor != null && !TextUtils.isEmpty(token)
                && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
