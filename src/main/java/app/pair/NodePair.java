/*
 * Holds two Node references, fixed at construction and never reassigned.
 */
package app.pair;

public final class NodePair {
    public final Node first, second;

    /**
     * Stores both arguments as given, without null checks.
     */
    public NodePair(Node first, Node second) {
        this.first = first;
        this.second = second;
    }
}
