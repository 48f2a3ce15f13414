/*
 * Mutable span settings; zero color or size means no span.
 */
package com.lannevel.porostwo.utils;

class SpanStyle {
    int color;
    int textSize;
    int styleType;
    boolean strikethrough;
    Object extraSpan;
}
