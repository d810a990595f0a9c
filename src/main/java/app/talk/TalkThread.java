/*
 * Runs the session on its own thread by polling isTalking every 50 ms, so clearing that flag from
 * any thread ends it; once the channel is open, stopTalk runs on every way out.
 */
package app.talk;

import app.stream.AppLog;
import com.Player.Source.MediaTalkInfo;
import core.ConnectListener;

/**
 * Keeps a voice talk with the device open while the player's talking flag is set: opens the
 * player's voice channel and starts the player core's talk (the microphone to the device), waits
 * until the flag is cleared, then closes it.
 */
public class TalkThread extends Thread {
    private static final String TAG = "TalkThread";

    private final ConnectListener controller;

    public TalkThread(ConnectListener controller) {
        super("TalkThread");
        this.controller = controller;
    }

    @Override
    public void run() {
        // No player or a negative startTalk result ends here, and the flag is cleared so the talk
        // is seen as over.
        if (controller.player == null || controller.player.startTalk(new MediaTalkInfo()) < 0) {
            AppLog.logBlue(TAG, "voice channel not opened");
            controller.isTalking = false;
            return;
        }
        // The player core sends the microphone to the device while the talking flag is set.
        controller.startTalk(null);
        try {
            while (controller.isTalking) {
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status for the thread's owner; finally still stops the talk.
            Thread.currentThread().interrupt();
        } finally {
            controller.stopTalk();
        }
    }
}
