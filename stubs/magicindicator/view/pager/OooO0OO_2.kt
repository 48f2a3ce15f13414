// Stand-in for MagicIndicator's IPagerIndicator under the name some app files give it: the app's
// view.pager.PageChangeListener.
package view.pager

typealias OooO0OO_2 = PageChangeListener
