/*
 * The card shown first comes from the user centre cached in BaseApplication, so the page can fill
 * at once. A fresh request then stores the new data back there and draws the card again. The
 * member level picks the card image, the level name and the name of the upgrade and downgrade rule
 * document, so that section is loaded from showCard. The threshold and co-brand documents load
 * independently in onCreate. Two tab bars share one list of entries and one listener; the scroll
 * listener keeps both on the section in view, using the anchor views in the same order as the tab
 * titles.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.memberclass.activity.MemberEquitiesActivity;
import com.bellaza.ole.memberclass.model.DocumentData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.personalcenter.ui.ObservableScrollView;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The member card: the card of the member's level with its number and barcode, then the sections
 * of the card's rules (entry threshold, upgrade and downgrade, member rights with the co-brand
 * rights, more rights). A tab bar jumps to a section and follows the scrolling; once the page
 * scrolls past it a copy stays pinned at the top. Each section header folds its text open or shut;
 * the texts are the server's documents of those names. The card comes from the user centre
 * (crv.ole.user.getUserCenter). An Ole member without the partner membership can activate it here.
 */
public class VipCardActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.card_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.card_tabTop_layout)
    CommonTabLayout topTabLayout;
    @BindView(R.id.card_hjmk_arrow)
    ImageView card_hjmk_arrow;
    @BindView(R.id.card_hysjj_arrow)
    ImageView card_hysjj_arrow;
    @BindView(R.id.card_hyqy_arrow)
    ImageView card_hyqy_arrow;
    @BindView(R.id.card_lmqy_arrow)
    ImageView card_lmqy_arrow;
    @BindView(R.id.card_hjmk_content)
    TextView card_hjmk_content;
    @BindView(R.id.card_hysjj_content)
    TextView card_hysjj_content;
    @BindView(R.id.card_hyqy_content)
    LinearLayout card_hyqy_content;
    @BindView(R.id.card_barCodeIv)
    ImageView barcodeIv;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.card_lmqy_content)
    TextView card_lmqy_content;
    @BindView(R.id.tx_line_mk)
    View tx_line_mk;
    @BindView(R.id.tx_line_sjj)
    View tx_line_sjj;
    @BindView(R.id.tx_line_qy)
    View tx_line_qy;
    @BindView(R.id.tx_line_gd)
    View tx_line_gd;

    /**
     * Index i of this array names the section whose anchor is sectionAnchors[i]; the two must stay
     * in the same order and length.
     */
    private static final String[] TAB_TITLES = {"会籍门槛", "升降级", "会员权益", "更多权益"};
    /** Document names of the rights listed in the member rights section. */
    private static final String[] EQUITIES = {"积分当钱花", "超值专享价", "会员日8折", "生日专享礼", "生活课堂", "全年尊享98折"};
    private static final String DOCUMENT_THRESHOLD = "会籍门槛";
    private static final String DOCUMENT_CO_BRAND = "联名权益";

    /**
     * The same entries feed both tab bars, so their titles always match.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private View[] sectionAnchors;
    /**
     * Looked up without ButterKnife and null-checked in showCard, so a layout without this view
     * still works.
     */
    private View activeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("会员卡");
        }
        if (title_back_layout != null) {
            initBackButton();
        }
        if (title_iv_1 != null) {
            title_iv_1.setText("说明");
        }
        // Must be found before showCard runs, or the activate view would never be shown.
        activeView = findViewById(R.id.card_active);
        sectionAnchors = new View[]{tx_line_mk, tx_line_sjj, tx_line_qy, tx_line_gd};
        initTabs();
        initSections();

        // The cached user centre may be null, in which case showCard does nothing and the page
        // waits for the request below.
        showCard(BaseApplication.getInstance().getUserCenter());
        getUserCenter();
        // These two documents do not depend on the level; the rule document does and is requested
        // in showCard, once for each time it runs.
        loadDocument(DOCUMENT_THRESHOLD, card_hjmk_content);
        loadDocument(DOCUMENT_CO_BRAND, card_lmqy_content);
    }

    private void initTabs() {
        for (String title : TAB_TITLES) {
            tabEntities.add(new TabEntity(title));
        }
        commonTabLayout.setTabData(tabEntities);
        topTabLayout.setTabData(tabEntities);
        // INVISIBLE rather than GONE keeps the pinned bar's height, which the scroll math below
        // uses even while it is hidden.
        topTabLayout.setVisibility(View.INVISIBLE);
        OnTabSelectListener listener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToSection(position);
            }

            @Override
            public void onTabReselect(int position) {
                scrollToSection(position);
            }
        };
        commonTabLayout.setOnTabSelectListener(listener);
        topTabLayout.setOnTabSelectListener(listener);
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
                // The pinned copy shows once the tab bar itself has scrolled out of sight.
                topTabLayout.setVisibility(y >= commonTabLayout.getTop() ? View.VISIBLE : View.INVISIBLE);
                // The current section is the last anchor whose top is at or above the line just
                // below the pinned bar. Example: bar height 120, y 1000, anchor tops 800, 1100,
                // 1500, 2000 give a line at 1120; anchors 0 and 1 pass, so tab 1 is selected. If
                // none pass, tab 0 stays selected.
                int current = 0;
                for (int i = 0; i < sectionAnchors.length; i++) {
                    if (sectionAnchors[i].getTop() <= y + topTabLayout.getHeight()) {
                        current = i;
                    }
                }
                setCurrentTab(current);
            }
        });
    }

    private void setCurrentTab(int position) {
        // Each bar is updated only when it shows a different tab, so repeated scroll events leave
        // the bars alone.
        if (commonTabLayout.getCurrentTab() != position) {
            commonTabLayout.setCurrentTab(position);
        }
        if (topTabLayout.getCurrentTab() != position) {
            topTabLayout.setCurrentTab(position);
        }
    }

    private void scrollToSection(int position) {
        setCurrentTab(position);
        // Stops the anchor just below the pinned bar. Example: anchor top 300 and bar height 120
        // scroll to 180; anchor top 80 gives -40, which is raised to 0.
        int top = sectionAnchors[position].getTop() - topTabLayout.getHeight();
        scrollView.smoothScrollTo(0, Math.max(top, 0));
    }

    private void initSections() {
        // All four sections start folded: content GONE and arrow at 0 degrees.
        setFolded(card_hjmk_content, card_hjmk_arrow, true);
        setFolded(card_hysjj_content, card_hysjj_arrow, true);
        setFolded(card_hyqy_content, card_hyqy_arrow, true);
        setFolded(card_lmqy_content, card_lmqy_arrow, true);
        // The co-brand section toggles from its arrow, since its header is not among the ids
        // handled by onClick.
        card_lmqy_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(card_lmqy_content, card_lmqy_arrow);
            }
        });
        // Each right opens its own document.
        card_hyqy_content.setOrientation(LinearLayout.VERTICAL);
        card_hyqy_content.removeAllViews();
        for (final String equity : EQUITIES) {
            TextView row = new TextView(this);
            row.setText(equity);
            row.setTextColor(Color.parseColor("#333333"));
            row.setPadding(ToolUtils.dp2(15), ToolUtils.dp2(10), ToolUtils.dp2(15), ToolUtils.dp2(10));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row passes its own document name, captured per pass of the loop.
                    fetchProtolContent(equity);
                }
            });
            card_hyqy_content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void setFolded(View content, ImageView arrow, boolean folded) {
        content.setVisibility(folded ? View.GONE : View.VISIBLE);
        // Folded puts the arrow at 0 degrees and open puts it at 90.
        arrow.setRotation(folded ? 0 : 90);
    }

    private static void toggle(View content, ImageView arrow) {
        // Visible content folds; any other state, GONE or INVISIBLE, opens.
        setFolded(content, arrow, content.getVisibility() == View.VISIBLE);
    }

    @OnClick({R.id.card_active, R.id.title_iv_1, R.id.card_hjmk_layout, R.id.card_hysjj_layout, R.id.card_hyqy_layout,
            R.id.card_gd_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_active:
                // The activation screen gets the member number from MemberUtils as "member_no".
                Intent intent = new Intent(this, ActiveHRTActivity.class);
                intent.putExtra("member_no", MemberUtils.fetchMemerberMemberNo());
                startActivity(intent);
                break;
            case R.id.title_iv_1:
                startActivityWithAnim(CardIntroduceActivity.class);
                break;
            case R.id.card_hjmk_layout:
                toggle(card_hjmk_content, card_hjmk_arrow);
                break;
            case R.id.card_hysjj_layout:
                toggle(card_hysjj_content, card_hysjj_arrow);
                break;
            case R.id.card_hyqy_layout:
                toggle(card_hyqy_content, card_hyqy_arrow);
                break;
            case R.id.card_gd_layout:
                startActivityWithAnim(MemberEquitiesActivity.class);
                break;
            default:
                break;
        }
    }

    /** The member card information, kept for the other screens as the user centre does. */
    private void getUserCenter() {
        // Sent with an empty parameter map.
        ServiceManger.getInstance().getUserCenterInfo(new HashMap<String, Object>(), new BaseRequestCallback<UserCenterData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(UserCenterData data) {
                // A null reply, a RETURN_CODE other than "S0A00000", and success each take their
                // own branch; only success changes the cache or the page.
                if (data == null) {
                    ToastUtil.showToast("数据解析错误");
                } else if ("S0A00000".equals(data.getRETURN_CODE())) {
                    // Stored first, so other screens and the next visit to this one start from the
                    // fresh data, then the card is drawn again.
                    BaseApplication.getInstance().setUserCenter(data.getRETURN_DATA());
                    showCard(data.getRETURN_DATA());
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void showCard(UserCenterData.UserCenter userCenter) {
        // With no data the card keeps whatever it shows.
        if (userCenter == null) {
            return;
        }
        String memberLevel = userCenter.getMemberlevel();
        int cardRes;
        String levelName;
        String levelRule;
        // "hrtvN" and "vN" are treated alike. Every other level, "ole" and null included, takes
        // the last branch: the olek_s card, "ole会员" and the V1 rule document.
        if ("hrtv2".equals(memberLevel) || "v2".equals(memberLevel)) {
            cardRes = R.drawable.v2k_s;
            levelName = "优享会员";
            levelRule = "V2升降级规则";
            // Only the v2 card uses a dark name color; every other card uses white.
            cardName.setTextColor(getResources().getColor(R.color.txt_66));
        } else if ("hrtv3".equals(memberLevel) || "v3".equals(memberLevel)) {
            cardRes = R.drawable.v3k_s;
            levelName = "尊享会员";
            levelRule = "V3升降级规则";
            cardName.setTextColor(Color.WHITE);
        } else if ("hrtv1".equals(memberLevel) || "v1".equals(memberLevel)) {
            cardRes = R.drawable.v1k_s;
            levelName = "畅享会员";
            levelRule = "V1升降级规则";
            cardName.setTextColor(Color.WHITE);
        } else {
            cardRes = R.drawable.olek_s;
            levelName = "ole会员";
            levelRule = "V1升降级规则";
            cardName.setTextColor(Color.WHITE);
        }
        Glide.with(this).load(cardRes).into(cardImg);
        cardName.setText(levelName);
        // The partner membership is activated from here by an Ole member who has not done it yet.
        if (activeView != null) {
            // Shown only when the level is exactly "ole"; "hrtv1" and the other levels hide it.
            activeView.setVisibility("ole".equals(memberLevel) ? View.VISIBLE : View.GONE);
        }

        String cardNo = userCenter.getCardno();
        // Without a card number the number, barcode and detail block are all cleared, so a card
        // seen earlier does not linger.
        if (TextUtils.isEmpty(cardNo)) {
            cardNum.setText("");
            barcodeIv.setImageBitmap(null);
            ll_detail.setVisibility(View.GONE);
        } else {
            cardNum.setText("No." + cardNo);
            ll_detail.setVisibility(View.VISIBLE);
            // The barcode spans the device width less ToolUtils.dp2(60), with a height of
            // ToolUtils.dp2(70).
            int width = BaseApplication.getDeviceWidth() - ToolUtils.dp2(60);
            Bitmap barcode = ImageUtils.createOneDCode(cardNo, width, ToolUtils.dp2(70));
            // If no barcode can be made, the image set earlier stays in place.
            if (barcode != null) {
                barcodeIv.setImageBitmap(barcode);
            }
        }
        // The rule document follows the level chosen above, so it is requested again each time
        // showCard runs.
        loadDocument(levelRule, card_hysjj_content);
    }

    /** Puts the text of the server's document of that name into the section. */
    private void loadDocument(final String documentName, final TextView target) {
        UserManger.fetchProtolContent(documentName, new BaseRequestCallback<DocumentData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(DocumentData data) {
                // Only non-empty content replaces the section text, parsed as HTML; otherwise the
                // text already there stays.
                if (data != null && !TextUtils.isEmpty(data.getContent())) {
                    target.setText(Html.fromHtml(data.getContent()));
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failure is only logged; the member sees no message and the section keeps its
                // old text.
                Log.i("获取" + documentName + "失败:" + msg);
            }
        });
    }

    /** One tab of the section tab bars: a title, no icons. */
    private static class TabEntity implements CustomTabEntity {
        private final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            // Zero is returned for both icons, so a tab carries only its title.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
