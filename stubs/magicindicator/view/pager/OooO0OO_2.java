// Stand-in for MagicIndicator's IPagerIndicator under the name some app files give it; it is the
// app's view.pager.PageChangeListener.
package view.pager;

public interface OooO0OO_2 extends PageChangeListener {
}
