/*
 * A text view whose typeface is chosen once, at construction, from a custom XML attribute. Every
 * constructor funnels into the three-argument one, which calls the init method to read the
 * attribute and apply the matching font.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.bellaza.ole.R;

public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypefaceTextView(context, attrs);
    }

    private void initTypefaceTextView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        // Reads the first entry of the styleable array. If the attribute is absent the value is 0,
        // which leaves the inherited typeface untouched.
        int typeface = array.getInt(0, 0);
        switch (typeface) {
            case 0://default
                break;
            case 1:
                // A new Typeface is loaded from the bundled asset each time a view is constructed.
                setTypeface(Typeface.createFromAsset(context.getAssets(), "DIN-Condensed-Bold-2.ttf"));
                break;
            // Any other value resets the view to the platform default.
            default:
                setTypeface(Typeface.DEFAULT);
        }
        if (array != null) {
            array.recycle();
        }
    }

}
