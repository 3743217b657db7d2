/*
 * A full-screen pager that shows a list of images. It is opened through one of the instance
 * overloads, which pack the list, start index and flags into intent extras that onCreate reads
 * back under the same keys. A missing or empty list finishes the activity at once. initView builds
 * the pager and, when the tip is on, a row of dots with one child per image. selectView remembers
 * the highlighted dot so updatePointView can move the highlight whenever the page changes, and a
 * tap on a photo closes the screen.
 */
package com.bellaza.ole.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellaza.ole.R;
import com.bellaza.ole.databinding.ActivityNotitlepicPreviewBinding;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class NoTitlePicPreviewActivity extends BaseAppCompatActivity<ActivityNotitlepicPreviewBinding> {

    /**
     * Extra keys shared by instance and onCreate. The list and position use literal keys that must
     * also match in both places.
     */
    public static final String IS_FROM_NET = "is_from_net";
    public static final String SHOW_BOTTOM_TIP = "show_bottom_tip";
    /**
     * The dot highlighted now, or null when no dots exist.
     */
    View selectView;
    public ArrayList<ImageItem> mImageItems;
    /**
     * Holds the start page from the intent, then the page shown, which onPageSelected keeps
     * current.
     */
    public int mCurrentPosition = 0;
    private ImagePageAdapter mAdapter;
    private boolean isFromNet = false;
    public boolean showBottomTip = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked; it relies on the extra being the ArrayList that instance puts in.
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        isFromNet = getIntent().getBooleanExtra(IS_FROM_NET, false);
        showBottomTip = getIntent().getBooleanExtra(SHOW_BOTTOM_TIP, true);
        // Returns before initView, so the adapter and dots are never built for an empty list.
        if (mImageItems == null || mImageItems.size() == 0) {
            finish();
            return;
        }
        initView();
        // Marks the start dot here, because the page listener is added after the initial
        // setCurrentItem and doesn't fire for it.
        updatePointView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notitlepic_preview;
    }

    /**
     * 查看图片界面开启的桥梁
     *
     * @param activity    当前activity
     * @param imageItems  图片数据源
     * @param position    选中图片的位置
     * @param isFromNet   是否来源于网络
     */
    public static void instance(Activity activity, ArrayList<ImageItem> imageItems, int position,
                                boolean isAdjust, boolean isFromNet) {
        // This overload leaves SHOW_BOTTOM_TIP unset, so onCreate falls back to true and the dots
        // are shown.
        Intent intent = new Intent(activity, NoTitlePicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        intent.putExtra(IS_FROM_NET, isFromNet);
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * 查看图片界面开启的桥梁
     *
     * @param activity      当前activity
     * @param imageItems    图片数据源
     * @param position      选中图片的位置
     * @param isFromNet     是否来源于网络
     * @param showBottomTip 是否显示底部指示点
     */
    public static void instance(Activity activity, ArrayList<ImageItem> imageItems, int position,
                                boolean isAdjust, boolean isFromNet, boolean showBottomTip) {
        Intent intent = new Intent(activity, NoTitlePicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        intent.putExtra(IS_FROM_NET, isFromNet);
        // Only this overload can turn the dots off.
        intent.putExtra(SHOW_BOTTOM_TIP, showBottomTip);
        activity.startActivityForResult(intent, 1003);
    }


    public void initView() {

        // The adapter reads the same list the dots are built from, so each page index matches its
        // dot index.
        mAdapter = new ImagePageAdapter(this, mImageItems);
        mAdapter.setIsFromNet(isFromNet);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
                // Any single tap on a photo closes the preview.
                onImageSingleTap();
            }
        });

        mViewDataBinding.viewPagerFixed.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without the scroll animation.
        mViewDataBinding.viewPagerFixed.setCurrentItem(mCurrentPosition, false);
        mViewDataBinding.viewPagerFixed.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Store the new index first, because updatePointView reads mCurrentPosition.
                mCurrentPosition = position;
                updatePointView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        if (showBottomTip) {
            initPointView();
        }


    }

    public void updatePointView() {

        if (selectView != null) {
            selectView.setSelected(false);
        }
        // getChildAt returns null for an index past the last child. That happens when no dots were
        // added, with one image or with the tip off, and then nothing is highlighted.
        View view1 = mViewDataBinding.pointgroup.getChildAt(mCurrentPosition);
        if (view1 != null) {
            view1.setSelected(true);
        }

        // Null is stored too in that case, so the next call has nothing to clear.
        selectView = view1;

    }

    private void initPointView() {
        // A single image gets no dots, and pointgroup stays empty.
        if (mImageItems.size() == 1) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by all dots, with margins of 10 raw pixels on the left and
        // right.
        params.setMargins(10, 0, 10, 0);

        for (int i = 0; i < mImageItems.size(); i++) {
            ImageView pointView = new ImageView(this);
            pointView.setLayoutParams(params);
            pointView.setImageDrawable(getResources().getDrawable(R.drawable.point_selector));
            // The start dot is highlighted as it is created and recorded in selectView, so the
            // first page change can clear it.
            if (mCurrentPosition == i) {
                pointView.setSelected(true);
                selectView = pointView;
            } else {
                pointView.setSelected(false);
            }
            mViewDataBinding.pointgroup.addView(pointView);
        }
    }


    /**
     * Called from the photo tap listener; no result is set before finishing.
     */
    public void onImageSingleTap() {
        finish();
    }
}
