// Stand-in for the RxTools library (com.vondear.rxtools): a small working replacement written from this app's callers.
package com.vondear.rxtools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

/**
 * Builds styled text for a TextView: {@code getBuilder(text).setStrikethrough().into(textView)}.
 */
public class RxTextUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /** Collects the styles asked for and sets the styled text into a TextView. */
    public static class Builder {

        private final CharSequence text;
        private boolean strikethrough;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        /** Draws a line through the text. */
        public Builder setStrikethrough() {
            strikethrough = true;
            return this;
        }

        /** Sets the styled text as the TextView's text. */
        public void into(TextView textView) {
            SpannableStringBuilder styled = new SpannableStringBuilder(text);
            if (strikethrough) {
                styled.setSpan(new StrikethroughSpan(), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(styled);
        }
    }
}
