// Stand-in for the BGA QR code library (cn.bingoogolapple.qrcode): a small working replacement written from this app's callers; codes are made and read with zxing core, there is no camera.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * The scan frame over the camera picture, with the tip text shown under it.
 */
public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
