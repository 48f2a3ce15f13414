// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware), which no registry serves: it
// is the app's renamed copy view.pager.PageChangeListener, under the library's name.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

typealias IPagerIndicator = view.pager.PageChangeListener
