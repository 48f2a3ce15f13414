// Stand-in for libpag's PAGText (org.libpag): the text, size and colour of a text slot.
package org.libpag;

public class PAGText {
    public String text;
    public float fontSize;
    public int fillColor;
}
