/*
 * Declares an empty final class with no fields or methods.
 */
package com.lannevel.porostwo.utils;

public final class ConstantsHolderA {
}
