/*
 * Empty holder class with no members that cannot be instantiated.
 */
package com.telrovik.gameInfo;

public final class R$mipmap {
    private R$mipmap() {}
}
