/*
 * Turns Firebase Cloud Messaging pushes into alarm notifications that use a custom layout, can
 * play a tone and can show a downloaded thumbnail. onMessageReceived parses the data payload into
 * an Ac321AlarmMessage and passes it to handleAlarm. handleAlarm keeps the message in alarmMessage
 * only while postNotification runs, so showNotification can attach it to the tap intent.
 * postNotification advances the static notificationId and caches the static notifier before
 * showNotification runs, and showNotification depends on notifier being set. Thumbnails are
 * fetched on a worker thread by loadBitmap and posted through the static handler, and onNewToken
 * stores the registration token in PushTokenHolder.
 */
package com.evnorel.push.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.ui.Ac321LaunchActivity;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Tools.Ac321AudioPlayManager;

import app.util.PrefsUtil;
import app.client.SdkClient;
import app.stream.AppLog;
import db.PushTokenHolder;
import app.account.AccountManager;
import utils.ServerAddress;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FcmMessageService extends FirebaseMessagingService {
    public static final String TAG = "MessageService";
    public static NotificationManagerCompat notifier;
    /**
     * Static, so every instance shares it; postNotification keeps it between 1 and 19, and it is
     * also the PendingIntent request code.
     */
    public static int notificationId = 0;
    public int pendingCount = 0;
    private Context appContext;
    // The alarm whose notification is being built; tapping it hands the alarm to the screen opened.
    private Ac321AlarmMessage alarmMessage;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that initializes this
     * class, and the image thread posts its notify calls here.
     */
    private static Handler mainHandler = new Handler();

    public FcmMessageService() {
        // A service is itself a Context, so the instance serves as the context for notifications
        // and preferences.
        this.appContext = this;
    }

    public static void vibrate2(Context context, long oneShotTime) {
        Vibrator vib = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
        // Vibrates once for oneShotTime milliseconds through the single-duration vibrate call.
        vib.vibrate(oneShotTime);
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    //处理消息
    public void handleAlarm(Ac321AlarmMessage message) {
        // The camera name becomes the notification title and the push body its text; message.title
        // is not used on this path.
        int alarmEvent = message.AlarmEvent;
        String CameraName = message.CameraName;
        String Body = message.body;


        String AlarmSmallImg = message.AlarmSmallImg;
        String AlarmTime = message.AlarmTime;
        // Set just before posting and cleared right after, so showNotification puts this alarm
        // into the intent; any later post without an alarm gets no extra.
        alarmMessage = message;
        postNotification(appContext, CameraName, Body, AlarmSmallImg, AlarmTime);
        alarmMessage = null;
    }

    /**
     * This functions is activated when a message arrives
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        AppLog.logBlue(TAG, "RemoteMessage onMessageReceived ");
        Ac321AlarmMessage message = null;

        String from = null;

        try {
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric AlarmEvent
            // or DevChNo; the catch below then logs it and no notification is shown.
            Map<String, String> data = remoteMessage.getData();
            if (data.size() > 0) {
                message = new Ac321AlarmMessage();

                message.DevUmid = data.get("DevUmid");
                message.CameraId = data.get("CameraId");
                message.CameraName = data.get("CameraName");
                message.AlarmId = data.get("AlarmId");
                message.AlarmEvent = Integer.parseInt(data.get("AlarmEvent"));

                message.AlarmTime = data.get("AlarmTime");
                message.AlarmSmallImg = data.get("AlarmSmallImg");
                message.DevChNo = Integer.parseInt(data.get("DevChNo"));

                RemoteMessage.Notification notification = remoteMessage.getNotification();
                // A data payload is shown only when the push also has a notification part; a
                // data-only push is logged and dropped.
                if (notification != null) {
                    AppLog.logBlue(TAG, "Notification getBody: " + notification.getBody());

                    message.title = notification.getTitle();
                    message.body = notification.getBody();

                    //消息处理
                    handleAlarm(message);
                }
                AppLog.logBlue(TAG, "Message Data Body: " + message.toString());
            } else {
                AppLog.logBlue(TAG, " remoteMessage.getData()=null");
                // A notification-only push is posted with its own title and body, an empty image
                // URL so it is posted at once, and no alarm extra on the tap intent.
                if (remoteMessage.getNotification() != null) {
                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();
                    AppLog.logBlue(TAG, "getTitle(): " + title);
                    postNotification(appContext, title, body, "", "");

                }
            }
            //获取信息发布者的ID
            from = remoteMessage.getFrom();
            if (from != null) {
                AppLog.logBlue(TAG, "From: " + from);
            }


        } catch (Exception e) {
            AppLog.logBlue(TAG, (e.getMessage() + ""));
        }
    }


    //获取该设备的token值
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppLog.logBlue(TAG, "Token ID: <hidden>");
        // The token is only kept in memory in the static holder; nothing here sends it anywhere.
        PushTokenHolder.token = token;

    }

    /**
     * Blocking network fetch, so it is called from the worker thread in showNotification; it
     * returns null for an empty URL, when ServerAddress.imagesEnabled is false, or on any
     * exception.
     */
    public Bitmap loadBitmap(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (ServerAddress.imagesEnabled == false) {
            return null;
        }
        Bitmap bm = null;
        HttpURLConnection conn = null;

        try {

            URL iconUrl = new URL(url);

            conn = (HttpURLConnection) iconUrl
                    .openConnection();

            conn.setConnectTimeout(6000);// 6s

            conn.setDoInput(true);

            // Asks for an uncompressed body so BitmapFactory decodes the raw image bytes.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setUseCaches(false);

            InputStream input = conn.getInputStream();

            bm = BitmapFactory.decodeStream(new BufferedInputStream(input));

            input.close();

            return bm;

        } catch (Exception e) {

            e.printStackTrace();
            return null;

        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

    }

    public void sendModifyScreenBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MODIFYSCREEN");
        sendBroadcast(intent);
    }

    //显示通知
    public void showNotification(Context context, final String title, final String message, final String imageUrl, String time) {


        AppLog.logBlue(TAG, "title: " + title + "   message: " + message + " time:" + time);


        // Opens the home screen only when the application has a current user and the SDK client
        // reports a login; in every other case the launch screen opens.
        final Intent intent = ((Ac321MyApplication) context.getApplicationContext()).getCurrentUser() != null ? SdkClient.getInstance().isLoggedIn() ? new Intent(context, Ac321MainHomeActivity.class) : new Intent(context, Ac321LaunchActivity.class) : new Intent(context, Ac321LaunchActivity.class);

        if (alarmMessage != null) {
            // Stores the id this notification is posted under, so the screen that opens can tell
            // which notification was tapped.
            alarmMessage.notificationId = notificationId;
            intent.putExtra("message", alarmMessage);
        }
        // Creates a PendingIntent which will be triggered when tapping the notification; one per
        // notification id, so each notification keeps its own alarm.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);

        NotificationCompat.Builder mBuilder;
        // Android O and later need a channel; recreating "AlarmId" keeps the sound and vibration
        // fixed when it was first created, because the platform ignores later changes to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //只在Android O之上需要渠道

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel("AlarmId", "Alarm",importance);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            notificationChannel.enableLights(true);

            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);

            // postNotification sets notifier before calling here, so on that path the channel is
            // always registered.
            if (notifier != null) {
                notifier.createNotificationChannel(notificationChannel);
            }


            mBuilder = new NotificationCompat.Builder(context, "AlarmId");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        //加载布局文件
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.e0);

        //设置logo图标
        remoteViews.setImageViewResource(R.id.t2, R.drawable.icon);
        //设置消息标题
        remoteViews.setTextViewText(R.id.yp, title);
        //设置消息内容
        String msg = message.replaceAll("【", "[");
        msg = msg.replaceAll("：", ":");
        msg = msg.replaceAll("，", ",");
        msg = msg.replaceAll("。", ".");
        msg = msg.replaceAll("】", "]");

        msg = msg.replaceAll("！", "!");

        remoteViews.setTextViewText(R.id.ds, msg);

        // A value of 1 is PRIORITY_HIGH, the setting that takes the channel's role before Android
        // O.
        mBuilder.setPriority(1);
        mBuilder.setTicker(title)
                .setSmallIcon(R.drawable.icon)
                .setContentText(msg)
                .setContentIntent(pendingIntent).setColor(ContextCompat.getColor(context, R.color.ak))
                .setCustomContentView(remoteViews);


        final Notification noti = mBuilder.build();

        // The app's alarm settings as saved (AccountManager.saveSettings); a process started by
        // the push has not loaded them into AccountManager yet.
        boolean isMute = PrefsUtil.getBoolean(context, AccountManager.KEY_ALARM_NO_DISTURB, false);

        // Defaults to true and, despite its key, decides whether the alarm tone below is played.
        boolean isVibrator = PrefsUtil.getBoolean(context, AccountManager.KEY_ALARM_BELL, true);

        // When do-not-disturb is set, neither the light and vibrate defaults nor the alarm
        // tone are applied.
        if (!isMute) {

            noti.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
            if (isVibrator) {

                Ac321AudioPlayManager.getInstance().prepare();

                // Default tone: a raw resource URI built from the package name and a fixed
                // resource id.
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + 2131689474);

                // A tone URI saved under "motion_tone" replaces the default when it is not empty.
                String strUri = PrefsUtil.getString(context, "motion_tone", null);

                if (TextUtils.isEmpty(strUri)) {

                    // The tone is played by the app's own player, separate from the channel's
                    // notification sound.
                    Ac321AudioPlayManager.newPlayer().setSource(context, uri, Ac321AudioPlayManager.MediaPlayerBuilder.TYPE.URI).prepare().start();//notification谈提示默认的声音

                } else {

                    Ac321AudioPlayManager.newPlayer().setSource(context, Uri.parse(strUri), Ac321AudioPlayManager.MediaPlayerBuilder.TYPE.URI).prepare().start();

                }

                Ac321AudioPlayManager.getInstance().complete();

            }

        }


        if (!TextUtils.isEmpty(imageUrl)) {
            // Copies into finals so the thread posts with this call's builder and id even if
            // another alarm changes the fields before the download ends.
            final NotificationCompat.Builder builder = mBuilder;
            final int postId = notificationId;
            new Thread() {

                @Override

                public void run() {

                    final Bitmap bt = loadBitmap(imageUrl);


                    // If the download fails or image loading is disabled, loadBitmap returns null
                    // and this alarm is posted without the image.
                    if (bt != null) {
                        // The RemoteViews are changed and the notification rebuilt on the
                        // handler's thread, so builder.build() then carries the thumbnail in the
                        // custom view.
                        getHandler().post(() -> {


                            remoteViews.setImageViewBitmap(R.id.tl, bt);


                            // The id is taken when the thread starts, so an alarm arriving in
                            // between does not change which id is used.
                            notifier.notify(postId, builder.build());
                        });

                    } else {
                        // Without a thumbnail the alarm is still posted, under the same id, with
                        // the layout left as it is.
                        getHandler().post(() -> notifier.notify(postId, builder.build()));
                    }

                    super.run();

                }

            }.start();

        } else {

            // No image URL means no download, so the notification is posted right away under the
            // current id.
            notifier.notify(notificationId, mBuilder.build());

        }

    }

    public void sendPlayBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PLAY");
        sendBroadcast(intent);
    }

    //发送通知
    public void postNotification(Context context, String title, String message, String imageUrl, String time) {
        // Increment the notificationId (starting from 1)

        notificationId++;
        // Ids run 1 to 19, e.g. after 19 the increment gives 20, which resets to 1, so at most 19
        // alarms show at once and the twentieth replaces id 1 and its PendingIntent extras.
        if (notificationId == 20) {
            notificationId = 1;
        }
        // The first post creates the static manager, and later posts from any instance reuse it.
        if (notifier == null) {
            // Cache the notification manager for later re-use
            notifier = NotificationManagerCompat.from(context);
        }

        showNotification(context, title, message, imageUrl, time);
    }


}
