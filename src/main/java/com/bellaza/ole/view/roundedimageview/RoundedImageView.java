/*
 * An ImageView that clips everything it draws to a rounded rectangle. onSizeChanged rebuilds the
 * clip path from the current size and the 4dp radius. draw applies the clip around the superclass
 * drawing, so the background is clipped as well as the image.
 */
package com.bellaza.ole.view.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 圆角图片：内容（和背景）按圆角裁剪后绘制，圆角半径默认 4dp
 */
public class RoundedImageView extends AppCompatImageView {

    private static final float DEFAULT_CORNER_RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts the 4dp radius to pixels. For example, at density 3 this is 12 px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CORNER_RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        // The path is rebuilt on every size change, so the clip always matches the current bounds.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Before the first size change the path is empty. Drawing unclipped here avoids clipping
        // everything away.
        if (clipPath.isEmpty()) {
            super.draw(canvas);
            return;
        }
        // save and restoreToCount keep the clip from leaking into later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
