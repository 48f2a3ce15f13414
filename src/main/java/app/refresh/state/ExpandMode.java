/*
 * Fixed set of expand modes, each carrying an index and whether it can expand and collapse; only
 * legacy is collapsible and only disabled is not expandable.
 */
package app.refresh.state;

public class ExpandMode {

    public static final ExpandMode normal = new ExpandMode(0, true, false);
    public static final ExpandMode disabled = new ExpandMode(2, false, false);
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public static final ExpandMode legacy = new ExpandMode(1, true, true);

    public static final ExpandMode auto = new ExpandMode(3, true, false);
    public static final ExpandMode manual = new ExpandMode(4, true, false);

    /**
     * Ordered so that values[i].index equals i for every entry.
     */
    public static final ExpandMode[] values = {normal, legacy, disabled, auto, manual};

    public final int index;
    public final boolean expandable;
    public final boolean collapsible;

    protected ExpandMode(int index, boolean expandable, boolean collapsible) {
        this.index = index;
        this.expandable = expandable;
        this.collapsible = collapsible;
    }
}
