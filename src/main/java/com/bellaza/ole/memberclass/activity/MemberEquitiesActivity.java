/*
 * Shows the signed-in member's level, growth progress and benefit rows, and opens the text for a
 * benefit in a dialog. onCreate binds the views and keeps the scroll content invisible. It
 * requests equities only for members that MemberUtils.isHrtMember accepts. A successful reply is
 * written into the cached MemberinfoBean, and refreshUi then reads that same bean to lay out the
 * screen and to set levelDescKey. Later clicks on the title icon and on the all-equities link
 * depend on levelDescKey. Each benefit row fetches a named document and shows its body HTML
 * through MemberEquitiesDialog.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.dialog.MemberEquitiesDialog;
import com.bellaza.ole.memberclass.model.DocumentResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.SlideScrollView;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.disposables.Disposable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MemberEquitiesActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_const_integral)
    LinearLayout llConstIntegral;
    @BindView(R.id.ll_member_sale)
    LinearLayout llMemberSale;
    @BindView(R.id.ll_member_day)
    LinearLayout llMemberDay;
    @BindView(R.id.ll_member_class)
    LinearLayout llMemberClass;
    @BindView(R.id.ll_birthday_gift)
    LinearLayout llBirthdayGift;
    @BindView(R.id.ll_member_discount)
    LinearLayout llMemberDiscount;
    @BindView(R.id.ll_v2)
    LinearLayout llV2;
    @BindView(R.id.ll_v3)
    LinearLayout llV3;
    @BindView(R.id.slide_sv)
    SlideScrollView slideSv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_member_desc)
    TextView tvMemberDesc;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.iv_current_vip_level)
    ImageView ivCurrentVipLevel;
    @BindView(R.id.iv_next_vip_level)
    ImageView ivNextVipLevel;
    @BindView(R.id.tv_all_equities)
    TextView tvAllEquities;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Name of the level-rules document for the current level. It is set only by refreshUi, so it
     * stays null until the equities request has succeeded and refreshUi has run.
     */
    private String levelDescKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the init calls, because they touch bound views such as slideSv.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initViews();
        initData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_equities;
    }

    private void initViews() {
        setBarTitle("会员权益");
        // INVISIBLE rather than GONE keeps the content in layout while data is loading, so the
        // progress bar already has a width when refreshUi measures it.
        slideSv.setVisibility(View.INVISIBLE);
    }

    private void refreshUi() {
        // Reads the shared cached bean that processGetMemberEquities has just updated with
        // top_growth_value and period_end.
        MemberinfoBean infoBean = BaseApplication.getInstance().fetchMemberInfo();
        int member_level = StringUtils.stringToInt(infoBean.member_level);
        int totalGrowth = StringUtils.stringToInt(infoBean.top_growth_value);
        int curGrowth = StringUtils.stringToInt(infoBean.growth_value);
        // Computed from the parsed server total, before the zero fallbacks below are applied.
        int needGrowth = totalGrowth - curGrowth;
        // A total of 0 is replaced by a per-level default, which also keeps the progress
        // calculation further down from dividing by zero.
        if (member_level == 2) {
            if (totalGrowth == 0) {
                totalGrowth = 50000;
            }
        } else if (member_level == 3) {
            if (totalGrowth == 0) {
                totalGrowth = 100000;
            }
        } else {
            if (totalGrowth == 0) {
                totalGrowth = 5000;
            }
        }
        slideSv.setVisibility(View.VISIBLE);
        // Level 3 has no next level, so only the current value is shown; other levels show a pair
        // such as 1250/5000.
        if (member_level == 3) {
            tvIndicator.setText(curGrowth + "");
        } else {
            tvIndicator.setText(curGrowth + "/" + totalGrowth);
        }
        // UNSPECIFIED specs measure the indicator at its natural width for the new text, without
        // waiting for a layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tvIndicator.measure(w, h);
        int i = tvIndicator.getMeasuredWidth();
        int d1 = DisplayUtil.dip2px(mContext, 35);
        // Centres the indicator over a point 35dp in from the left, then shifts it by the filled
        // length. Example: a 600px bar at 1250 of 5000 gives progress 150; an 80px-wide indicator
        // at density 2 (35dp = 70px) gets offset 30 and leftMargin 180.
        int offset = d1 - i / 2;
        // getWidth returns 0 if the bar has not been laid out yet, which leaves the indicator at
        // offset alone.
        int progressWidth = progressBar.getWidth();
        int progress = progressWidth * curGrowth / totalGrowth;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvIndicator.getLayoutParams();
        layoutParams.leftMargin = offset + progress;
        tvIndicator.setLayoutParams(layoutParams);
        // Max is set before progress, so the new progress is clamped against the new max and not
        // the old one.
        progressBar.setMax(totalGrowth);
        progressBar.setProgress(curGrowth);
        tvTime.setText(infoBean.period_end + "到期");

        // Every benefit row is hidden first, so each branch below only needs to show its own set.
        llConstIntegral.setVisibility(View.GONE);
        llMemberSale.setVisibility(View.GONE);
        llMemberDay.setVisibility(View.GONE);
        llMemberClass.setVisibility(View.GONE);
        llBirthdayGift.setVisibility(View.GONE);
        llMemberDiscount.setVisibility(View.GONE);
        llV2.setVisibility(View.GONE);
        llV3.setVisibility(View.GONE);

        // Level 2 shows five rows plus llV3, and level 3 shows the same five plus the discount
        // row. Any other parsed level shows two rows plus llV2.
        if (member_level == 2) {
            levelDescKey="V2升降级规则";

            llConstIntegral.setVisibility(View.VISIBLE);
            llMemberSale.setVisibility(View.VISIBLE);
            llMemberDay.setVisibility(View.VISIBLE);
            llMemberClass.setVisibility(View.VISIBLE);
            llBirthdayGift.setVisibility(View.VISIBLE);
            llV3.setVisibility(View.VISIBLE);

            tvTip.setText("再获取" + needGrowth + "成长值，可升级为尊享会员");
            tvMemberDesc.setText("优享会员");
            ivVipLevel.setImageResource(R.mipmap.vip2_icon);
            ivCurrentVipLevel.setImageResource(R.mipmap.vip2_icon);
            ivNextVipLevel.setImageResource(R.mipmap.vip3_icon);
            ivNextVipLevel.setVisibility(View.VISIBLE);
        } else if (member_level == 3) {
            levelDescKey="V3升降级规则";

            llConstIntegral.setVisibility(View.VISIBLE);
            llMemberSale.setVisibility(View.VISIBLE);
            llMemberDay.setVisibility(View.VISIBLE);
            llMemberClass.setVisibility(View.VISIBLE);
            llBirthdayGift.setVisibility(View.VISIBLE);
            llMemberDiscount.setVisibility(View.VISIBLE);

            ivVipLevel.setImageResource(R.mipmap.vip3_icon);
            ivCurrentVipLevel.setImageResource(R.mipmap.vip3_icon);
            ivNextVipLevel.setVisibility(View.INVISIBLE);
            tvMemberDesc.setText("尊享会员");
            // A needGrowth of 0 or less means the current growth already meets the total, so the
            // retention-success text replaces the count.
            if (needGrowth > 0) {
                tvTip.setText("再获取" + needGrowth + "成长值，可维持会籍");
            }else {
                tvTip.setText("保级成功");
            }
        } else {
            levelDescKey="V1升降级规则";

            ivVipLevel.setImageResource(R.mipmap.vip1_icon);
            ivCurrentVipLevel.setImageResource(R.mipmap.vip1_icon);
            ivNextVipLevel.setImageResource(R.mipmap.vip2_icon);
            ivNextVipLevel.setVisibility(View.VISIBLE);
            tvMemberDesc.setText("畅享会员");
            tvTip.setText("再获取" + needGrowth + "成长值，可升级为优享会员");
            llConstIntegral.setVisibility(View.VISIBLE);
            llMemberSale.setVisibility(View.VISIBLE);
            llV2.setVisibility(View.VISIBLE);
        }

        // Underlines the link to the full equities page, which opens with levelDescKey.
        tvAllEquities.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initData() {
        // Non-members get no request, so the scroll content stays invisible and levelDescKey stays
        // null.
        if (MemberUtils.isHrtMember()) {
            //请求会员权益
            processGetMemberEquities();
        }
    }

    /**
     * Each benefit row and its _v2 counterpart request the same document name, so both show
     * identical text. The all-equities link and the title icon use levelDescKey instead of a fixed
     * name.
     */
    @OnClick({R.id.ll_const_integral, R.id.ll_member_sale, R.id.ll_member_day, R.id.ll_member_class,
            R.id.ll_member_day_v2, R.id.ll_member_class_v2, R.id.ll_birthday_gift, R.id.ll_birthday_gift_v2, R.id.ll_member_discount
            , R.id.ll_member_discount_v2, R.id.tv_all_equities,R.id.title_iv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_const_integral:
                processGetDocument("积分当钱花");
                break;
            case R.id.ll_member_sale:
                processGetDocument("超值专享价");
                break;
            case R.id.ll_member_day:
            case R.id.ll_member_day_v2:
                processGetDocument("会员日8折");
                break;
            case R.id.ll_member_class:
            case R.id.ll_member_class_v2:
                processGetDocument("生活课堂");
                break;
            case R.id.ll_birthday_gift:
            case R.id.ll_birthday_gift_v2:
                processGetDocument("生日专享礼");
                break;
            case R.id.ll_member_discount:
            case R.id.ll_member_discount_v2:
                processGetDocument("全年尊享98折");
                break;
            case R.id.tv_all_equities:
                // Passes levelDescKey under the key param0; it is null if refreshUi has not run.
                startActivity(new Intent(this, MemberEquitiesAllActivity.class).putExtra("param0",levelDescKey));
                break;
            case R.id.title_iv_1:
                processGetDocument(levelDescKey);
                break;
        }
    }

    /**
     * 权益说明
     *
     * @param title
     * @param msg
     */
    private void showEquitiesDescriptionDialog(String title, String msg) {
        MemberEquitiesDialog dialogFragment = new MemberEquitiesDialog();
        Bundle bundle = new Bundle();
        bundle.putString("param0", title);
        // The dialog reads the title under param0 and, under param1, body markup already stripped
        // of its html/head wrapper by getContent.
        bundle.putString("param1", getContent(msg));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "member_equities");
    }

    private String getContent(String html) {
        // Null or empty content yields an empty string without invoking Jsoup.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Jsoup wraps fragments in a full document, so body().html() returns just the inner
        // markup. For example, <p>a</p> stays <p>a</p>, while a full page loses its head section.
        Document doc = Jsoup.parse(html);
        String content = doc.body().html();
        return content;
    }

    /**
     * 请求会员权益
     */
    private void processGetMemberEquities() {
        // The progress dialog is dismissed on every callback path, whether the request succeeds or
        // fails.
        showProgressDialog("请求中...", null);
        MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        ServiceManger.getInstance().getMemberEquities(memberinfoBean.member_id, new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onSuccess(MemberInfoResultBean memberInfoResultBean) {
                dismissProgressDialog();
                MemberinfoBean infoBean = BaseApplication.getInstance().fetchMemberInfo();
                // Only two fields of the reply are copied into the cached bean; member_level and
                // growth_value still come from the cache.
                if (memberInfoResultBean != null && memberInfoResultBean.data != null) {
                    infoBean.top_growth_value = memberInfoResultBean.data.top_growth_value;
                    infoBean.period_end = memberInfoResultBean.data.period_end;
                    refreshUi();
                } else if (memberInfoResultBean != null && !TextUtils.isEmpty(memberInfoResultBean.message)) {
                    ToastUtil.showToast(memberInfoResultBean.message);
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast("请求失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to BaseActivity through addDisposable.
                addDisposable(d);
            }
        });
    }

    /**
     * 会籍权益相关文案
     *
     * @param name
     */
    private void processGetDocument(String name) {
        showProgressDialog("请求中...", null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("document_name", name);
        ServiceManger.getInstance().getDocument(params, new BaseRequestCallback<DocumentResponse>() {
            @Override
            public void onSuccess(DocumentResponse documentResponse) {
                dismissProgressDialog();
                // Success needs both state_code 200 and non-null data. Otherwise the server's
                // message, or a generic one when it is empty, is toasted.
                if (documentResponse != null && documentResponse.getState_code() == 200 && documentResponse.getData() != null) {

                    String title=documentResponse.getData().getName();
                    // When the returned document is the current level's rules, the dialog gets a
                    // fixed heading instead of the document's own name.
                    if(levelDescKey != null && levelDescKey.equals(documentResponse.getData().getName())){
                        title="等级任务";
                    }
                    showEquitiesDescriptionDialog(""+title, documentResponse.getData().getContent());
                } else if (documentResponse != null && !TextUtils.isEmpty(documentResponse.getMessage())) {
                    ToastUtil.showToast(documentResponse.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                // Unlike the equities request, a failure here only closes the progress dialog and
                // adds no toast of its own.
                super.onFailed(msg);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
