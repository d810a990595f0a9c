/*
 * Plays one local video file in a SurfaceView, with a seek bar, an elapsed/total time label and a
 * play/pause button. launch() puts the path and camera name into the intent, and isIntentValid
 * copies them into fields. The player is loaded only in surfaceCreated, which seeks to
 * savedPosition, and surfaceDestroyed stops it and records the position. While progressEnabled is
 * true, a ProgressThread posts a message every 100 ms and progressHandler copies the player
 * position into the bar and label, unless the user is dragging. The surface is resized to 16:9 in
 * portrait and to the video's aspect at full height in landscape.
 */
package com.evnorel.ui.Page.Preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

public class Ac321VideoPlayActivity extends Ac321WithBackActivity {

    public RelativeLayout titleLayout;

    public String fileName;
    public String cameraName;

    public FrameLayout playViewLayout;
    /**
     * Set by togglePlayPause; onPrepared and surfaceCreated read it, so a video the user paused is
     * reloaded without starting.
     */
    public boolean paused = false;
    public SeekBar progressBar;
    /**
     * True from the moment the user grabs the seek bar until the player reports the seek finished.
     * While it is true the progress handler leaves the bar alone, so the thumb does not jump back
     * under the finger.
     */
    public boolean seeking = false;
    public ImageButton playButton;
    public SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public TextView timeText;
    /**
     * Loop condition of ProgressThread: clearing it ends the thread after its current sleep.
     * togglePlayPause starts a new thread only when it finds this false.
     */
    public boolean progressEnabled = true;
    public boolean loopPlayback=false;
    /**
     * Last surface size reported by surfaceChanged.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Position in milliseconds recorded when the surface is destroyed and sought to after the next
     * prepare; 0 on first load.
     */
    public int savedPosition;
    /**
     * Never touches views itself: it only sends message 0 to progressHandler. The handler was
     * created in a field initializer while the activity was being constructed, so its messages are
     * handled on that thread.
     */
    public class ProgressThread extends Thread {

        @Override
        public void run() {
            super.run();
            //每100毫秒通知刷新一次进度
            while (progressEnabled) {
                try {
                    // The sleep comes before the send, so the first update arrives 100 ms after
                    // the thread starts.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_videoview;
    }
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onDestroy releases and nulls mediaPlayer, and the thread can still deliver a message
            // after that, so finishing activities are skipped.
            if (isFinishing()) {
                return;
            }

            if (seeking) return;

            if (progressBar.getProgress() <= progressBar.getMax()) {
                int time = mediaPlayer.getCurrentPosition();
                int duration=mediaPlayer.getDuration();
                // The bar's max is the duration in milliseconds, so progress is the position
                // itself. E.g. at 65000 of 3725000 ms the label reads 01:05/01:02:05.
                progressBar.setProgress(time);
                timeText.setText(formatTime(time)+"/"+formatTime(duration));
            }
        }
    };


    /**
     * Sizes the surface from the container's measured size and the video's own dimensions, then
     * centres it in the FrameLayout.
     */
    public void updateVideoLayout(int mSurfaceViewWidth, int mSurfaceViewHeight) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int mediaPlayViewWidth=playViewLayout.getMeasuredWidth();
        int mediaPlayViewHeight=playViewLayout.getMeasuredHeight();
        int w;
        int h;
        //横屏本地视频自适应宽或者高来显示
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            w=mediaPlayViewWidth;
            // 0.5625 is 9/16, so a 1080-wide container gives a height of 607 (607.5 truncated).
            h=(int) (w*0.5625f);
        }else{
            // Keeps the video's aspect ratio at full container height: a 1280x720 video in a
            // 1080-high container gets width 1920. When getVideoHeight returns 0 the float
            // division does not throw; the cast gives Integer.MAX_VALUE, or 0 if the width is also
            // 0.
            w=(int) (1.f*videoWidth/videoHeight*mediaPlayViewHeight);
            h=mediaPlayViewHeight;
        }
        //surfaceView在FrameLayout中居中显示
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w,h);
        params.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(params);
    }
    /**
     * Pausing leaves progressEnabled set, so the existing progress thread keeps running and a
     * later resume reuses it. A new thread is started only after surfaceDestroyed has cleared the
     * flag.
     */
    public void togglePlayPause(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
            paused = true;
        } else {
            if (!progressEnabled) {
                progressEnabled = true;
                new ProgressThread().start();
            }
            mediaPlayer.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            paused = false;
        }
    }

    /**
     * Portrait shows the title bar; landscape hides it and goes immersive. The layout update waits
     * 200 ms to give playViewLayout time to be re-measured for the new orientation before its
     * measured size is read.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleLayout.setVisibility(View.VISIBLE);
            setFullscreen();
        }else{
            setImmersiveMode();
            titleLayout.setVisibility(View.GONE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateVideoLayout(surfaceWidth, surfaceHeight);
            }
        },200);

    }
    /**
     * Truncates to whole seconds, wraps minutes at 60 and shows hours only when they are nonzero.
     * E.g. 3725000 ms is 3725 s, giving 01:02:05, and 65999 ms gives 01:05.
     */
    public static String formatTime(long milliseconds)
    {
        int seconds = (int) (milliseconds / 1000);
        int mins = (seconds / 60) % 60;
        int secs = seconds % 60;
        int hours = seconds / 3600;
        String text;
        if(hours > 0){
            text=String.format("%02d:%02d:%02d",hours,mins,secs);
        }else {
            text=String.format("%02d:%02d",mins,secs);
        }
        return text;
    }

    /**
     * The extra keys must match the ones isIntentValid reads.
     */
    public static void launch(Context context, String cameraName, String videoPath) {
        Intent intent = new Intent(context, Ac321VideoPlayActivity.class);
        intent.putExtra("cameraName", cameraName);
        intent.putExtra("fileName", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name =  findViewById(R.id.tsid321_tv_name);
        name.setText(cameraName);
        playViewLayout= findViewById(R.id.fl_play_view);
        playButton= findViewById(R.id.tsid321_iv_play);
        progressBar= findViewById(R.id.tsid321_seekBar);
        surfaceView= findViewById(R.id.tsid321_sv_main_surface);
        timeText = findViewById(R.id.tsid321_tv_time);
        // Created here but given a data source only in surfaceCreated, once a display surface
        // exists.
        mediaPlayer = new MediaPlayer();

        // Starts playback unless the user had paused, so reloading after a surface change keeps a
        // paused video paused.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //播放
                if (!paused) mediaPlayer.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false makes MediaPlayer call the completion listener next, which
                // resets the button to the play icon or restarts when looping.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (loopPlayback) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
                else
                    playButton.setImageResource(android.R.drawable.ic_media_play);
            }
        });
        // Also fires for the seekTo(savedPosition) in surfaceCreated, where seeking is already
        // false.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                seeking = false;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                updateVideoLayout(surfaceWidth, surfaceHeight);
            }

        });
        // The stream type has to be set before prepare, which runs later in surfaceCreated.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayPause();
            }
        });

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceWidth=width;
                surfaceHeight=height;
            }
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                //为mediaPlayer指定播放区域
                mediaPlayer.setDisplay(surfaceView.getHolder());
                // After surfaceDestroyed has stopped the player, isPlaying is false, so a
                // re-created surface reloads the file.
                if (!mediaPlayer.isPlaying()) {
                    //加载多媒体资源并开始播放
                    try {
                        // reset returns the stopped or idle player to the state where
                        // setDataSource is allowed.
                        mediaPlayer.reset();
                        //指定数据源
                        mediaPlayer.setDataSource(fileName);
                        mediaPlayer.prepare();
                        mediaPlayer.seekTo(savedPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int duration=mediaPlayer.getDuration();
                    progressBar.setMax(duration);
                    // A paused video gets neither the pause icon nor a progress thread until
                    // togglePlayPause runs.
                    if (!paused) {
                        playButton.setImageResource(android.R.drawable.ic_media_pause);
                        progressEnabled = true;
                        //启动线程处理进度
                        new ProgressThread().start();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Runs when the surface goes away, for example when leaving the screen. It ends
                // the progress loop and keeps the position for the next surfaceCreated.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    progressEnabled = false;
                    savedPosition=mediaPlayer.getCurrentPosition();
                }
            }
        });

        // Dragging does not seek; the single seek happens on release, and seeking stays true until
        // onSeekComplete.
        progressBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar sb) {
                        seeking = true;
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar sb) {
                        int progress = sb.getProgress();
                        // 设置当前播放的位置
                        mediaPlayer.seekTo(progress);
                    }
                });
    }


    /**
     * stop can throw in some player states, so it is wrapped. release then runs either way, and
     * the field is nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        progressEnabled = false;
    }

    /**
     * Missing extras leave the fields null; validity is decided by the base class.
     */
    @Override
    public boolean isIntentValid(Intent intent) {
        fileName = intent.getStringExtra("fileName");
        cameraName = intent.getStringExtra("cameraName");
        return super.isIntentValid(intent);
    }
}
