/*
 * Displays a static layout with no data. Its only behavior is back, which finishes the screen and
 * plays the mask animation.
 */
package com.bellaza.ole.invoice.activity;

import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

public class InvoiceDirectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The public signature with a single View parameter is the form that an XML onClick attribute
     * requires.
     */
    public void back(View view) {
        finish();
        overridePendingTransition(R.anim.dd_mask_in, R.anim.dd_mask_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_direction_dialog_layout;
    }
}
