/*
 * Immutable event with one int state, set at construction and returned unchanged by getState to
 * every subscriber.
 */
package events;

/**
 * Posted on the EventBus by the album when it switches between browsing (0) and editing (1); all
 * media pages follow.
 */
public class EditStateEvent {

    private final int state;

    public EditStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
