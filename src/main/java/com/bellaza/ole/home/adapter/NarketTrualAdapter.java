/*
 * Fills every row of a BaseQuickAdapter list, built on the adapter_market_trial layout, with fixed
 * text. The row data is the sample list that DataServer returns for a count of 10.
 */
package com.bellaza.ole.home.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.DataServer;
import com.bellaza.ole.home.model.Status;

public class NarketTrualAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {
    public NarketTrualAdapter() {
        super(R.layout.adapter_market_trial, DataServer.getSampleData(10));
    }

    ClickableSpan clickableSpan=new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View widget) {}
    };


    /**
     * The item is ignored, so all rows show the same number, content and title.
     */
    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        helper.setText(R.id.numbers,"60");
        helper.setText(R.id.content,"#content");
        helper.setText(R.id.title,"title");
    }
}
