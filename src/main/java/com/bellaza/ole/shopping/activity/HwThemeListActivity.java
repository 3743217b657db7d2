package com.bellaza.ole.shopping.activity;

import com.bellaza.ole.supermarket.activity.GoodProductListActivity;

/**
 * 好物主题列表, opened by the good-thing links without an id. It is the app's good-thing list,
 * GoodProductListActivity, whose rows open each good thing's detail.
 */
public class HwThemeListActivity extends GoodProductListActivity {
}
