// Stand-in for the BasePopup library (razerdp.basepopup): a small working replacement written from this app's callers.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the current screen built on {@link PopupWindow}. Subclasses make the content in
 * {@link #onCreateContentView()} (usually with {@link #createPopupById(int)}); the popup covers
 * the screen with a dimming background and places the content by gravity, next to an anchor
 * view, or at a given position. A tap on the background, the back key or {@link #dismiss()} closes
 * it, unless {@link #onBeforeDismiss()} says no. Show and dismiss animations come from
 * {@link #onCreateShowAnimation()} and {@link #onCreateDismissAnimation()}.
 */
public abstract class BasePopupWindow {

    /** How {@link #setPopupGravity(GravityMode, int)} places the content against an anchor. */
    public enum GravityMode {
        /** The gravity says on which side of the anchor the content goes (TOP: above it). */
        RELATIVE_TO_ANCHOR,
        /** The gravity says which edge of the content lines up with the same edge of the anchor. */
        ALIGN_TO_ANCHOR_SIDE
    }

    /** Asked before each show; returning false cancels it. */
    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupContentView, View anchorView, boolean hasShowAnimation);
    }

    /** Told after the popup has closed. */
    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }

    private static final int DEFAULT_BACKGROUND_COLOR = 0x8F000000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width;
    private int height;

    private View contentView;
    /** The content's own layout size and margins, as made. */
    private ViewGroup.LayoutParams contentOwnParams;
    private DecorView decorView;
    private InnerPopup popupWindow;

    private int popupGravity = Gravity.CENTER;
    private GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private Drawable background = new ColorDrawable(DEFAULT_BACKGROUND_COLOR);
    private boolean alignBackground;
    private int alignBackgroundGravity = Gravity.TOP;
    private OnBeforeShowCallback onBeforeShowCallback;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    public BasePopupWindow(Context context, boolean delayInit) {
        this(context, 0, 0, delayInit);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this(context, width, height, false);
    }

    /**
     * @param width     content width in pixels, or 0 to keep the content's own
     * @param height    content height in pixels, or 0 to keep the content's own
     * @param delayInit true to make the content on first use instead of now
     */
    public BasePopupWindow(Context context, int width, int height, boolean delayInit) {
        this.context = context;
        this.width = width;
        this.height = height;
        if (!delayInit) {
            ensureContent();
        }
    }

    // ---------------------------------------------------------------- for subclasses

    /** Makes the popup's content view. */
    public abstract View onCreateContentView();

    /** The animation run on the content when it shows, or null for none. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** The animation run on the content before it closes, or null for none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Asked before every close; returning false keeps the popup open. */
    public boolean onBeforeDismiss() {
        return true;
    }

    /** Called once the popup has closed; tells the dismiss listener. */
    public void onDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /** Inflates a layout as content, keeping the layout root's size and margins. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public Context getContext() {
        return context;
    }

    /** Finds a view in the content. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        ensureContent();
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    /** Sets one click listener on each of the given views (null views are skipped). */
    public void setViewClickListener(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    // ---------------------------------------------------------------- settings

    /** Where the content goes: on the screen, or against the anchor in the current mode. */
    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        gravityMode = mode;
        popupGravity = gravity;
        return this;
    }

    /** The background drawn over the screen behind the content; null for none. */
    public BasePopupWindow setBackground(Drawable background) {
        this.background = background;
        if (decorView != null) {
            decorView.invalidate();
        }
        return this;
    }

    /** Whether the background stops at the content's edge (see {@link #setAlignBackgroundGravity(int)}). */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    /**
     * With an aligned background: BOTTOM draws it from the top of the screen down to the
     * content's bottom edge, TOP from the content's top edge to the bottom of the screen.
     */
    public BasePopupWindow setAlignBackgroundGravity(int gravity) {
        alignBackgroundGravity = gravity;
        return this;
    }

    /** Content height in pixels. */
    public BasePopupWindow setHeight(int height) {
        this.height = height;
        return this;
    }

    public BasePopupWindow setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        onBeforeShowCallback = callback;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- showing

    /** Shows the content placed by the popup gravity on the screen (centre by default). */
    public void showPopupWindow() {
        show(null, false, 0, 0);
    }

    /** Shows the content against {@code anchorView}, as the gravity mode and gravity say. */
    public void showPopupWindow(View anchorView) {
        show(anchorView, false, 0, 0);
    }

    /** Shows the content with its top-left corner at screen position (x, y). */
    public void showPopupWindow(int x, int y) {
        show(null, true, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Closes the popup, after the dismiss animation if there is one, unless onBeforeDismiss says no. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        if (!onBeforeDismiss()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            popupWindow.dismissNow();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                contentView.clearAnimation();
                if (popupWindow.isShowing()) {
                    popupWindow.dismissNow();
                }
            }
        }, animation.getDuration());
    }

    private void ensureContent() {
        if (contentView != null) {
            return;
        }
        contentView = onCreateContentView();
        decorView = new DecorView(context);
        if (contentView != null) {
            contentOwnParams = contentView.getLayoutParams();
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            decorView.addView(contentView, contentLayoutParams());
        }
        popupWindow = new InnerPopup(decorView);
    }

    private void show(final View anchorView, final boolean atPosition, final int x, final int y) {
        ensureContent();
        if (contentView == null || isShowing()) {
            return;
        }
        final View parent = anchorView != null ? anchorView : activityRoot();
        if (parent == null) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context or an anchor view to show");
        }
        if (parent.getWindowToken() == null) {
            // The screen's window is not attached yet: show once it is.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    show(anchorView, atPosition, x, y);
                }
            });
            return;
        }
        Animation showAnimation = onCreateShowAnimation();
        if (onBeforeShowCallback != null
                && !onBeforeShowCallback.onBeforeShow(contentView, anchorView, showAnimation != null)) {
            return;
        }
        FrameLayout.LayoutParams params = contentLayoutParams();
        if (atPosition) {
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = x;
            params.topMargin = y;
        } else if (anchorView != null) {
            placeAgainst(anchorView, params);
        } else {
            params.gravity = popupGravity;
        }
        contentView.setLayoutParams(params);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    /** The content's size: the set width/height where given, else its own layout size. */
    private FrameLayout.LayoutParams contentLayoutParams() {
        ViewGroup.LayoutParams own = contentOwnParams;
        int w = own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (width != 0) {
            w = width;
        }
        if (height != 0) {
            h = height;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        if (own instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) own;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return params;
    }

    private void placeAgainst(View anchor, FrameLayout.LayoutParams params) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(measureSpec(params.width, screenWidth), measureSpec(params.height, screenHeight));
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect a = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        boolean relative = gravityMode == GravityMode.RELATIVE_TO_ANCHOR;
        int left;
        switch (horizontal) {
            case Gravity.CENTER_HORIZONTAL:
                left = a.centerX() - contentWidth / 2;
                break;
            case Gravity.LEFT:
                left = relative ? a.left - contentWidth : a.left;
                break;
            case Gravity.RIGHT:
                left = relative ? a.right : a.right - contentWidth;
                break;
            default:
                left = a.left;
                break;
        }
        int top;
        switch (vertical) {
            case Gravity.CENTER_VERTICAL:
                top = a.centerY() - contentHeight / 2;
                break;
            case Gravity.TOP:
                top = relative ? a.top - contentHeight : a.top;
                break;
            case Gravity.BOTTOM:
                top = relative ? a.bottom : a.bottom - contentHeight;
                break;
            default:
                top = a.bottom;
                break;
        }
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = Math.max(0, Math.min(left, screenWidth - contentWidth));
        params.topMargin = Math.max(0, top);
    }

    private static int measureSpec(int size, int available) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
    }

    private View activityRoot() {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return ((Activity) current).getWindow().getDecorView();
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** The PopupWindow itself: every close it starts itself (back key) goes through dismiss(). */
    private final class InnerPopup extends PopupWindow {

        InnerPopup(View root) {
            super(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            setClippingEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setIsLaidOutInScreen(true);
            }
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOutsideTouchable(false);
            super.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissing = false;
                    BasePopupWindow.this.onDismiss();
                }
            });
        }

        @Override
        public void dismiss() {
            BasePopupWindow.this.dismiss();
        }

        void dismissNow() {
            super.dismiss();
        }
    }

    /** Covers the screen: draws the background and closes the popup on a tap beside the content. */
    private final class DecorView extends FrameLayout {
        private final Rect maskBounds = new Rect();

        DecorView(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (background == null) {
                return;
            }
            maskBounds.set(0, 0, getWidth(), getHeight());
            if (alignBackground && contentView != null) {
                if ((alignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                    maskBounds.bottom = contentView.getBottom();
                } else {
                    maskBounds.top = contentView.getTop();
                }
            }
            background.setBounds(maskBounds);
            background.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && contentView != null) {
                Rect content = new Rect();
                contentView.getHitRect(content);
                if (!content.contains((int) event.getX(), (int) event.getY())) {
                    BasePopupWindow.this.dismiss();
                }
            }
            return true;
        }
    }
}
