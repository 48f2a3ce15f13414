// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware), which no registry serves;
// it is the app's renamed copy view.pager.PageChangeListener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import view.pager.OooO0OO_2;

public interface IPagerIndicator extends OooO0OO_2 {
}
