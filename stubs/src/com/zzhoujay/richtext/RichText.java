// Stand-in for the RichText library (com.zzhoujay.richtext): a small working replacement written from this app's callers.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders an HTML text into a TextView with android.text.Html; its images are loaded with Glide
 * and put in place when they arrive. Work bound to a tag is cancelled by clear(tag).
 */
public class RichText {

    private static File cacheDir;
    private static final Map<Object, List<SimpleTarget<Bitmap>>> LOADS = new HashMap<>();

    private final String source;
    private Object tag;
    private boolean showBorder;
    private int width = Integer.MAX_VALUE;
    private int height = Integer.MIN_VALUE;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** Keeps the images' cache folder under the app's cache directory. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Ties the image loads of this text to the tag, for clear(tag). */
    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /**
     * Size of the images: Integer.MAX_VALUE as width fits them to the TextView's width,
     * Integer.MIN_VALUE as height keeps their aspect ratio.
     */
    public RichText size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(final TextView textView) {
        final Context context = textView.getContext();
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                final PendingImage image = new PendingImage();
                if (url == null || url.isEmpty()) {
                    return image;
                }
                SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        image.setImage(new BitmapDrawable(context.getResources(), bitmap), boundsFor(textView, bitmap));
                        // Setting the same text again lays it out with the new image size.
                        textView.setText(textView.getText());
                    }
                };
                remember(target);
                Glide.with(context).load(url).asBitmap().into(target);
                return image;
            }
        };
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(source, imageGetter, null);
        }
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Cancels the image loads still running for the tag. */
    public static void clear(Object tag) {
        List<SimpleTarget<Bitmap>> targets;
        synchronized (LOADS) {
            targets = LOADS.remove(tag);
        }
        if (targets != null) {
            for (SimpleTarget<Bitmap> target : targets) {
                Glide.clear(target);
            }
        }
    }

    private void remember(SimpleTarget<Bitmap> target) {
        if (tag == null) {
            return;
        }
        synchronized (LOADS) {
            List<SimpleTarget<Bitmap>> targets = LOADS.get(tag);
            if (targets == null) {
                targets = new ArrayList<>();
                LOADS.put(tag, targets);
            }
            targets.add(target);
        }
    }

    private int[] boundsFor(TextView textView, Bitmap bitmap) {
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            available = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int w = width == Integer.MAX_VALUE ? available : width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height
                : bitmap.getWidth() == 0 ? bitmap.getHeight() : (int) ((long) w * bitmap.getHeight() / bitmap.getWidth());
        return new int[]{w, h};
    }

    /** Stands in the text for an image until it is loaded, then draws it. */
    private class PendingImage extends Drawable {
        private Drawable image;

        PendingImage() {
            setBounds(0, 0, 0, 0);
        }

        void setImage(Drawable drawable, int[] size) {
            image = drawable;
            image.setBounds(0, 0, size[0], size[1]);
            setBounds(0, 0, size[0], size[1]);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
                if (showBorder) {
                    android.graphics.Paint paint = new android.graphics.Paint();
                    paint.setStyle(android.graphics.Paint.Style.STROKE);
                    canvas.drawRect(getBounds(), paint);
                }
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
