/*
 * Bottom-sheet dialog that shows one settlement row for each cart basket with selected items,
 * giving the store, item count and selected amount, and reports to the caller the basket whose
 * settle button is tapped. showDialog reuses a fragment already registered under TAG, or creates
 * one that carries the cart in its arguments, then adds it and sets the listener. When the view is
 * created, the cart is read back and rows are inflated into a container by hand. Each row's click
 * handler dismisses the sheet and passes that row's basket to the listener.
 */
package com.bellaza.ole.cart.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseBottomSheetDialogFragment;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoBean;

public class SettlementBottomDialog extends BaseBottomSheetDialogFragment {
    private LinearLayout llContainer;
    private CartInfoBean mCartInfoBean;
    private OnEventListener mOnEventListener;

    /**
     * The cart is kept under "param0" so it survives fragment recreation; initVariables reads the
     * same key back.
     */
    private static SettlementBottomDialog newInstance(CartInfoBean cartInfoBean) {
        SettlementBottomDialog bottomDialogFragment = new SettlementBottomDialog();
        Bundle args = new Bundle();
        args.putSerializable("param0", cartInfoBean);
        bottomDialogFragment.setArguments(args);
        return bottomDialogFragment;
    }

    public static SettlementBottomDialog showDialog(FragmentActivity activity, CartInfoBean cartInfoBean,
                                                    OnEventListener listener) {
        FragmentManager ft = activity.getSupportFragmentManager();
        // If a fragment is found by TAG, it keeps its earlier cart, and the cart passed in this
        // call is ignored.
        SettlementBottomDialog bottomDialogFragment =
                (SettlementBottomDialog) ft.findFragmentByTag(TAG);
        if (bottomDialogFragment == null) {
            bottomDialogFragment = SettlementBottomDialog.newInstance(cartInfoBean);
        }
        // Adds the sheet only while the activity is not finishing and the fragment is not already
        // added; the state-loss commit still allows the add after state was saved.
        if (!activity.isFinishing() && bottomDialogFragment != null && !bottomDialogFragment.isAdded()) {
            ft.beginTransaction().add(bottomDialogFragment, TAG).commitAllowingStateLoss();
        }
        // Set on every call, so a reused sheet reports to the latest listener.
        bottomDialogFragment.setOnConfirmListener(listener);
        return bottomDialogFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initVariables must run first, because initViews builds its rows from the cart that
        // initVariables loads.
        initVariables();
        initViews(view);
    }

    private void initVariables() {
        mCartInfoBean = (CartInfoBean) getArguments().getSerializable("param0");
    }

    /**
     * Builds the header, then builds rows from the cart loaded in initVariables, one for each
     * basket that has selected items.
     */
    private void initViews(View view) {
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.getPaint().setFakeBoldText(true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.getPaint().setFakeBoldText(true);
        llContainer = view.findViewById(R.id.ll_container);
        // Empties the container before any rows are added, so only the rows built below remain.
        llContainer.removeAllViews();

        if (mCartInfoBean != null && mCartInfoBean.getBasketMap() != null) {
            for (final CartBasketBean basketBean : mCartInfoBean.getBasketMap()) {
                // Null baskets and baskets with no selected items get no row; for example, counts
                // 2, 0 and 3 produce two rows.
                if (basketBean != null && basketBean.getSelectCount() > 0) {
                    View itemView = View.inflate(getContext(), R.layout.item_settlement, null);
                    TextView tvMerchant = itemView.findViewById(R.id.tv_title);
                    TextView tvMerchantLabel = itemView.findViewById(R.id.tv_merchant_label);
                    TextView tvCount = itemView.findViewById(R.id.tv_count);
                    TextView tvSymbol = itemView.findViewById(R.id.tv_symbol);
                    TextView tvAmount = itemView.findViewById(R.id.tv_amount);
                    TextView tvScore = itemView.findViewById(R.id.tv_score);
                    TextView tvSettlement = itemView.findViewById(R.id.tv_settlement);

                    tvMerchant.setText(basketBean.getStoreName());
                    // The store type label is shown only when the type is non-empty; otherwise
                    // GONE removes it from the layout.
                    if (!TextUtils.isEmpty(basketBean.getStoreType())) {
                        tvMerchantLabel.setVisibility(View.VISIBLE);
                        tvMerchantLabel.setText(basketBean.getStoreType() + "");
                    } else {
                        tvMerchantLabel.setVisibility(View.GONE);
                    }
                    // Fills the count into the template, so a count of 3 gives 共3件，合计:. The %d
                    // specifier needs an integral value.
                    tvCount.setText(String.format("共%d件，合计:", basketBean.getSelectCount()));
                    tvSymbol.setVisibility(View.VISIBLE);
                    // The amount text is the value's default string form with no formatting
                    // applied; the currency symbol sits in its own view, made visible above.
                    tvAmount.setText(basketBean.getSelectAmount() + "");
                    tvScore.setVisibility(View.GONE);
                    // basketBean is final, so each listener captures its own row's basket.
                    tvSettlement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With no listener set, a tap does nothing and the sheet stays open;
                            // otherwise the sheet closes before the listener runs.
                            if (mOnEventListener != null) {
                                dismiss();
                                mOnEventListener.onConfirm(basketBean);
                            }
                        }
                    });

                    llContainer.addView(itemView);
                }
            }
        }
    }

    public void setOnConfirmListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    /**
     * 布局资源文件ID
     */
    @Override
    public int getLayoutResId() {
        return R.layout.dialog_settlement;
    }

    /**
     * Receives the basket whose settle button was tapped, after the sheet has been dismissed.
     */
    public interface OnEventListener {

        /**
         * 点击确认回调
         */
        void onConfirm(CartBasketBean cartInfoBean);
    }

}
