/*
 * Empty subclass that inherits all behavior from VWorldActivity unchanged.
 */
package com.unity3d.player;

public class VWorldActivityGameRoom extends VWorldActivity {

}
