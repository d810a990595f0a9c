/*
 * Immutable wrapper: getNode returns the same node object passed to the constructor, so every
 * subscriber sees that one instance.
 */
package event;

import com.BrilaRia.Xmp321play.Ac321PlayNode;

/**
 * Posted on the EventBus after a node's settings (its name) changed, carrying the changed node.
 */
public class DevNodeChangedEvent {

    private final Ac321PlayNode node;

    public DevNodeChangedEvent(Ac321PlayNode node) {
        this.node = node;
    }

    public Ac321PlayNode getNode() {
        return node;
    }
}
