/*
 * Carries only the media type, which the constructor passes straight to MediaEntry.
 */
package events;

import app.media.MediaEntry;

/**
 * Posted on the EventBus by the album: share the selected items on the media page of the given type
 * (0 photos, 1 videos). Each page acts only on events of its own type.
 */
public class ShareEvent extends MediaEntry {

    /**
     * The type, 0 or 1, is what lets each page ignore events meant for the other page.
     */
    public ShareEvent(int type) {
        super(type);
    }
}
