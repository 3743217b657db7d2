// Stand-in for the RxTools library (com.vondear.rxtools): a small working replacement written from this app's callers.
package com.vondear.rxtools.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Draws a random picture code into an ImageView and remembers it:
 * {@code RxCaptcha.build().codeLength(4).size(w, h).type(TYPE.CHARS).into(imageView)}, then
 * {@code RxCaptcha.build().getCode()} gives the code last drawn. {@link #build()} always returns
 * the same instance, so the settings and the last code are shared.
 */
public class RxCaptcha {

    /** Which characters a code is made of. */
    public enum TYPE {
        NUMBER, LETTER, CHARS
    }

    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static RxCaptcha instance;

    private final Random random = new SecureRandom();
    private int backColor = 0xFFDDDDDD;
    private int codeLength = 4;
    private int fontSize = 40;
    private int lineNumber = 2;
    private int width = 200;
    private int height = 70;
    private TYPE type = TYPE.CHARS;
    private String code = "";

    private RxCaptcha() {
    }

    public static synchronized RxCaptcha build() {
        if (instance == null) {
            instance = new RxCaptcha();
        }
        return instance;
    }

    /**
     * Background colour: a value from 0 to 255 is a grey level (255 white); anything larger is
     * an ARGB colour.
     */
    public RxCaptcha backColor(int color) {
        if (color >= 0 && color <= 255) {
            backColor = Color.rgb(color, color, color);
        } else {
            backColor = color;
        }
        return this;
    }

    public RxCaptcha codeLength(int length) {
        codeLength = length;
        return this;
    }

    /** Text size in pixels. */
    public RxCaptcha fontSize(int size) {
        fontSize = size;
        return this;
    }

    /** Number of random noise lines drawn over the code. */
    public RxCaptcha lineNumber(int number) {
        lineNumber = number;
        return this;
    }

    /** Picture size in pixels. */
    public RxCaptcha size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RxCaptcha type(TYPE type) {
        this.type = type;
        return this;
    }

    /** Makes a new code, draws it and shows the picture in {@code imageView}. */
    public Bitmap into(ImageView imageView) {
        Bitmap bitmap = makeBitmap();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    /** The code drawn last. */
    public String getCode() {
        return code;
    }

    private Bitmap makeBitmap() {
        code = makeCode();
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(true);
        int step = code.isEmpty() ? w : w / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomDarkColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = step * i + step / 2f + random.nextInt(Math.max(step / 3, 1));
            float baseline = h / 2f + fontSize / 3f + (random.nextInt(Math.max(h / 5, 1)) - h / 10f);
            canvas.drawText(String.valueOf(code.charAt(i)), x, baseline, paint);
        }

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(Math.max(1f, h / 30f));
        for (int i = 0; i < lineNumber; i++) {
            linePaint.setColor(randomDarkColor());
            canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), linePaint);
        }
        return bitmap;
    }

    private String makeCode() {
        String pool;
        switch (type) {
            case NUMBER:
                pool = DIGITS;
                break;
            case LETTER:
                pool = LETTERS;
                break;
            default:
                pool = DIGITS + LETTERS;
                break;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            builder.append(pool.charAt(random.nextInt(pool.length())));
        }
        return builder.toString();
    }

    private int randomDarkColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
