/*
 * Joins segment maps into one SpannableStringBuilder. Each map's "string" becomes text, an Integer
 * "size" becomes an AbsoluteSizeSpan in dip, and a non-empty "bold" value makes the segment bold.
 * A null list gives an empty builder, and maps without "string" are skipped.
 */
package com.bellaza.ole.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.util.HashMap;
import java.util.List;

/**
 * 把 PriceUtil 拆出的分段（string、size、bold）拼成一段富文本
 */
public class RichTextUtil {

    public static SpannableStringBuilder getSpannableStringFromList(List<HashMap<String, Object>> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (list == null) {
            return builder;
        }
        for (HashMap<String, Object> item : list) {
            Object text = item.get("string");
            if (text == null) {
                continue;
            }
            SpannableString span = new SpannableString(text.toString());
            Object size = item.get("size");
            // Only an Integer size is applied; a size stored as a String or Long is ignored.
            if (size instanceof Integer) {
                span.setSpan(new AbsoluteSizeSpan((Integer) size, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Object bold = item.get("bold");
            // Any non-empty value turns bold on, including the text "false".
            if (bold != null && bold.toString().length() > 0) {
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(span);
        }
        return builder;
    }
}
