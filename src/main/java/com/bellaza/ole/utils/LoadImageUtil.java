/*
 * Loads images into views through Glide, from one stateless singleton. Each public method first
 * checks canLoad, then builds a request. Most use the same drawable for placeholder and error,
 * cache the original download on disk, and skip animation. Circular, rounded and fitted results
 * come from chaining a crop or fit with GlideCircleTransform or GlideRoundTransformation.
 */
package com.bellaza.ole.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellaza.ole.R;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * 统一的图片加载（Glide）
 */
public class LoadImageUtil {

    private static LoadImageUtil instance;

    private LoadImageUtil() {
    }

    public static synchronized LoadImageUtil getInstance() {
        if (instance == null) {
            instance = new LoadImageUtil();
        }
        return instance;
    }

    /**
     * Glide.with rejects an activity that is finishing or destroyed, so such loads are skipped. A
     * context that is not itself an Activity always passes.
     */
    private static boolean canLoad(View view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public void loadImage(ImageView imageView, String url) {
        // Uses the default drawable as placeholder and leaves the scale type alone.
        loadImage(imageView, url, R.drawable.bg_default, null);
    }

    /**
     * 带占位图，scaleType 不为 null 时设置到 ImageView
     */
    public void loadImage(ImageView imageView, String url, int placeholder, ImageView.ScaleType scaleType) {
        if (!canLoad(imageView)) {
            return;
        }
        if (scaleType != null) {
            // A null scaleType keeps whatever the view already has.
            imageView.setScaleType(scaleType);
        }
        // DiskCacheStrategy.SOURCE stores the original download, so other sizes and transforms of
        // the same URL reuse it without fetching again.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
    }

    /**
     * isCircle 为 true 时裁成圆形
     */
    public void loadImage(ImageView imageView, String url, boolean isCircle, int placeholder) {
        if (!canLoad(imageView)) {
            return;
        }
        Context context = imageView.getContext();
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate();
        if (isCircle) {
            // The center-crop runs first so the circle transform receives a bitmap already cropped
            // to the view's shape. A border of 0 means no ring is drawn.
            builder = builder.transform(new CenterCrop(context), new GlideCircleTransform(context, 0));
        }
        builder.into(imageView);
    }

    /**
     * 圆角图，radius 为 px
     */
    public void loadRoundImage(ImageView imageView, String url, int radius) {
        loadRoundImage(imageView, url, radius, R.drawable.bg_default);
    }

    public void loadRoundImage(ImageView imageView, String url, int radius, int placeholder) {
        if (!canLoad(imageView)) {
            return;
        }
        Context context = imageView.getContext();
        // A view whose height follows the picture is fitted to its width, not cropped to the screen's height.
        boolean followsPicture = imageView.getLayoutParams() != null
                && imageView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        // Corners are rounded after the fit or crop, so they sit on the final picture's edges; the
        // radius is in pixels.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(followsPicture ? new FitCenter(context) : new CenterCrop(context), new GlideRoundTransformation(context, radius))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
    }

    /**
     * 头像等小图标
     */
    public void loadIconImage(ImageView imageView, String url, boolean isCircle, int placeholder) {
        // Takes the same path as loadImage with a circle flag.
        loadImage(imageView, url, isCircle, placeholder);
    }

    /**
     * 把网络图设为 View 的背景
     */
    public void loadBackground(final View view, String url) {
        if (!canLoad(view)) {
            return;
        }
        // The SimpleTarget is not tied to the view, so the image loads at its full size, with no
        // placeholder and no error drawable.
        Glide.with(view.getContext()).load(url).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                // Replaces whatever background the view had.
                view.setBackground(resource);
            }
        });
    }

    /**
     * 本地文件
     */
    public void loadImageFromLocal(File file, ImageView imageView) {
        if (!canLoad(imageView) || file == null) {
            return;
        }
        // With no disk cache and no memory cache, a file rewritten at the same path is read again
        // instead of being served stale.
        Glide.with(imageView.getContext()).load(file).placeholder(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }
}
