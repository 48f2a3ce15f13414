/*
 * Declares an empty package-private class with no members.
 */
package com.lannevel.porostwo.utils;

class PlaceholderHolder {
}
