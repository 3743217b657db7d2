/*
 * Shows a full-width dialog at the bottom of the screen that lists shop names in one wheel picker
 * and passes the chosen ShopBean to a callback when the confirm view is tapped. The constructor
 * inflates the region-selection layout, hides the second wheel, fills the first wheel from the
 * shop list and preselects the shop whose shopCode matches the default. Wheel positions equal list
 * indices because names are added in list order.
 */
package com.bellaza.ole.view;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;
import com.bellaza.ole.base.view.BaseDialog;
import com.bellaza.ole.login.model.ShopBean;
import com.bellaza.sdk.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开卡选门店：底部全宽弹窗，一个滚轮列出门店名（与选地区弹窗同一布局，第二个滚轮不用），
 * 确定时回调所选门店；没有门店时回调 null
 */
public class RegisterShopSelectDialog extends BaseDialog {

    private WheelPicker mShopWheelView;
    /**
     * Never null: a null list is replaced by an empty one, so the size checks below can rely on
     * it.
     */
    private final List<ShopBean> mShopList;

    public RegisterShopSelectDialog(FragmentActivity context, List<ShopBean> shopList, ShopBean defaultShop,
                                    final DialogOnClickCallBack<ShopBean> callBack) {
        super(context, R.style.Dialog);
        mShopList = shopList != null ? shopList : new ArrayList<ShopBean>();
        View parent = View.inflate(context, R.layout.regionselect_dialog, null);
        setContentView(parent);
        updateWindow();
        mShopWheelView = (WheelPicker) parent.findViewById(R.id.wheelPicker01);
        parent.findViewById(R.id.wheelPicker02).setVisibility(View.GONE);
        parent.findViewById(R.id.exit_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    int position = mShopWheelView.getCurrentItemPosition();
                    // A position outside the list yields null instead of an exception. For
                    // example, an empty list with wheel position 0 gives null to the callback.
                    ShopBean selected = position >= 0 && position < mShopList.size() ? mShopList.get(position) : null;
                    callBack.confirmOnClick(selected);
                }
                // The dialog closes whether or not a callback was given.
                dismiss();
            }
        });

        List<String> names = new ArrayList<>();
        int defaultPosition = -1;
        for (int i = 0; i < mShopList.size(); i++) {
            ShopBean shop = mShopList.get(i);
            names.add(shop.shopName);
            // Matches on shopCode only. If several shops share the code, the last one wins because
            // the loop keeps overwriting. A default shop with a null code matches nothing.
            if (defaultShop != null && defaultShop.shopCode != null && defaultShop.shopCode.equals(shop.shopCode)) {
                defaultPosition = i;
            }
        }
        mShopWheelView.setData(names);
        // -1 means no match, so the wheel keeps its initial position.
        if (defaultPosition != -1) {
            mShopWheelView.setSelectedItemPosition(defaultPosition);
        }
    }

    /**
     * Puts the window at the bottom, sets its width to the screen width from ScreenUtil and lets
     * its height wrap the content. An outside touch cancels the dialog. All of this is skipped
     * when there is no window.
     */
    private void updateWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ScreenUtil.getInstance(mContext).getScreenWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }
}
