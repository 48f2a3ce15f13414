/*
 * Start and end offsets; end is exclusive in build.
 */
package com.lannevel.porostwo.utils;

class TextRange {

    public TextRange(int first, int last) {
        start = first;
        end = last;
    }

    int start;
    int end;

}
