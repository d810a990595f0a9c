package app.stream;

/**
 * Listener a video view hands to its player core for player events. The core keeps it but
 * raises no event through it yet.
 */
public interface PlayerEventListener {
}
