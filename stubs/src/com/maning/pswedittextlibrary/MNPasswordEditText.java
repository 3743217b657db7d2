// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary): a small working replacement written from this app's callers.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * A fixed-length password box (6 characters unless the layout's android:maxLength says otherwise):
 * one framed cell per character, each typed character shown as a dot. Every change is reported
 * with the text and whether all cells are filled.
 */
public class MNPasswordEditText extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private int maxLength = 6;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            maxLength = Math.max(1, attrs.getAttributeIntValue(ANDROID_NAMESPACE, "maxLength", 6));
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        // In this stub the frame and dot colours are fixed, and the library's own layout
        // attributes for colours, border and cover style are not read.
        framePaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                invalidate();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(text.toString(), text.length() == maxLength);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last character.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = framePaint.getStrokeWidth() / 2;
        float cellWidth = (getWidth() - 2 * half) / maxLength;
        float top = half;
        float bottom = getHeight() - half;
        int length = getText() == null ? 0 : getText().length();
        float radius = Math.min(cellWidth, bottom - top) / 8;
        for (int i = 0; i < maxLength; i++) {
            cell.set(half + i * cellWidth, top, half + (i + 1) * cellWidth, bottom);
            canvas.drawRect(cell, framePaint);
            if (i < length) {
                canvas.drawCircle(cell.centerX(), cell.centerY(), radius, dotPaint);
            }
        }
    }
}
