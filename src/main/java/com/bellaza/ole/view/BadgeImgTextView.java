package com.bellaza.ole.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 带角标的图文入口（图标用 drawableTop，文字在下）：setBadgeCount 大于 0 时在右上角画红色圆形角标，
 * 超过 99 显示 99+
 */
public class BadgeImgTextView extends AppCompatTextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeCount;

    public BadgeImgTextView(Context context) {
        super(context);
        init();
    }

    public BadgeImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeImgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        badgePaint.setColor(Color.parseColor("#E60012"));
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeCount <= 0) {
            return;
        }
        String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        float textWidth = badgeTextPaint.measureText(text);
        float halfWidth = Math.max(radius, textWidth / 2 + 4 * density);
        // 角标放在上方图标的右上角；没有图标时放在整个视图的右上角
        float centerX = getWidth() / 2f + (getCompoundDrawables()[1] != null
                ? getCompoundDrawables()[1].getBounds().width() / 2f : getWidth() / 2f - halfWidth);
        centerX = Math.min(centerX, getWidth() - halfWidth);
        float centerY = getPaddingTop() + radius;
        canvas.drawRoundRect(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius, radius, radius, badgePaint);
        Paint.FontMetrics metrics = badgeTextPaint.getFontMetrics();
        canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) / 2, badgeTextPaint);
    }
}
