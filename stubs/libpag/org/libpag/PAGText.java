package org.libpag;

/** Stand-in for libpag's PAGText (see PAGLayer): the text data of a file's text layer. */
public class PAGText {
    public String text = "";
    public int fillColor;
    public float fontSize;
    public String fontFamily = "";
    public String fontStyle = "";
    public boolean applyFill = true;
    public boolean applyStroke;
    public int strokeColor;
    public float strokeWidth;
    public boolean fauxBold;
    public boolean fauxItalic;
    public int justification;
}
