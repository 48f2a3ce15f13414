/*
 * Fixed chain of refresh states, each with an index and a terminal flag; a non-terminal state
 * steps to the next entry in values, while a terminal state stays put.
 */
package app.refresh.state;

public class RefreshState {
    //<editor-fold desc="Property">
    public static final RefreshState idle = new RefreshState(0, false);
    public static final RefreshState pulling = new RefreshState(1, true);
    public static final RefreshState pullReleased = new RefreshState(2, false);
    public static final RefreshState refreshing = new RefreshState(3, true);
    public static final RefreshState loading = new RefreshState(4, false);
    public static final RefreshState loadingDone = new RefreshState(5, true);
    public static final RefreshState finished = new RefreshState(6, false);
    public static final RefreshState completed = new RefreshState(7, true);
    public static final RefreshState closing = new RefreshState(8, false);
    public static final RefreshState closed = new RefreshState(9, true);
    public static final RefreshState reserved = new RefreshState(10, false);
    /**
     * Shares index 10 with reserved; the two differ only in the terminal flag and their slot in
     * values.
     */
    public static final RefreshState reservedAlt = new RefreshState(10, true);

    /**
     * Array slot equals index for the first eleven entries; reservedAlt sits at slot 11, so
     * reserved.nextState() reaches it.
     */
    public static final RefreshState[] values = new RefreshState[]{idle, pulling, pullReleased, refreshing, loading, loadingDone, finished, completed, closing, closed, reserved, reservedAlt};
    public final int index;
    public final boolean terminal;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    private RefreshState(int index, boolean terminal) {
        this.index = index;
        this.terminal = terminal;
    }

    public RefreshState nextState() {
        // No non-terminal state is last in values, so index + 1 stays in range; for example idle
        // goes to pulling and closing goes to closed.
        return !terminal ? values[index + 1] : this;
    }

    public boolean isAtOrBefore(RefreshState state) {
        // A lower index always counts; an equal index counts only for a non-terminal state or for
        // closed. So idle.isAtOrBefore(idle) and closed.isAtOrBefore(closed) are true,
        // pulling.isAtOrBefore(pulling) is false, and reserved.isAtOrBefore(reservedAlt) is true
        // while the reverse is false.
        return index < state.index || ((!terminal || closed == this) && index == state.index);
    }
    //</editor-fold>
}
