/*
 * An Html.TagHandler that applies an absolute text size to text wrapped in tags named textSize
 * followed by a number in sp. For example, tags named textSize18 give that text 18sp, converted to
 * pixels. The start offset and size are kept in fields between the opening and closing calls. As a
 * result, a nested textSize tag replaces the outer tag's start and size.
 */
package com.lannevel.porostwo.utils

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import com.lannevel.porostwo.widgets.DimensionUtils
import org.xml.sax.XMLReader

/**
 * 处理 textSize 开头标签的 Html.TagHandler，标签后的数字为字号
 */
class TextSizeTagHandler : Html.TagHandler {
    private var spanStart = 0
    private var spanEnd = 0
    private var textSize = 14

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.startsWith("textSize")) {
            if (opening) {
                spanStart = output.length
                // A suffix that is not an integer makes toInt throw NumberFormatException.
                textSize = tag.substring("textSize".length, tag.length).toInt()
            } else {
                spanEnd = output.length
                // The span runs from the last opening tag's position to the current end of output,
                // using the last parsed size.
                output.setSpan(AbsoluteSizeSpan(DimensionUtils.spToPxInt(textSize)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
