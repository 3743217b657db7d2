/*
 * A ViewGroup that shows its children as full pages and moves between them by dragging, either
 * horizontally or vertically. onLayout first stacks the children in one column of page-sized
 * slots. onInterceptTouchEvent picks the drag axis (direction 1 horizontal, 2 vertical) once
 * movement passes the paging slop, and claims the gesture unless the current page sits at that
 * edge. onTouchEvent drags the content with scrollBy. On release it either moves index and
 * currLeft/currTop by one page or springs back. computeScroll drives the Scroller animation and
 * reports index to the PageChangedListener on every frame, so that listener must be set before any
 * page change.
 */
package com.bellaza.ole.shopping.ui;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.bellaza.ole.BaseApplication;

public class ProductScrollerLayout extends ViewGroup {

    private final String TAG = "Fairy'sView";
    /**
     * Index of the current page. It is kept in step with currLeft/currTop, which hold the scroll
     * offset at which that page is shown.
     */
    private int index = 0;//当前是第几页
    private Scroller mScroller;
    private float mXDown; //touch事件中的属性
    private float mXMove;
    private float mXLastMove;
    private float mYDown;
    private float mYMove;
    private float mYLastMove;
    private int currLeft = 0;
    private int currTop = 0;
    private int pageWidth;//必须设置成每个item的的页面宽度，不然滑动翻页效果会有偏移
    private int pageHeight;//必须是每个item的页面高度
    /**
     * Current drag axis: 1 is horizontal, 2 is vertical, and 0 until the first layout or
     * intercepted drag sets it. preDirection is the axis the children were last laid out for, and
     * setPage compares the two.
     */
    private int direction;
    private int preDirection;
    private Context context;
    private int mTouchSlop;//触发移动事件的最短距离，如果小于这个距离就不触发移动控件
    private int minValue;//如果用户滑动的距离小于这个就会弹回当前页面
    /**
     * Set on release when the drag stays on the current page. It makes computeScroll snap to
     * (currLeft, currTop) instead of following the Scroller.
     */
    private boolean ifBack = false;
    /**
     * When true, computeScroll skips horizontal Scroller frames and, vertically, jumps straight to
     * the current child's top instead of the Scroller's y.
     */
    private boolean ifJump = false;

    private PageChangedListener listener;
    private ScrollPageListener scrollListener;

    /**
     * Jumps to page curr_index without animation along the current axis, taking the child's
     * laid-out left or top as the new currLeft/currTop. While direction is still 0 nothing
     * scrolls, but the listener is still told. curr_index must be a valid child index and the
     * PageChangedListener must be set.
     */
    public void setCurrIndex(int curr_index) {
        if (direction == 1) {
            scrollTo(getChildAt(curr_index).getLeft(), currTop);
            index = curr_index;
            currLeft = getChildAt(index).getLeft();
        } else if (direction == 2) {
            scrollTo(currLeft, getChildAt(curr_index).getTop());
            index = curr_index;
            currTop = getChildAt(index).getTop();
        }
        listener.changeTitle(index);
    }

    public interface PageChangedListener {
        void changeTitle(int title_index);
    }

    public void setChangePageListener(PageChangedListener l) {
        this.listener = l;
    }

    public interface ScrollPageListener {
        void setCurrY(int index, int curr_Y);
    }

    public void setScrollPageListener(ScrollPageListener l) {
        this.scrollListener = l;
    }

    public ProductScrollerLayout(Context context) {
        this(context, null);
    }

    public ProductScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductScrollerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        mScroller = new Scroller(getContext());
        // The paging slop is the distance a drag must exceed before onInterceptTouchEvent commits
        // to an axis.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured against this layout's own specs, though onLayout then places
            // each one in a pageWidth by pageHeight slot.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The full layout runs only while currTop and index are both 0, that is, before any
        // vertical page change. Later passes leave child positions to setPage and scrolling, so
        // pages are not pushed back into the column.
        if (currTop == 0) {
            if (index == 0) {
                index = 0;
                pageWidth = BaseApplication.getDeviceWidth();
                pageHeight = getPageHeight();
                // Child i gets the slot from pageHeight * i to pageHeight * (i + 1). For example,
                // with pageHeight 1713, child 2 spans 3426 to 5139.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    //为了适应item不是占满一页，这里只设置item为某个高度
                    child.layout(0, pageHeight * i, pageWidth, pageHeight * (i + 1));
                }
                direction = 2;
                preDirection = direction;
                // minValue is 30 dp. At density 3.0, dp2 returns 90 px, which is the drag needed
                // to change page.
                minValue = dp2(30);
            } else {
                index = index;
            }
        } else {
            // After the first vertical page change, layout passes only invalidate the third child,
            // and also the fourth when there are exactly four. This branch expects at least three
            // children.
            View currentView = getChildAt(2);
            currentView.invalidate();//刷新子View
            if (getChildCount() == 4) {
                currentView = getChildAt(3);
                currentView.invalidate();//刷新子View
            }

        }


    }

    /**
     * When the drag axis differs from the one the children were last placed for, lays out every
     * child except the current one around the current page. Horizontally, child i goes (index - i)
     * page widths left of currLeft. For example, with index 2, child 0 spans currLeft -
     * 2*pageWidth to currLeft - pageWidth. Vertically the same applies with pageHeight from
     * currTop. Nothing moves when the axis is unchanged.
     */
    private void setPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (direction != preDirection) {
                if (i != index) {
                    if (direction == 1) {
                        child.layout(currLeft - (index - i) * pageWidth, currTop, currLeft - (index - i - 1) * pageWidth, currTop + pageHeight);
                    } else {
                        child.layout(currLeft, currTop - (index - i) * pageHeight, currLeft + pageWidth, currTop - (index - i - 1) * pageHeight);
                    }
                }
            }
        }
        preDirection = direction;
    }

    /**
     * 滑动过程中左右上下移动值都会大于slop值，传递给子事件处理，按钮无效
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mXDown = event.getRawX();
                // The last-move values start at the down point, so onTouchEvent's first drag step
                // is measured from there.
                mXLastMove = mXDown;
                mYDown = event.getRawY();
                mYLastMove = mYDown;
                break;
            case MotionEvent.ACTION_MOVE:
                mXMove = event.getRawX();
                mXLastMove = mXMove;
                mYMove = event.getRawY();
                mYLastMove = mYMove;
                float xDiff = mXMove - mXDown;
                float yDiff = mYMove - mYDown;
                // The axis is whichever displacement is larger, and only once it exceeds
                // mTouchSlop. Smaller moves fall through to super, which leaves taps to the
                // children.
                if (Math.abs(xDiff) > Math.abs(yDiff) && Math.abs(xDiff) > mTouchSlop) {
                    direction = 1;
                    if (xDiff > 0) {
                        //从左往右滑动
                        //第一页不拦截
                        if (index == 0) {
                            return super.onInterceptTouchEvent(event);
                        } else {
                            setPage();
                            return true;
                        }
                    } else {
                        //从右往左滑动
                        //除了第一页和最后一页，不管怎么滑都会自动拦截
                        if ((index == getChildCount() - 1) || (index == 0)) {
                            return super.onInterceptTouchEvent(event);
                        } else {
                            setPage();
                            return true;
                        }
                    }
                } else if (Math.abs(yDiff) > Math.abs(xDiff) && Math.abs(yDiff) > mTouchSlop) {
                    direction = 2;
                    if (yDiff > 0) {
                        //从上往下滑动
                        //除第一页，其它页面还是需要自动拦截下来
                        if (index == 0) {
                            return super.onInterceptTouchEvent(event);
                        } else {
                            if (scrollListener != null) {
                                // setCurrY is called with 0 for the current index before a
                                // vertical drag is claimed.
                                scrollListener.setCurrY(index, 0);
                            }
                            setPage();
                            return true;
                        }
                    } else {
                        //从下往上滑动
                        //除最后一页，其它页面还是需要自动拦截下来
                        if (index == getChildCount() - 1) {
                            return super.onInterceptTouchEvent(event);
                        } else {
                            if (scrollListener != null) {
                                scrollListener.setCurrY(index, 0);
                            }
                            setPage();
                            return true;
                        }
                    }

                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mXMove = event.getRawX();
                mYMove = event.getRawY();
                if (direction == 1) {
                    // The step is mXLastMove minus the new x. It is positive when the finger moves
                    // left, which scrolls toward the next page.
                    int scrolledX = (int) (mXLastMove - mXMove);
                    //左边界或右边界
                    if ((scrolledX < 0 && index == 0) || (scrolledX > 0 && index == getChildCount() - 1)) {
                        return true;
                    }
                    scrollBy(scrolledX, 0);//滑动，使用户看起来像是在拖动一样
                } else {
                    int scrolledY = (int) (mYLastMove - mYMove);
                    //上边界或下边界
                    if ((scrolledY < 0 && index == 0 && getScrollY() + scrolledY < currTop)
                            || (scrolledY > 0 && index == getChildCount() - 1 && getScrollY() + scrolledY > currTop)) {
                        return true;
                    }
                    scrollBy(0, scrolledY);//滑动，使用户看起来像是在拖动一样
                }
                //移动中，记录X,Y坐标
                mXLastMove = mXMove;
                mYLastMove = mYMove;
                break;
            case MotionEvent.ACTION_UP:
                ifBack = false;
                if (direction == 1) {
                    // The distance from the page's rest offset decides the result: beyond
                    // +minValue goes to the next page, beyond -minValue goes to the previous one,
                    // and anything else stays.
                    int scrollevent = getScrollX() - currLeft;
                    if (scrollevent > minValue) {
                        //手指向左滑动超过minValue，跳转到下一页
                        index++;
                        // The delta runs from the current scroll position to the next page's
                        // offset, so the 700 ms animation ends exactly at currLeft + pageWidth
                        // whatever the drag distance.
                        mScroller.startScroll(getScrollX(), 0, currLeft + pageWidth - getScrollX(), 0, 700);
                        currLeft += pageWidth;
                    } else if (scrollevent < -minValue) {
                        //手指向右滑动超过minValue，跳转到上一页
                        index--;
                        mScroller.startScroll(getScrollX(), 0, currLeft - pageWidth - getScrollX(), 0, 700);
                        currLeft -= pageWidth;
                    } else {
                        //留在本页面
                        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 100);
                        ifBack = true;
                    }
                } else {
                    // Example with pageHeight 1800, currTop 1800 and minValue 90: releasing at
                    // scrollY 1900 gives 100 > 90. index becomes 2, and the animation moves by
                    // 1800 + 1800 - 1900 = 1700, ending at 3600.
                    int scrollevent = getScrollY() - currTop;
                    if (scrollevent > minValue) {
                        //手指向上滑动超过minValue，跳转到下一页
                        index++;
                        mScroller.startScroll(0, getScrollY(), 0, currTop + pageHeight - getScrollY(), 700);
                        currTop += pageHeight;
                    } else if (scrollevent < -minValue) {
                        //手指向下滑动超过minValue，跳转到上一页
                        index--;
                        mScroller.startScroll(0, getScrollY(), 0, currTop - pageHeight - getScrollY(), 700);
                        currTop -= pageHeight;
                    } else {
                        //留在本页面
                        mScroller.startScroll(0, getScrollY(), 0, -getScrollY(), 100);
                        ifBack = true;
                    }
                }
                // The redraw makes the framework call computeScroll, which starts pulling frames
                // from the Scroller.
                invalidate();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (!ifBack) {
                // Horizontal frames keep currTop fixed and vertical frames keep currLeft fixed, so
                // only one axis animates at a time.
                if (direction == 1) {
                    if (!ifJump) {
                        scrollTo(mScroller.getCurrX(), currTop);
                    }
                } else {
                    if (ifJump) {
                        scrollTo(currLeft, getChildAt(index).getTop());
                    } else {
                        scrollTo(currLeft, mScroller.getCurrY());
                    }
                }
            } else {
                scrollTo(currLeft, currTop);
            }
            // changeTitle is called on every animation frame, with index already updated on
            // release.
            listener.changeTitle(index);
            invalidate();//这里必须调用invalidate()才能保证computeScroll()会被调用，否则不一定会刷新界面，看不到滚动效果
        }
    }

    /**
     * Page height is the device height minus the system status bar height, minus a 45 dp title
     * bar. The status bar height is looked up by resource name and taken as 0 when the resource is
     * missing. For example, at density 3.0: 1920 - 72 - 135 = 1713 px.
     */
    private int getPageHeight() {
        int statusBarHeight;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        int titleHeight = dp2(45);
        return BaseApplication.getDeviceHeight() - statusBarHeight - titleHeight;
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    private int dp2(int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 30 dp at
        // density 2.75 gives 82.5 + 0.5 = 83 px.
        return (int) (dpValue * scale + 0.5f);
    }


}
