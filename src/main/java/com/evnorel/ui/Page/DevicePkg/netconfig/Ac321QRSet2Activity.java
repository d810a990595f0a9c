/*
 * Shows a QR code for a device to scan, carrying the Wi-Fi name, password and a four-digit random
 * code as a small JSON object. The Wi-Fi values arrive as intent extras written by start and read
 * in isIntentValid. initData then builds the content once and draws it after the image view is
 * laid out. Tapping the code redraws the same content at the next error-correction level. The
 * header button turns the same three values into a token for the access-point step and then closes
 * this screen.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import app.common.CredentialUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;

/**
 * 传输网络到设备，扫描二维码
 */
public class Ac321QRSet2Activity extends Ac321WithBackActivity {
    public ImageView qrCodeView;
    public TextView qrHintView;
    private static final String EXTRA_WIFI_SSID = "wifiSSid";
    public String wifiSsid, wifiPwd, umid;
    public String randomCode;
    public ErrorCorrectionLevel errorCorrectionLevel;

    /**
     * Crops a matrix to the smallest rectangle that holds its set modules, because the writer can
     * leave white padding when the requested size is not a whole multiple of the module count.
     * getEnclosingRectangle gives left, top, width and height, so a rectangle of 5, 5, 190, 190 in
     * a 200 by 200 matrix yields a 190 by 190 copy shifted by 5 on both axes.
     */
    public static BitMatrix trimBitMatrix(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];
        BitMatrix trim = new BitMatrix(resWidth, resHeight);
        trim.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    trim.set(i, j);
                }
            }
        }
        return trim;
    }

    public static void start(Context context, String umid, String wifiSsid, String wifiPwd) {
        Intent intent = new Intent(context, Ac321QRSet2Activity.class);
        intent.putExtra(EXTRA_WIFI_SSID, wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_qrset2;
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tsid321_heard_bi_btn) {
            // The token uses the same randomCode that was put into the displayed QR content.
            String apName = CredentialUtils.createToken(wifiSsid, wifiPwd, randomCode);
            Ac321APSet3Activity.startWithToken(getActivity(), apName);
            finish();
        } else if (i == R.id.tsid321_iv_qrcode) {
            int size = qrCodeView.getWidth();
            // Each tap steps the level from H to Q to M to L and back to H, and since initData
            // starts at L the first tap switches to H. Lower levels can fit the same data in fewer
            // modules, which gives larger modules at the same width.
            if (errorCorrectionLevel == ErrorCorrectionLevel.H) {
                errorCorrectionLevel = ErrorCorrectionLevel.Q;
            } else if (errorCorrectionLevel == ErrorCorrectionLevel.Q) {
                errorCorrectionLevel = ErrorCorrectionLevel.M;
            } else if (errorCorrectionLevel == ErrorCorrectionLevel.M) {
                errorCorrectionLevel = ErrorCorrectionLevel.L;
            } else if (errorCorrectionLevel == ErrorCorrectionLevel.L) {
                errorCorrectionLevel = ErrorCorrectionLevel.H;
            }
            showQrCode(qrContent, qrCodeView, size, size, errorCorrectionLevel);
        }
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // Fills the fields before the base check. initData builds the QR content from them, and a
        // missing extra ends up as null in that content.
        wifiSsid = getIntent().getStringExtra(EXTRA_WIFI_SSID);
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        umid = getIntent().getStringExtra("umid");
        return super.isIntentValid(intent);
    }

    public String qrContent;

    @Override
    public void initData() {
        super.initData();
        // nextInt(9999) gives 0 to 9998, padded to four digits, so 42 becomes 0042.
        randomCode = String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));
        qrContent = "{\"pwd\":" + JSON.toJSONString(wifiPwd) + ",\"ssid\":" + JSON.toJSONString(wifiSsid) + ",\"random\":\"" + randomCode + "\"}";
        // Posting defers drawing until the view has been laid out, because getWidth returns 0
        // before that.
        qrCodeView.post(new Runnable() {

            @Override
            public void run() {
                int size = qrCodeView.getWidth();
                errorCorrectionLevel = ErrorCorrectionLevel.L;
                showQrCode(qrContent, qrCodeView, size, size, errorCorrectionLevel);
            }
        });
    }

    /**
     * An encoding failure is printed and leaves the view's current image unchanged. Pixels are
     * stored row by row, so with a width of 190 the module at x 3, y 2 lands at index 383.
     */
    public void showQrCode(String qrcode, ImageView view, int widht, int height, ErrorCorrectionLevel level) {
        try {
            Hashtable<EncodeHintType, Object> hinst = new Hashtable<>();
            hinst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hinst.put(EncodeHintType.MARGIN, 0);
            hinst.put(EncodeHintType.ERROR_CORRECTION, level);
            BitMatrix matrix = new QRCodeWriter().encode(qrcode, BarcodeFormat.QR_CODE, widht, height, hinst);
            matrix = trimBitMatrix(matrix);
            int width = matrix.getWidth();
            int height2 = matrix.getHeight();
            int[] pixel = new int[width * height2];
            for (int y = 0; y < height2; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixel[y * width + x] = Color.BLACK;
                    } else {
                        pixel[y * width + x] = Color.WHITE;
                    }
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height2, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixel, 0, width, 0, 0, width, height2);
            view.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
