/*
 * Immutable base holding only the type, fixed at construction; subclasses carry the event's other
 * values.
 */
package app.media;

/**
 * Base of the album's EventBus events: the media type the event is meant for (0 photos,
 * 1 videos), so each media page picks out its own.
 */
public class MediaEntry {
    private final int type;

    public MediaEntry(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
