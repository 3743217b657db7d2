/*
 * Bottom-sheet dialog that lists a cart's baskets for pre-sale checkout, renders each one through
 * a delegate adapter, and opens the pre-sale order confirmation screen for the basket the user
 * picks. showDialog reuses a fragment already registered under TAG, or builds one whose arguments
 * hold the cart, then adds it and stores the listener. When the view is created, the cart is read
 * back from the arguments, the adapter gets a single delegate keyed "PRE_SALE", and every basket
 * is wrapped in an item with that same key. The delegate calls goConfirmPage, which closes the
 * sheet and starts the confirmation activity.
 */
package com.bellaza.ole.cart.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseBottomSheetDialogFragment;
import com.bellaza.ole.cart.adapter.settlement.PreSaleSettlementAdapter;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoBean;
import com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import java.util.ArrayList;
import java.util.List;

public class PreSaleSettlementBottomDialog extends BaseBottomSheetDialogFragment implements PreSaleSettlementAdapter.OnCallBack {
    private LinearLayout llContainer;
    private RecyclerView recyclerView;
    private CartInfoBean mCartInfoBean;
    private DelegationAdapter mAdapter;
    private OnEventListener mOnEventListener;

    /**
     * Stores the cart under "param0" so it is restored with the fragment after recreation;
     * initVariables reads the same key.
     */
    private static PreSaleSettlementBottomDialog newInstance(CartInfoBean cartInfoBean) {
        PreSaleSettlementBottomDialog bottomDialogFragment = new PreSaleSettlementBottomDialog();
        Bundle args = new Bundle();
        args.putSerializable("param0", cartInfoBean);
        bottomDialogFragment.setArguments(args);
        return bottomDialogFragment;
    }

    public static PreSaleSettlementBottomDialog showDialog(FragmentActivity activity, CartInfoBean cartInfoBean,
                                                           OnEventListener listener) {
        // Looks up an existing instance by TAG so a repeated call does not stack a second sheet; a
        // found instance keeps its original cart, not the one passed here.
        FragmentManager ft = activity.getSupportFragmentManager();
        PreSaleSettlementBottomDialog bottomDialogFragment =
                (PreSaleSettlementBottomDialog) ft.findFragmentByTag(TAG);
        if (bottomDialogFragment == null) {
            bottomDialogFragment = PreSaleSettlementBottomDialog.newInstance(cartInfoBean);
        }
        // Adds the sheet only while the activity is not finishing and the fragment is not yet
        // added; commitAllowingStateLoss lets the add proceed even after the activity's state was
        // saved.
        if (!activity.isFinishing() && bottomDialogFragment != null && !bottomDialogFragment.isAdded()) {
            ft.beginTransaction().add(bottomDialogFragment, TAG).commitAllowingStateLoss();
        }
        // Runs on every call, including for a reused instance, replacing any earlier listener.
        bottomDialogFragment.setOnConfirmListener(listener);
        return bottomDialogFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the adapter must exist before initViews attaches it, and initData then
        // fills that same adapter.
        initVariables();
        initViews(view);
        initData();
    }

    private void initVariables() {
        mCartInfoBean = (CartInfoBean) getArguments().getSerializable("param0");
        mAdapter = new DelegationAdapter();
        // The "PRE_SALE" key ties items to this delegate, so it must match the type given to each
        // ItemData in initData.
        mAdapter.addDelegate(new PreSaleSettlementAdapter(mContext, this), "PRE_SALE");
    }

    private void initViews(View view) {
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.getPaint().setFakeBoldText(true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.getPaint().setFakeBoldText(true);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        // With no cart or no basket list the adapter stays empty; unlike the plain settlement
        // dialog, baskets are not filtered by selected count.
        if (mCartInfoBean != null && mCartInfoBean.getBasketMap() != null) {
            List<ItemData> itemDataList = new ArrayList<>();
            for (CartBasketBean basketBean : mCartInfoBean.getBasketMap()) {
                itemDataList.add(new ItemData(basketBean, "PRE_SALE"));
            }
            mAdapter.setDataItems(itemDataList);
        }
    }

    public void setOnConfirmListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    /**
     * Called by the pre-sale delegate for the chosen basket; it dismisses first, then starts the
     * confirmation activity with the basket's cart id, active type, checkout id and shop id as
     * extras.
     */
    @Override
    public void goConfirmPage(CartBasketBean cartInfoBean) {
        dismiss();
        Intent intent = new Intent(
                mContext,
                NewPreConfirmOrderActivity.class);
        intent.putExtra("cartId",
                cartInfoBean.getCartId());
        intent.putExtra("activityType",
                cartInfoBean.getActiveType());
        intent.putExtra("checkoutId",
                cartInfoBean.getCheckoutId());
        intent.putExtra("shopId", cartInfoBean.getShopId());
        mContext.startActivity(intent);
    }

    /**
     * 布局资源文件ID
     */
    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pre_sale_settlement;
    }

    /**
     * Callback type that showDialog hands to setOnConfirmListener.
     */
    public interface OnEventListener {

        /**
         * 点击确认回调
         */
        void onConfirm(CartBasketBean cartInfoBean);
    }

}
