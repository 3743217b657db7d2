// Stand-in for the BGA QR code library (cn.bingoogolapple.qrcode): a small working replacement written from this app's callers; codes are made and read with zxing core, there is no camera.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes and CODE 128 bar codes with zxing core, on the calling thread. Each method returns null
 * when the content cannot be encoded.
 */
public class QRCodeEncoder {

    public static Bitmap syncEncodeQRCode(String content, int size) {
        return syncEncodeQRCode(content, size, Color.BLACK, null);
    }

    /**
     * A square QR code of the given side in pixels, drawn in the foreground colour on white, with the logo
     * (when given) drawn over its middle fifth; error correction is high so the logo does not spoil it.
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        if (matrix == null) {
            return null;
        }
        Bitmap bitmap = toBitmap(matrix, foregroundColor, Color.WHITE);
        if (logo != null) {
            bitmap = drawLogo(bitmap, logo);
        }
        return bitmap;
    }

    /**
     * A CODE 128 bar code of the given size in pixels, black on white; when textSize is above 0 the content
     * is written under the bars in that text size (the image grows by the text's height).
     */
    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = encode(content, BarcodeFormat.CODE_128, width, height, hints);
        if (matrix == null) {
            return null;
        }
        Bitmap bars = toBitmap(matrix, Color.BLACK, Color.WHITE);
        if (textSize <= 0) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        Bitmap withText = Bitmap.createBitmap(bars.getWidth(), bars.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withText);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        canvas.drawText(content, bars.getWidth() / 2f, bars.getHeight() - metrics.ascent, paint);
        return withText;
    }

    private static BitMatrix encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            return new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException cannotEncode) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix, int onColor, int offColor) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? onColor : offColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static Bitmap drawLogo(Bitmap code, Bitmap logo) {
        int side = Math.min(code.getWidth(), code.getHeight()) / 5;
        if (side <= 0) {
            return code;
        }
        Bitmap result = code.copy(Bitmap.Config.ARGB_8888, true);
        int left = (result.getWidth() - side) / 2;
        int top = (result.getHeight() - side) / 2;
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
