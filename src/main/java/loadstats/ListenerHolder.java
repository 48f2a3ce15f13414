/*
 * Wraps one Node, stored once in a final field at construction.
 */
package loadstats;

import app.pair.Node;

public final class ListenerHolder {

    public final Node listener;

    public ListenerHolder(Node node) {
        this.listener = node;
    }
}
