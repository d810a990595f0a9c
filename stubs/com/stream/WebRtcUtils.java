// Stand-in for the vendor SDK's WebRtcUtils (WebRTC noise suppression, not available): a plain
// noise gate over 16-bit PCM that learns the noise floor and attenuates frames near it.
package com.stream;

public class WebRtcUtils {
    private static double noiseFloor;
    private static boolean ready;

    /**
     * sampleRate is ignored here and in webRtcNsProcess, whereas WebRTC's noise suppressor is
     * initialised for one given sample rate.
     */
    public static synchronized void webRtcNsInit(int sampleRate) {
        noiseFloor = 0;
        ready = true;
    }

    /**
     * Processes size samples of audio in place and returns the same array. Frames whose level is
     * within twice the learned noise floor are scaled down; louder frames pass unchanged.
     */
    public static synchronized short[] webRtcNsProcess(int sampleRate, int size, short[] audio) {
        if (!ready || audio == null) {
            return audio;
        }
        int n = Math.min(size, audio.length);
        if (n <= 0) {
            return audio;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (double) audio[i] * audio[i];
        }
        double rms = Math.sqrt(sum / n);
        // The floor follows quiet frames quickly and loud frames slowly.
        if (noiseFloor == 0) {
            noiseFloor = rms;
        } else if (rms < noiseFloor) {
            noiseFloor = 0.7 * noiseFloor + 0.3 * rms;
        } else {
            noiseFloor = 0.995 * noiseFloor + 0.005 * rms;
        }
        if (rms < 2 * noiseFloor) {
            double gain = rms <= noiseFloor ? 0.1 : 0.1 + 0.9 * (rms - noiseFloor) / noiseFloor;
            for (int i = 0; i < n; i++) {
                audio[i] = (short) (audio[i] * gain);
            }
        }
        return audio;
    }

    public static synchronized void webRtcNsFree() {
        ready = false;
        noiseFloor = 0;
    }
}
