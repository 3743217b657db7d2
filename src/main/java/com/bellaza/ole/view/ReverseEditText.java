/*
 * An EditText that defaults to end-aligned, vertically centred text and moves the cursor whenever
 * focus changes. The cursor goes to the end of the text when focus arrives and back to position 0
 * when focus leaves, so a long value shows its start while not being edited.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 右对齐的输入框（表单中标题在左、内容在右）：获得焦点时光标到末尾便于续写，失去焦点时回到开头，
 * 较长的内容显示其开头
 */
public class ReverseEditText extends AppCompatEditText {

    public ReverseEditText(Context context) {
        super(context);
        init(null);
    }

    public ReverseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ReverseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 布局写了 gravity 时以布局为准
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (getText() == null) {
            return;
        }
        // For an 8-character value, gaining focus puts the cursor at 8 and losing focus puts it at
        // 0, which scrolls the text back to its beginning.
        setSelection(focused ? getText().length() : 0);
    }
}
