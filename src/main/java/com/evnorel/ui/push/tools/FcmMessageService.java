/*
 * Turns Firebase Cloud Messaging pushes into alarm notifications and records refreshed push
 * tokens. onMessageReceived reads the data map into an Ac321AlarmMessage, or uses the notification
 * payload's own title and body, and passes it through handleAlarm to showAlarm. showAlarm advances
 * the shared notification id and creates the shared NotificationManagerCompat, then
 * showNotification builds the notification. Tapping the notification opens Ac321LaunchActivity
 * with the alarm as the "message" extra. When an image URL is given, a worker thread downloads the
 * bitmap and the shared handler posts the notification afterwards.
 */
package com.evnorel.ui.push.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.stream.AppLog;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meye.evnorel.R;
import com.evnorel.push.tools.Ac321AlarmMessage;
import com.evnorel.ui.ui.Ac321LaunchActivity;

import androidx.annotation.NonNull;

import db.PushTokenHolder;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import utils.ServerAddress;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class FcmMessageService extends FirebaseMessagingService {

    public static final String TAG = "MessageService";

    public int messageCount = 0;
    /**
     * Shared with the download thread in showNotification, which posts the finished notification
     * through it.
     */
    public static Handler handler = new Handler();

    public Context context=this;

    public FcmMessageService() {
    }

    /**
     * Vibrates once for the given number of milliseconds through the system Vibrator service.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(milliseconds);
    }


    public static Handler getHandler() {
        return handler;
    }

    /**
     * Last id given to a notification; showAlarm advances it before each one, and showNotification
     * also uses it as the PendingIntent request code.
     */
    public static int notifyId = 0;

    /**
     * Created lazily by showAlarm from the first context it receives; showNotification posts
     * through it without a null check, so showAlarm must run first.
     */
    public static NotificationManagerCompat notifier;

    /**
     * Blocks while it downloads and decodes an image. It returns null when the URL is empty, when
     * ServerAddress.imagesEnabled is false, when the data cannot be decoded, or when connecting or
     * reading throws; the exception is printed and swallowed. showNotification calls it only from
     * a worker thread.
     */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!ServerAddress.imagesEnabled) {
            return null;
        }

        HttpURLConnection urlConnection = null;
        Bitmap bitmap = null;

        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            // Only the connect step is bounded, at 6000 ms; no read timeout is set here.
            urlConnection.setConnectTimeout(6000);
            urlConnection.setDoInput(true);
            // "identity" asks the server for an uncompressed body, so the decoder receives the raw
            // image bytes.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.setUseCaches(false);
            InputStream in = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));
            in.close();
        } catch (Exception t) {
            t.printStackTrace();
        } finally {
            // The connection is released in finally, whether decoding succeeded or threw.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return bitmap;
    }


    /**
     * Builds and posts one notification under the current notifyId. Title and body go into a
     * custom RemoteViews layout as well as the standard fields. body must be non-null because the
     * punctuation rewrite calls replaceAll on it. when is only logged.
     */
    public static void showNotification(Context context, String title, String body, String imgUrl, String when, Ac321AlarmMessage message) {
        // Create an explicit intent for an Activity in your app
        AppLog.logBlue(TAG, "title: " + title + "   message: " + body + " time:" + when);
        Intent intent = new Intent(context, Ac321LaunchActivity.class);
        // The launch screen handles the alarm it carries.
        if (message != null) {
            intent.putExtra("message", message);
        }

        // From Android 12 on, a PendingIntent must state its mutability, or creating it throws.
        // One per notification id, so each notification keeps its own alarm.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);

        NotificationCompat.Builder builder = null;
        String channelId = "MessageId";
        // From API 26 a notification needs a channel. Creating "MessageId" again with the same id
        // does not duplicate it, and its importance, vibration and sound apply only when it is
        // first created. Older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appname = "Alarm";
            NotificationChannel channel = new NotificationChannel(channelId, appname, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            channel.enableLights(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            if (null != notifier) {
                notifier.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lay_xmp321notification);
        remoteViews.setImageViewResource(R.id.tsid321_icon, R.drawable.ic_xmp321my_icon);
        remoteViews.setTextViewText(R.id.tsid321_title, title);
        // Rewrites full-width brackets, colon, comma, full stop and exclamation mark into their
        // ASCII forms, so "【A】：B！" becomes "[A]:B!".
        body = body.replaceAll("【", "[").replaceAll("：", ":").replaceAll("，", ",").replaceAll("。", ".").replaceAll("】", "]").replaceAll("！", "!");
        remoteViews.setTextViewText(R.id.content, body);
        // 1 is NotificationCompat.PRIORITY_HIGH, which matches the channel's high importance on
        // versions that have no channels.
        builder.setPriority(1);
        builder.setTicker(title).setSmallIcon(R.drawable.ic_xmp321my_icon).setContentText(body).setContentIntent(pendingIntent).setColor(ContextCompat.getColor(context, R.color.color_tsid321_colorPrimary1)).setCustomContentView(remoteViews);

        // With an image URL, the notification is posted only after the bitmap loads. If loading
        // fails, it is posted without the image.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The builder and id are captured now because notifyId is static. A later alarm may
            // advance it before the download ends, and the post must still target the id this
            // notification was given.
            NotificationCompat.Builder NBuilder = builder;
            final int id = notifyId;
            // load the image off the main thread, then post the updated notification
            new Thread() {
                @Override
                public void run() {
                    Bitmap bitmap = loadBitmap(imgUrl);
                    // Once the download thread has the bitmap, the shared handler sets it and
                    // posts the notification. With a null bitmap, the image view stays as the
                    // layout defines it.
                    getHandler().post(() -> {
                        if (null != bitmap) {
                            remoteViews.setImageViewBitmap(R.id.tsid321_iv_img, bitmap);
                        }
                        notifier.notify(id, NBuilder.build());
                    });
                    super.run();
                }
            }.start();
        } else {
            notifier.notify(notifyId, builder.build());
        }
    }


    /**
     * Advances notifyId before posting, so ids cycle from 1 to 19. Starting from 0, the first
     * alarm gets 1. When the counter reaches 20 it resets to 1, so the twentieth alarm replaces
     * notification 1, and FLAG_UPDATE_CURRENT replaces that pending intent's extras.
     */
    public static void showAlarm(Context context, String title, String body, String imgUrl, String when, Ac321AlarmMessage message) {
        notifyId++;
        if (notifyId == 20) {
            notifyId = 1;
        }
        if (null == notifier) {
            notifier = NotificationManagerCompat.from(context);
        }
        showNotification(context, title, body, imgUrl, when, message);
    }

    /**
     * Uses the camera name as the notification title rather than the push title, and the push body
     * as the text.
     */
    public void handleAlarm(Ac321AlarmMessage alarmMessage) {
        int alarmEvent = alarmMessage.AlarmEvent;
        String title = alarmMessage.CameraName;
        String body = alarmMessage.body;

        showAlarm(context, title, body, alarmMessage.AlarmSmallImg, alarmMessage.AlarmTime, alarmMessage);
    }


    /**
     * Broadcasts a bare intent that carries only this custom action and no extras.
     */
    public void sendModifyScreen() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MODIFYSCREEN");
        sendBroadcast(intent);
    }

    public void sendPlay() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PLAY");
        sendBroadcast(intent);
    }

    /**
     * Copies data-payload fields by key and parses AlarmEvent and DevChNo as integers. A missing
     * or non-numeric value throws NumberFormatException, which the catch logs, so no notification
     * appears. The alarm is shown only if the push also has a notification payload. Without data,
     * a notification payload alone yields a plain notification with no image and no alarm
     * attached.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        AppLog.logBlue(TAG, "RemoteMessage onMessageReceived ");
        try {
            Map<String, String> mData;
            mData = remoteMessage.getData();
            if (mData.size() > 0) {
                Set<String> keys = mData.keySet();
                for (String k : keys) {
                    AppLog.logBlue(TAG, "message key: " + k + "   value: " + mData.get(k));
                }
                Ac321AlarmMessage msg = new Ac321AlarmMessage();
                msg.DevUmid = mData.get("DevUmid");
                msg.CameraId = mData.get("CameraId");
                msg.CameraName = mData.get("CameraName");
                msg.AlarmId = mData.get("AlarmId");
                msg.AlarmEvent = Integer.parseInt(mData.get("AlarmEvent"));
                msg.AlarmTime = mData.get("AlarmTime");
                msg.DevChNo = Integer.parseInt(mData.get("DevChNo"));
                msg.AlarmSmallImg = mData.get("AlarmSmallImg");
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                if (null != notification) {
                    AppLog.logBlue(TAG, "Notification getBody: " + notification.getBody());
                    msg.title = notification.getTitle();
                    msg.body = notification.getBody();
                    handleAlarm(msg);
                }
                AppLog.logBlue(TAG, "Message Data Body: " + msg.toString());
            } else {
                AppLog.logBlue(TAG, " remoteMessage.getData()=null");
                if (null != remoteMessage.getNotification()) {
                    String title = remoteMessage.getNotification().getTitle();
                    String msg = remoteMessage.getNotification().getBody();
                    AppLog.logBlue(TAG, "getTitle(): " + title);
                    showAlarm(context, title, msg, "", "", null);
                }
            }

            String from = remoteMessage.getFrom();
            if (null != from) {
                AppLog.logBlue(TAG, "From: " + from);
            }

        } catch (Exception e) {
            AppLog.logBlue(TAG, e.getMessage() + "");
        }
    }


    /**
     * Stores the new registration token in PushTokenHolder.token; the launch screen passes
     * PushTokenHolder.getToken() into the saved-account login.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AppLog.logBlue(TAG, "Token ID:" + s);
        PushTokenHolder.token = s;
    }
}
