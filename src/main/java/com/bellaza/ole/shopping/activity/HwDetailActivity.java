package com.bellaza.ole.shopping.activity;

import android.os.Bundle;

import com.bellaza.ole.supermarket.activity.EDMDetailActivity;

/**
 * 好物详情. A good-thing page is a content page like the store activity page (web content with
 * comments, likes and favourites, loaded by id from "imgLinkTo"), so it is EDMDetailActivity under
 * its own title. Callers that pass the id as "id" or "param0" are read the same way.
 */
public class HwDetailActivity extends EDMDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("imgLinkTo")) {
            String id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : getIntent().getStringExtra("param0");
            getIntent().putExtra("imgLinkTo", id);
        }
        super.onCreate(savedInstanceState);
        setBarTitle("好物详情");
    }
}
