/*
 * Declares no style identifiers; the private constructor prevents any instance.
 */
package com.lannevel.facecapture;

public final class R$style {

    private R$style() {
    }
}
