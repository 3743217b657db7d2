/*
 * Shows the member benefits screen and, when a benefit row or the title button is tapped, fetches
 * the matching description document from the server and shows it in a MemberEquitiesDialog. The
 * tapped view's id picks a document name in onViewClicked, and processGetDocument requests that
 * document. On success, showEquitiesDescriptionDialog passes the title and getContent's body HTML
 * to the dialog. levelDescKey is read once from the launching intent; it names the document behind
 * the title button and changes that document's dialog title.
 */
package com.bellaza.ole.memberclass.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.dialog.MemberEquitiesDialog;
import com.bellaza.ole.memberclass.model.DocumentResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.disposables.Disposable;

import org.jsoup.Jsoup;

public class MemberEquitiesAllActivity extends BaseActivity {

    /**
     * Document name supplied by the launching intent under "param0"; null when the extra is
     * absent. It serves both as a request name and as the marker for recognising its own response
     * in processGetDocument.
     */
    private String levelDescKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the click handling declared on onViewClicked to the views of this activity's
        // window.
        ButterKnife.bind(this);

        // Runs before the view setup, so levelDescKey is set before any click can read it.
        initVariables();
        initTitleViews();
        initBackButton();
        initViews();
    }

    private void initVariables() {
        levelDescKey = getIntent().getStringExtra("param0");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c_222222), 0);
        StatusBarUtil.setDarkMode(this);
    }

    private void initViews(){
        setBarTitle("会员权益");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_equities_all;
    }

    @OnClick({R.id.title_iv_1, R.id.ll_const_integral_v3, R.id.ll_member_sale_v3, R.id.ll_member_day_v3,
            R.id.ll_member_class_v3, R.id.ll_birthday_gift_v3, R.id.ll_member_discount_v3, R.id.ll_const_integral_v2,
            R.id.ll_member_sale_v2, R.id.ll_member_day_v2, R.id.ll_member_class_v2, R.id.ll_birthday_gift_v2,
            R.id.ll_const_integral, R.id.ll_member_sale})
    public void onViewClicked(View view) {
        // The v3, v2 and plain variants of a benefit row ask for the same document name, so for
        // example all three integral rows open one description; the discount row exists only in
        // the v3 set.
        switch (view.getId()) {
            case R.id.title_iv_1:
                // If levelDescKey is null, the concatenation sends the literal text "null" as the
                // document name.
                processGetDocument("" + levelDescKey);
                break;
            case R.id.ll_const_integral_v3:
            case R.id.ll_const_integral_v2:
            case R.id.ll_const_integral:
                processGetDocument("积分当钱花");
                break;
            case R.id.ll_member_sale_v3:
            case R.id.ll_member_sale_v2:
            case R.id.ll_member_sale:
                processGetDocument("超值专享价");
                break;
            case R.id.ll_member_day_v3:
            case R.id.ll_member_day_v2:
                processGetDocument("会员日8折");
                break;
            case R.id.ll_member_class_v3:
            case R.id.ll_member_class_v2:
                processGetDocument("生活课堂");
                break;
            case R.id.ll_birthday_gift_v3:
            case R.id.ll_birthday_gift_v2:
                processGetDocument("生日专享礼");
                break;
            case R.id.ll_member_discount_v3:
                processGetDocument("全年尊享98折");
                break;
        }
    }

    /**
     * Arguments travel in a Bundle: "param0" holds the title and "param1" the body HTML produced
     * by getContent.
     */
    private void showEquitiesDescriptionDialog(String title, String content) {
        MemberEquitiesDialog d = new MemberEquitiesDialog();
        Bundle bundle = new Bundle();
        bundle.putString("param0", title);
        bundle.putString("param1", getContent(content));
        d.setArguments(bundle);
        d.show(getSupportFragmentManager(), "member_equities");
    }

    /**
     * Null or empty input returns an empty string without parsing; otherwise Jsoup.parse wraps the
     * text in html, head and body elements, and body().html() returns only the body's inner
     * markup, so a full page and a bare fragment give the same kind of text.
     */
    private String getContent(String html){
        if(TextUtils.isEmpty(html)){
            return "";
        }
        org.jsoup.nodes.Document root = Jsoup.parse(html);
        return root.body().html();
    }

    /**
     * 获取描述文档操作
     * @param documentName 文档名称
     */
    private void processGetDocument(String documentName) {
        // The progress dialog is dismissed in both onSuccess and onFailed, so each outcome closes
        // it.
        showProgressDialog("请求中...", null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("document_name",documentName);
        ServiceManger.getInstance().getDocument(params,new BaseRequestCallback<DocumentResponse>() {
            @Override
            public void onSuccess(DocumentResponse responseBean) {
                dismissProgressDialog();
                // Only a non-null response with state code 200 and a data object opens the dialog;
                // otherwise the server's message is toasted, falling back to a generic error text
                // when there is none.
                if (responseBean != null && 200 == responseBean.getState_code() && responseBean.getData() != null) {
                    String title = responseBean.getData().getName();
                    // A response whose name equals levelDescKey is the level document opened by
                    // the title button, so its dialog is titled "等级任务" instead: with levelDescKey
                    // "X", a returned name "X" becomes "等级任务", while a returned name "Y" stays
                    // "Y".
                    title = levelDescKey != null && levelDescKey.equals(responseBean.getData().getName()) ? "等级任务" : title;
                    showEquitiesDescriptionDialog("" + title, responseBean.getData().getContent());
                }else if (responseBean != null&&!TextUtils.isEmpty(responseBean.getMessage())) {
                    ToastUtil.showToast(responseBean.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String error) {
                // The base callback handles the error first; this override only adds closing the
                // progress dialog.
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the request's subscription to the activity through addDisposable,
                // alongside its other requests.
                addDisposable(d);
            }
        });
    }
}
