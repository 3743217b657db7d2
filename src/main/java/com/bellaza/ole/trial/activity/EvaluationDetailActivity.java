/*
 * Shows one trial evaluation report, fetched by the "id" intent extra, and lets the user like or
 * unlike it and open its photos in a preview. onCreate binds the views and then starts the request
 * in initData. When the request succeeds, refreshView fills the views and stores the bean and
 * fileIdList that the click handlers read later. A like tap sends the current status, and the
 * response updates the stored status, the count and the icon.
 */
package com.bellaza.ole.trial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.model.ZanBean;
import com.bellaza.ole.trial.model.EvaluationDetailBean;
import com.bellaza.ole.trial.model.EvaluationDetailResponse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.lzy.imagepicker.bean.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.codeboy.android.aligntextview.AlignTextView;

public class EvaluationDetailActivity extends BaseActivity {
    private TextView tx_trial_product_count;
    private TextView tx_trial_product_name;
    private TextView tx_into_report;
    private CardView content;
    private RelativeLayout img_backgroud;
    private ImageView im_product;
    private CircleImageView im_head;
    private TextView tx_name;
    private RelativeLayout rl_like;
    private TextView tx_view_count;
    private TextView tx_like_count;
    private ImageView im_like;
    private AlignTextView tx_content;
    private LinearLayout ll_url;
    private ImageView im_one, im_two, im_three;
    private TextView tx_more_img;
    private String id;
    /**
     * Null until the first successful load; the like handler checks it before use.
     */
    private EvaluationDetailBean bean;
    /**
     * Image URLs of the report, set in refreshView and read by toLookActivity.
     */
    private List<String> fileIdList;
    
    /**
     * Filled by ButterKnife instead of findViewById, so it stays non-private for the binding class
     * to assign.
     */
    @BindView(R.id.tx_eva_title)
    TextView tx_eva_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        initBackButton();
        setBarTitle("试用测评");
        // Must run before any response reaches refreshView, which writes tx_eva_title.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tx_trial_product_count = findViewById(R.id.tx_trial_product_count);
        tx_trial_product_name = findViewById(R.id.tx_trial_product_name);
        tx_into_report = findViewById(R.id.tx_into_report);
        content = findViewById(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EvaluationDetailActivity.this, TrialInfoActivity.class);
                // Passes the report's activity id under the "activeId" extra.
                intent.putExtra("activeId", bean.getActivityId());
                startActivity(intent);
            }
        });
        content.setVisibility(View.GONE);
        img_backgroud = findViewById(R.id.img_backgroud);
        im_product = findViewById(R.id.im_product);
        im_head = findViewById(R.id.im_head);
        tx_name = findViewById(R.id.tx_name);
        tx_view_count = findViewById(R.id.tx_view_count);
        tx_like_count = findViewById(R.id.tx_like_count);
        im_like = findViewById(R.id.im_like);
        tx_into_report.setVisibility(View.GONE);
        tx_content = findViewById(R.id.tx_content);
        im_one = findViewById(R.id.im_one);
        im_two = findViewById(R.id.im_two);
        im_three = findViewById(R.id.im_three);
        ll_url = findViewById(R.id.ll_url);
        tx_more_img = findViewById(R.id.tx_more_img);
        rl_like = findViewById(R.id.rl_like);

        rl_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数据未加载完成时忽略点击
                if (bean == null) {
                    return;
                }
                // Sends the status before the tap (0 means not liked, matching the icon choice in
                // refreshView), so the callback knows which way to flip it.
                zanTrialReport(bean.getId(),bean.getLikesInfo().getStatus());
            }
        });

        im_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the start position within the full fileIdList passed to the
                // preview.
                toLookActivity(0);
            }
        });
        im_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLookActivity(1);
            }
        });
        im_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLookActivity(2);
            }
        });
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // The dialog stays up until onEnd dismisses it.
        showProgressDialog(R.string.waiting);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getTrialRePortListData(map, new BaseRequestCallback<EvaluationDetailResponse>() {
            @Override
            public void onSuccess(EvaluationDetailResponse evaluationDetailResponse) {
                // Only the code S0A00000 with non-null data updates the views; any other response
                // leaves the layout as inflated, with no message.
                if ("S0A00000".equals(evaluationDetailResponse.getRETURN_CODE()) && evaluationDetailResponse.getRETURN_DATA() != null) {
                    refreshView(evaluationDetailResponse.getRETURN_DATA());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base activity.
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }

    private void refreshView(EvaluationDetailBean bean) {
        this.bean = bean;
        fileIdList = bean.getFileIdList();
        tx_trial_product_count.setText(bean.getActiveName());
        tx_trial_product_name.setText(bean.getDescription());
        // Status 0 shows ic_like; any other status shows ic_select.
        im_like.setBackgroundResource(bean.getLikesInfo().getStatus() == 0 ? R.mipmap.ic_like : R.mipmap.ic_select);
        tx_eva_title.setText(bean.getOneSentence());
        if (!TextUtils.isEmpty(bean.getImageUrl())){
            //加载图片
            Glide.with(this).load(bean.getImageUrl()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    img_backgroud.setBackground(resource);
                }
            });
        }

        // An empty or missing avatar URL falls back to bg_default.
        if (!TextUtils.isEmpty(bean.getUserInfo().getUserLogoUrl()))
            Glide.with(this).load(bean.getUserInfo().getUserLogoUrl()).into(im_head);
        else im_head.setImageResource(R.drawable.bg_default);
        tx_name.setText(bean.getUserInfo().getNickName());
        tx_view_count.setText(bean.getViewcount() + "");
        tx_like_count.setText(bean.getLikesInfo().getLikesCount() + "");
        //设置文字对齐
        tx_content.setText(bean.getWordContent());
        // Fills up to three thumbnails in order; for example, 2 URLs fill im_one and im_two and
        // leave im_three untouched.
        if (bean.getFileIdList() == null || bean.getFileIdList().size() <= 0) {
            ll_url.setVisibility(View.GONE);
        } else {
            ll_url.setVisibility(View.VISIBLE);
            LoadImageUtil.getInstance().loadImage(im_one, bean.getFileIdList().get(0));
            if (bean.getFileIdList().size() > 1) {
                LoadImageUtil.getInstance().loadImage(im_two, bean.getFileIdList().get(1));
            }
            if (bean.getFileIdList().size() > 2) {
                LoadImageUtil.getInstance().loadImage(im_three, bean.getFileIdList().get(2));
            }
            // Extra images are shown as a count; for example, 5 URLs load three thumbnails and
            // show "+2".
            if (bean.getFileIdList().size() <= 3) {
                tx_more_img.setVisibility(View.GONE);
            } else {
                tx_more_img.setVisibility(View.VISIBLE);
                tx_more_img.setText("+" + (bean.getFileIdList().size() - 3));
            }
        }
    }

    private void toLookActivity(int position) {
        ArrayList<ImageItem> images = new ArrayList<>();
        // Wraps every URL, not only the three thumbnails, as an ImageItem path so the preview can
        // page through all of them.
        for (String url : fileIdList) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = url;
            images.add(imageItem);
        }
        NoTitlePicPreviewActivity.instance(this, images, position, false, true);
    }

    /**
     * 点赞/取消点赞
     */
    private void zanTrialReport(String id, final int type) {

        Map<String, String> params = new HashMap<>();
        // Only the report id is sent; the direction comes from type, the status before the tap.
        params.put("id", id);
        ServiceManger.getInstance().zanTrialReport(params, new BaseRequestCallback<ZanBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ZanBean zanBean) {
                if (zanBean != null) {
                    if (TextUtils.equals(zanBean.getRETURN_CODE(), "S0A00000")) {
                        // Type 0 becomes 1 and type 1 becomes 0; any other value keeps the status
                        // but still takes the server's count.
                        if (type == 0) {

                            bean.getLikesInfo().setStatus(1);
                        } else if (type == 1) {
                            bean.getLikesInfo().setStatus(0);
                        }
                        // The count comes from the server response instead of being adjusted
                        // locally, so it matches the server's total.
                        bean.getLikesInfo().setLikesCount(zanBean.getRETURN_DATA().getLikesCount());
                        tx_like_count.setText(bean.getLikesInfo().getLikesCount() + "");
                        im_like.setBackgroundResource(bean.getLikesInfo().getStatus() == 0 ? R.mipmap.ic_like : R.mipmap.ic_select);
                    } else {
                        // A non-success code shows the server's description.
                        ToastUtil.showToast(zanBean.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String err) {
                // Request failure shows a fixed message and leaves the status, count and icon
                // unchanged.
                ToastUtil.showToast("点赞失败！");
            }
        });
    }
}
