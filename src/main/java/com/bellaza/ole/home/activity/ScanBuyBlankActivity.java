/*
 * Shows a titled page with a back button and a single scan-to-buy image; the scanner opens it when
 * the cached switch is not "1". The image is first loaded as a bitmap only to read its size. The
 * view is then sized to the full device width with a proportional height, and the image is loaded
 * again into the view.
 */
package com.bellaza.ole.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

public class ScanBuyBlankActivity extends BaseActivity {
    @BindView(R.id.im_detil)
    ImageView im_detil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanbuy_blank_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first so that im_detil is set before the Glide callback uses it.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        title_name_tv.setText("扫码购");
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        Glide.with(this).load(R.drawable.scanbuy_pic).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                lp.width = BaseApplication.getDeviceWidth();
                // The multiplication comes before the integer division to keep the aspect ratio.
                // Example: a 750×1000 image on a 1080-wide device gives 1080*1000/750 = 1440.
                lp.height = BaseApplication.getDeviceWidth() * height / width;
                im_detil.setLayoutParams(lp);
                // The SimpleTarget only received the bitmap, so a second load places it into the
                // resized view.
                Glide.with(ScanBuyBlankActivity.this).load(R.drawable.scanbuy_pic).asBitmap().into(im_detil);
            }


        });
    }
}
