/*
 * Shows the product from intent extras at once, then requests the full detail with productObjId
 * and activeId. On success it stores the detail in detil and redraws every field through
 * showDetil. showDetil ends in showState, which uses two millisecond distances to pick one of
 * three bottom buttons. A running CountDownTimer switches from the countdown to the next state by
 * calling showState again, and onDestroy cancels it.
 */
package com.bellaza.ole.trial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.trial.model.TrialProductDetilResult;
import com.bellaza.ole.trial.view.ScrollBottomScrollView;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import me.codeboy.android.aligntextview.AlignTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One trial product, by the "productObjId" and "activeId" extras (crv.ole.product.getTryOutProductDetails).
 * The extras url, count, name, price and content of the product row, when given, are shown until
 * the detail arrives. By the activity's state the bottom shows the countdown to the start
 * (bt_down), the apply button (bt_applay, to TrialApplyActivity) or the ended state (bt_finshed);
 * bt_buy opens the product for sale.
 */
public class TrialProductDetilActivity extends BaseActivity {
    /**
     * Views used without null checks, so they must be set once ButterKnife.bind returns.
     */
    ScrollBottomScrollView scrollView;
    ImageView im_product;
    TextView tx_count;
    TextView tx_finish_time;
    TextView tx_name;
    TextView tx_price;
    AlignTextView tx_desc;
    TextView info_number;
    TextView info_day;
    TextView info_address;
    TextView info_wk;
    TextView info_gg;
    TextView info_place;
    LinearLayout ll_im_detil;
    Button bt_applay;
    Button bt_down;
    TextView tx_current_count;
    TextView tx_current_peoper;
    Button bt_finshed;
    LinearLayout ll_buy;
    Button bt_buy;

    private String productObjId;
    private String activeId;
    /**
     * Null until the detail request succeeds; the buy click checks it.
     */
    private TrialProductDetilResult.TrialProductDetil detil;
    /**
     * At most one timer is kept; showState cancels the old one before it starts another.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_product_detil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText(getString(R.string.trial));
        }
        if (title_back_layout != null) {
            title_back_layout.setOnClickListener(this);
        }
        Intent intent = getIntent();
        productObjId = intent.getStringExtra("productObjId");
        activeId = intent.getStringExtra("activeId");
        // Extras fill the screen before the request is sent.
        showExtras(intent);
        // Only apply and buy get this listener; the countdown and ended buttons do nothing on a
        // tap.
        bt_applay.setOnClickListener(this);
        bt_buy.setOnClickListener(this);
        getProductDetil();
    }

    /** What the product row already knew, shown before the request answers. */
    private void showExtras(Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            Glide.with(this).load(intent.getStringExtra("url")).into(im_product);
        }
        if (intent.hasExtra("name")) {
            tx_name.setText(intent.getStringExtra("name"));
        }
        if (intent.hasExtra("price")) {
            tx_price.setText("¥" + intent.getStringExtra("price"));
        }
        if (intent.hasExtra("count")) {
            tx_count.setText("限量" + intent.getStringExtra("count") + "份");
        }
        if (intent.hasExtra("content")) {
            tx_desc.setText(intent.getStringExtra("content"));
        }
    }

    private void getProductDetil() {
        Map<String, String> params = new HashMap<>();
        params.put("productObjId", productObjId);
        params.put("activeId", activeId);
        ServiceManger.getInstance().getTryOutProductDetails(params, new BaseRequestCallback<TrialProductDetilResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // The dialog stays up until onEnd.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onSuccess(TrialProductDetilResult result) {
                // Needs both the success code and a payload. A non-null result that fails shows
                // the server's RETURN_DESC; a null result shows nothing.
                if (result != null && "S0A00000".equals(result.getRETURN_CODE()) && result.getRETURN_DATA() != null) {
                    detil = result.getRETURN_DATA();
                    showDetil();
                } else if (result != null) {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void showDetil() {
        // Server values overwrite the extras shown earlier; the placeholder covers the load time.
        Glide.with(this).load(detil.getProductImage()).placeholder(R.drawable.bg_default).into(im_product);
        tx_name.setText(detil.getName());
        tx_price.setText("¥" + detil.getMemberPrice());
        tx_count.setText("限量" + detil.getSellNum() + "份");
        tx_desc.setText(detil.getProductDescription());
        // If these getters return int, setText(int) would read a resource id. Appending "" turns
        // the number into text.
        tx_current_count.setText(detil.getSellNum() + "");
        tx_current_peoper.setText(detil.getApplyCount() + "");
        info_number.setText(detil.getSellNum() + "份");
        info_day.setText(detil.getTrialDays());
        info_address.setText(detil.getAddress());
        info_wk.setText(detil.getStorage());
        info_gg.setText(detil.getSpecification());
        info_place.setText(detil.getPlace());
        tx_finish_time.setText(detil.getEndTime());
        // Cleared first so a second showDetil does not stack the pictures.
        ll_im_detil.removeAllViews();
        List<String> images = detil.getImageList();
        if (images != null) {
            for (String image : images) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each picture spans the full width and takes its own height.
                ll_im_detil.addView(imageView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                Glide.with(this).load(image).into(imageView);
            }
        }
        // Without a goodsId the buy row is hidden, and a buy tap would do nothing anyway.
        ll_buy.setVisibility(TextUtils.isEmpty(detil.getGoodsId()) ? View.GONE : View.VISIBLE);
        showState(detil.getDistanceBegin(), detil.getDistanceEnd());
    }

    /**
     * Before the start the countdown button counts down and then turns into the apply button; after
     * the end only the ended button shows.
     */
    private void showState(long distanceBegin, long distanceEnd) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // All three are hidden first, so exactly one of them shows afterwards.
        bt_down.setVisibility(View.GONE);
        bt_applay.setVisibility(View.GONE);
        bt_finshed.setVisibility(View.GONE);
        // For example, begin 5000 and end 90000 count down for about 5 seconds, ticking once a
        // second, then call showState(0, 90000), which shows the apply button. Begin 0 with end
        // 90000 shows apply at once. Zero or negative values for both show the ended button.
        if (distanceBegin > 0) {
            bt_down.setVisibility(View.VISIBLE);
            // The end distance is passed on unchanged when the countdown finishes.
            final long end = distanceEnd;
            countDownTimer = new CountDownTimer(distanceBegin, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is formatted by DateTimeUtil.formatMines6.
                    bt_down.setText("距离活动开始:" + DateTimeUtil.formatMines6(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    showState(0, end);
                }
            };
            countDownTimer.start();
        } else if (distanceEnd > 0) {
            bt_applay.setVisibility(View.VISIBLE);
        } else {
            bt_finshed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.title_back_layout) {
            finish();
        } else if (id == R.id.bt_applay) {
            // A visitor who is not logged in is sent to log in, and the apply screen is not
            // opened.
            if (!MemberUtils.isLogin()) {
                startActivityWithAnim(LoginActivity.class);
                return;
            }
            Intent intent = new Intent(this, TrialApplyActivity.class);
            // The product id travels under the key productId, not productObjId.
            intent.putExtra("productId", productObjId);
            intent.putExtra("activeId", activeId);
            startActivityWithAnim(intent);
        } else if (id == R.id.bt_buy) {
            // Does nothing until the detail has loaded with a goodsId.
            if (detil != null && !TextUtils.isEmpty(detil.getGoodsId())) {
                startActivityWithAnim(new Intent(this, NewProductDetailActivity.class).putExtra("goodsId", detil.getGoodsId()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its ticks and onFinish stop once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
