// Stand-in for MagicIndicator's PositionData under the name some app files give it: the same class
// as view.tabs.TabItem.
package model

typealias PositionData = view.tabs.TabItem
