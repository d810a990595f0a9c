/*
 * Keeps at most one notification alarm tone playing at a time. A caller stops any earlier tone
 * with prepare(), then uses newPlayer() to set the source, prepare and start the new player.
 * start() records that player as current in the singleton, and complete() makes it release itself
 * and clear current once it finishes. All access to current goes through the singleton's monitor.
 */
package com.evnorel.ui.Tools;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Plays the alarm tone of push notifications, one at a time: prepare() stops a tone still
 * playing, newPlayer() builds and starts the new one, complete() lets it release itself once it
 * has played.
 */
public class Ac321AudioPlayManager {

    /**
     * Single shared instance, so every push notification goes through the same current player.
     */
    private static final Ac321AudioPlayManager INSTANCE = new Ac321AudioPlayManager();

    /**
     * The tone that is playing now, or null; it is guarded by this object's monitor.
     */
    private MediaPlayer current;

    public static Ac321AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public static MediaPlayerBuilder newPlayer() {
        return new MediaPlayerBuilder();
    }

    /**
     * Stops and releases the tone that is still playing, if any.
     */
    public synchronized void prepare() {
        if (current != null) {
            try {
                // stop() throws IllegalStateException when the player is in a state that cannot be
                // stopped. The exception is ignored so that release() still runs.
                current.stop();
            } catch (IllegalStateException ignore) {
            }
            current.release();
            current = null;
        }
    }

    /**
     * The tone just started is released when it has finished playing.
     */
    public synchronized void complete() {
        final MediaPlayer player = current;
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(mp -> {
            synchronized (Ac321AudioPlayManager.this) {
                // current is cleared only when it still refers to the player that finished; a
                // newer tone started in the meantime stays current.
                if (current == mp) {
                    current = null;
                }
            }
            // Release happens outside the lock, after current no longer points at this player.
            mp.release();
        });
    }

    /**
     * Called by MediaPlayerBuilder.start(); it replaces current without stopping the old player,
     * which is why prepare() has to run first.
     */
    synchronized void setCurrent(MediaPlayer player) {
        current = player;
    }

    /**
     * Builds a MediaPlayer for a notification sound. A source that cannot be opened leaves the
     * builder silent: start() then plays nothing.
     */
    public static class MediaPlayerBuilder {

        public enum TYPE {
            URI, FILE
        }

        /**
         * Created with the builder. start() either hands it to the manager or releases it, so the
         * player is released in both cases.
         */
        private final MediaPlayer player = new MediaPlayer();
        private boolean ready;

        MediaPlayerBuilder() {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
        }

        public MediaPlayerBuilder setSource(Context context, Uri uri, TYPE type) {
            try {
                if (type == TYPE.FILE) {
                    // FILE uses only the uri's path; URI resolves the whole uri through the
                    // context, for example a content or resource uri.
                    player.setDataSource(uri.getPath());
                } else {
                    player.setDataSource(context, uri);
                }
                ready = true;
            } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
                e.printStackTrace();
                ready = false;
            }
            return this;
        }

        public MediaPlayerBuilder prepare() {
            // After a failed setSource the player is never prepared, and ready stays false until
            // start().
            if (ready) {
                try {
                    player.prepare();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                    ready = false;
                }
            }
            return this;
        }

        public MediaPlayer start() {
            if (ready) {
                player.start();
                // The manager now owns the player; complete() can then arrange its release when
                // playback ends.
                Ac321AudioPlayManager.getInstance().setCurrent(player);
            } else {
                // A builder that is not ready releases the player here, so the player it returns
                // is already released and must not be used.
                player.release();
            }
            return player;
        }
    }
}
