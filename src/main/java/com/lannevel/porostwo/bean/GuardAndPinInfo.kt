/*
 * Starts two empty LinkedHashMaps of string-keyed Boolean flag maps, one for p2p and one for
 * groups.
 */
package com.lannevel.porostwo.bean

class GuardAndPinInfo {
    var p2pMap: Map<String, HashMap<String, Boolean>> = LinkedHashMap()
    var groupMap: Map<String, HashMap<String, Boolean>> = LinkedHashMap()
}
