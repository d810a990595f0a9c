/*
 * Callback contract only; implementers receive the player's readiness and picture-size events.
 */
package core;

/**
 * Told by the player when a stream is ready and whenever the decoded picture size changes.
 */
public interface VideoSizeListener {

    void onPrepared();

    void onSizeChanged(int width, int height);
}
