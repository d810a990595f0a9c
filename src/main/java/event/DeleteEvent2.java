/*
 * Immutable event holding one list position, fixed when it is constructed and posted.
 */
package event;

/**
 * Posted on the EventBus by the media viewer after it deleted a file: the position of the deleted
 * item in the list it was showing.
 */
public class DeleteEvent2 {

    private final int position;

    public DeleteEvent2(int position) {
        this.position = position;
    }
}
