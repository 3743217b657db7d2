package com.bellaza.ole.home.activity;

import android.os.Bundle;

import com.bellaza.ole.personalcenter.activity.WebActivity;

/**
 * 扫码结果页: the scanners open the page for a scanned bar code or QR code, whose address comes as
 * "param0". It is the app's web page screen, WebActivity, shown with that address.
 */
public class BarCodeDetailActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("url")) {
            getIntent().putExtra("url", getIntent().getStringExtra("param0"));
        }
        super.onCreate(savedInstanceState);
    }
}
