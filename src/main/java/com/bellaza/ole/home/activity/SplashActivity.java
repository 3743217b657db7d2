/*
 * Runs the launch flow. onCreate reads the stored agreement flag and either starts at once or
 * waits for the dialog's agree button. start fires the config request and the advert request in
 * parallel, and only the advert answer decides when to leave: no advert or a failure goes straight
 * to goMain, while an image gets a three-second countdown. The timer's end, the skip button and
 * those answers can all reach goMain, whose gone flag lets only the first one through.
 */
package com.bellaza.ole.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;
import com.bellaza.ole.utils.JsonUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleUmengService;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.view.AgreementDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

/**
 * 启动页: asks for the user agreement on the first run, keeps the share link the app was opened
 * with, fetches the app config and the splash advert, shows the advert with its countdown and skip
 * button, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Preference key of the stored agreement; absent means the dialog is shown.
     */
    private static final String AGREE_KEY = "agree_privacy";

    @BindView(R.id.img_cd)
    ImageView img_cd;
    @BindView(R.id.image_text)
    ImageView image_text;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.splash_bn)
    Button button;

    private CountDownTimer countDownTimer;
    private boolean gone;
    private String shareEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class already finished the screen, nothing else is set up.
        if (isFinishing()) {
            return;
        }
        ButterKnife.bind(this);
        // The skip button stays hidden unless an advert is shown.
        button.setVisibility(View.GONE);
        button.setOnClickListener(this);
        // Runs before the agreement check, so shareEvent is already set whenever goMain runs.
        keepShareLink(getIntent().getData());
        if (PreferencesUtils.getInstance().getBoolean(AGREE_KEY, false)) {
            start();
        } else {
            showAgreement();
        }
    }

    private void showAgreement() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setOnButtonClickListener(new AgreementDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(String type) {
                // Persisting true makes later launches skip the dialog.
                PreferencesUtils.getInstance().put(AGREE_KEY, true);
                OleUmengService.submitPolicyGrantResult(true);
                start();
            }

            @Override
            public void onCancelClick() {
                OleUmengService.submitPolicyGrantResult(false);
                dialog.dismiss();
                // Declining closes the screen without any request or navigation.
                finish();
            }

            @Override
            public void proClick(String serviceTitle) {
                fetchProtolContent(serviceTitle);
            }
        });
        dialog.show();
    }

    private void start() {
        OleUmengService.init();
        // The config answer only fills the cache; it never triggers navigation, and it has no
        // failure handling here.
        ServiceManger.getInstance().getConfig(new BaseRequestCallback<ConfigResponse>() {
            @Override
            public void onSuccess(ConfigResponse config) {
                // A null config leaves whatever was cached before.
                if (config != null) {
                    OleCacheUtils.saveConfig(new Gson().toJson(config));
                    OleCacheUtils.saveH5BaseUrl(config.getH5BaseUrl());
                    OleCacheUtils.saveH5NativeBaseUrl(config.getH5NativeBaseUrl());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("shopCode", OleCacheUtils.fetchEnterShopId());
        ServiceManger.getInstance().getAdConfig(params, new BaseRequestCallback<ProductDetailsInfoData>() {
            @Override
            public void onSuccess(ProductDetailsInfoData data) {
                // Any missing level (null data, null RETURN_DATA, or a null or empty image list)
                // goes straight to main; otherwise only the first image is shown.
                if (data == null || data.getRETURN_DATA() == null || data.getRETURN_DATA().getImages() == null
                        || data.getRETURN_DATA().getImages().isEmpty()) {
                    goMain();
                } else {
                    showAdvert(data.getRETURN_DATA().getImages().get(0).getUrl());
                }
            }

            @Override
            public void onFailed(String msg) {
                goMain();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void showAdvert(String image) {
        LoadImageUtil.getInstance().loadImage(img_cd, image);
        button.setVisibility(View.VISIBLE);
        // 3000 ms with 1000 ms ticks: ticks near 2995, 1995 and 995 ms give 2+1, 1+1 and 0+1, so
        // the label counts 3, 2, 1.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(getString(R.string.splash_skip, (int) (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                goMain();
            }
        };
        countDownTimer.start();
    }

    /**
     * A share link (…/shareJump/<Base64 JSON> or …/AssemblePage/<Base64 JSON>) carries pageType,
     * userId and value; they are kept for MainActivity, which opens the shared page on the event.
     */
    private void keepShareLink(Uri uri) {
        if (uri == null) {
            return;
        }
        String url = uri.toString();
        // shareJump/ is checked first; a link with neither marker is ignored.
        String key = url.contains("shareJump/") ? "shareJump/" : url.contains("AssemblePage/") ? "AssemblePage/" : null;
        if (key == null) {
            return;
        }
        int index = url.indexOf(key) + key.length();
        int endIndex = url.indexOf("?", index);
        // For ".../shareJump/ABC?from=x" the text between the marker and "?" is "ABC"; with no "?"
        // the rest of the link is taken.
        String desc = endIndex < 0 ? url.substring(index) : url.substring(index, endIndex);
        String json = new String(Base64.decode(desc));
        String pageType = JsonUtils.getString(json, "pageType", "");
        String productId = JsonUtils.getString(json, "value", "");
        // A product link with a value keeps the product and user ids; any other non-empty pageType
        // keeps the whole JSON; an empty pageType sets no event.
        if ("productDetail".equals(pageType) && !TextUtils.isEmpty(productId)) {
            OleCacheUtils.saveShareUserId(JsonUtils.getString(json, "userId", ""));
            OleCacheUtils.saveShareProductId(productId);
            shareEvent = "goToProductDetail";
        } else if (!TextUtils.isEmpty(pageType)) {
            OleCacheUtils.saveShareLinkTo(json);
            shareEvent = "shareLinkTo";
        }
    }

    private void goMain() {
        // The timer end, the skip tap and the advert answer can all get here; gone lets only the
        // first through.
        if (gone || isFinishing()) {
            return;
        }
        gone = true;
        if (countDownTimer != null) {
            // Stops the ticks, so the label is no longer updated on a finishing screen.
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, MainActivity.class));
        if (shareEvent != null) {
            // Copied into a final local for the lambda.
            final String event = shareEvent;
            // The Handler is made on the main thread, so the event is posted there 1000 ms later,
            // after this screen has finished.
            new Handler().postDelayed(() -> EventBus.getDefault().post(event), 1000);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.splash_bn) {
            goMain();
        }
    }
}
