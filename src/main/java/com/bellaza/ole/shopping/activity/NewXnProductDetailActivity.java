/*
 * Shows one product detail screen, fed by a single network request, and lets a logged-in user go
 * on to order the product. onCreate binds the views, sets up the title bar and back button, and
 * reads the "id" extra. If that id is non-empty, it calls xnGoodsDetail, whose callback fills the
 * name, price, background image and rule text and decides the isBuy flag and the buy button's
 * look. The right_tv click handler reads isBuy and orderid, which only that callback sets, so
 * before a successful response a logged-in user's tap leads nowhere. RichText gets its cache
 * directory in onCreate and is cleared in onDestroy.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.ArticleListResponse;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.pay.activity.NewXnConfirmOrderActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.zzhoujay.richtext.RichText;

import io.reactivex.disposables.Disposable;

public class NewXnProductDetailActivity extends BaseActivity {
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.product_saleMsgTv)
    TextView product_saleMsgTv;
    @BindView(R.id.product_priceTv)
    TextView product_priceTv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.home_layout)
    RelativeLayout home_layout;
    private String id;
    /**
     * Starts false and becomes true only when both time checks pass and stock is above zero; every
     * other branch that touches it sets it false. When either time field is empty, the flag is
     * left as it was.
     */
    private boolean isBuy = false;
    /**
     * Taken from the response data rather than from the intent id, and passed to the confirm-order
     * screen as its "id" extra.
     */
    private String orderid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xn_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so the layout has to be attached by
        // now. It must also run before initListener and initData, whose code reads the bound
        // views.
        ButterKnife.bind(this);
        // The cache directory is set here, ahead of the only RichText rendering, which happens
        // later in the request callback.
        RichText.initCacheDir(this);
        initTitleViews();
        initBackButton();
        initData();
        initListener();
    }

    private void initData() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // Without a non-empty id, no request is sent and the screen keeps its layout defaults.
        if (!StringUtils.isNullOrEmpty(id))
            getInfo(id);
    }

    private void getInfo(String id) {
        // The dialog is closed in both onFailed and onSuccess, so every response path hides it.
        showProgressDialog(getString(R.string.loading), null);
        ServiceManger.getInstance().xnGoodsDetail(id, new BaseRequestCallback<ArticleListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArticleListResponse articleListResponse) {
                dismissProgressDialog();
                if (articleListResponse != null) {
                    if (200 == articleListResponse.getState_code()) {
                        if (!StringUtils.isNullOrEmpty(articleListResponse.getData().getActivity_reception_name())) {
                            name.setText(articleListResponse.getData().getActivity_reception_name());
                        }

                        if (!StringUtils.isNullOrEmpty(articleListResponse.getData().getPrice())) {
                            // The price string is parsed with Double.valueOf and passed through
                            // Arith.convert and PriceUtil.createNum before being shown as
                            // spannable text. An empty price leaves the layout's default text.
                            product_priceTv.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(articleListResponse.getData().getPrice())))));
                        }
                        if (!StringUtils.isNullOrEmpty(articleListResponse.getData().getActivity_image())) {
                            Glide.with(NewXnProductDetailActivity.this).load(articleListResponse.getData().getActivity_image()).into(bg);
                        }

                        orderid = articleListResponse.getData().getId();

                        // If either time is empty, this whole block is skipped, so isBuy and the
                        // button's colour and text stay as they were.
                        if (!StringUtils.isNullOrEmpty(articleListResponse.getData().getStart_time()) && !StringUtils.isNullOrEmpty(articleListResponse.getData().getEnd_time())) {

                            //判断活动是否开始//
                            if (!DateTimeUtil.Morethanpredate(articleListResponse.getData().getStart_time()) && DateTimeUtil.Morethanpredate(articleListResponse.getData().getEnd_time())) {
                                // Buying is enabled only when the helper returns false for the
                                // start time and true for the end time, and stock is above zero.
                                // With no stock, the sale message is shown and the button greyed,
                                // but its text is not changed.
                                if (articleListResponse.getData().getStock() > 0) {
                                    isBuy = true;
                                    product_saleMsgTv.setVisibility(View.GONE);
                                    right_tv.setBackgroundColor(getResources().getColor(R.color.c_AB6E1F));
                                } else {
                                    isBuy = false;
                                    product_saleMsgTv.setVisibility(View.VISIBLE);
                                    right_tv.setBackgroundColor(getResources().getColor(R.color.b_b5b5b5));
                                }
                            } else {
                                // Outside that window, the button is greyed and its text replaced
                                // with a fixed message; product_saleMsgTv visibility is not
                                // touched in this branch.
                                isBuy = false;
                                right_tv.setBackgroundColor(getResources().getColor(R.color.b_b5b5b5));
                                right_tv.setText("活动已结束");
                            }
                        }

                        if (!StringUtils.isNullOrEmpty(articleListResponse.getData().getActivity_rule())) {
                            RichText.from(articleListResponse.getData().getActivity_rule()).bind(NewXnProductDetailActivity.this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(content);
                        }
                    } else if (400100001 == articleListResponse.getState_code() && !TextUtils.isEmpty(articleListResponse.getMessage())) {
                        // Only state code 400100001 with a non-empty message shows that message
                        // and closes the screen. Any other code besides 200 shows a fixed toast
                        // and keeps the screen open.
                        ToastUtil.showToast(articleListResponse.getMessage());
                        finish();
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                } else {
                    NewXnProductDetailActivity.this.dismissProgressDialog();
                    ToastUtil.showToast("服务器异常！");
                }
            }
        });
    }

    private void initListener() {
        home_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSuperketHomePage();
            }
        });

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity whatever isBuy holds. A logged-in
                // user moves to NewXnConfirmOrderActivity only when isBuy is true; otherwise the
                // tap does nothing.
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(NewXnProductDetailActivity.this,
                            LoginActivity.class));
                } else {
                    if (isBuy)
                        mContext.startActivity(new Intent(mContext, NewXnConfirmOrderActivity.class).putExtra("id", orderid));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText rendering that the callback tied to this activity through
        // bind(NewXnProductDetailActivity.this).
        RichText.clear(this);
    }
}
