/*
 * Shows an agreement fetched from the server as HTML in a WebView, with a button bar below it, and
 * on confirmation sends a request to cancel the current member. onCreate binds the views, sets up
 * the bar and the listeners, then fetches the text. ok_btn opens a confirm dialog, and that
 * dialog's confirm action posts the member id as JSON to cancelUser. Whatever that call answers,
 * this activity opens ZxResultActivity with a boolean "status" extra and finishes. A 200 answer
 * also posts "user_login_out" on the EventBus.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.WCClient;
import com.bellaza.ole.memberclass.model.DocumentData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.WhiteCustomDiaglog2;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZxActivity extends BaseActivity implements WCClient.WbeClientInterface {

    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.bootom_btn)
    LinearLayout bootom_btn;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_zx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initView and the fetch, because both read the content and
        // bootom_btn fields that it fills.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("注销账户");
        initView();
        // This runs after initView, so the WebView already has its clients when the loaded HTML
        // arrives.
        fetchZxProtolContent();
    }

    private void fetchZxProtolContent(){
        // The title string is passed as the key of the document to fetch. The progress dialog
        // opened in onStart is dismissed in both onSuccess and onEnd.
        UserManger.fetchProtolContent("注销账户协议",new BaseRequestCallback<DocumentData>(){
            @Override
            public void onStart() {
                showProgressDialog("请求中...", null);
            }

            @Override
            public void onSuccess(DocumentData model) {
                dismissProgressDialog();
                Log.i("获取到的协议内容是:"+model.getContent());
                // The page is passed as plain HTML text and read as UTF-8.
                content.loadDataWithBaseURL(null, model.getContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String error) {
                // String concatenation turns a null message into the text "null" instead of
                // throwing.
                ToastUtil.showToast(""+error);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ok_btn only opens the confirm dialog, and nothing is sent until that dialog's confirm
        // button is pressed. cancel_btn just closes the screen.
        switch (v.getId()) {
            case R.id.ok_btn:
                unsubscribe();
                break;
            case R.id.cancel_btn:
                finish();
                break;
            default:
                break;
        }
    }

    public void onAppBarBackClick() {
        finish();
    }

    /**
     * On a back key press, step back through the WebView history first, and close the screen only when
     * no history is left. Returning true marks the event as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (content != null && content.canGoBack()) {
            content.goBack();
        }else{
            onAppBarBackClick();
        }
        return true;
    }


    private void initView() {
        (findViewById(R.id.ok_btn)).setOnClickListener(this);
        (findViewById(R.id.cancel_btn)).setOnClickListener(this);

        content.setVisibility(View.VISIBLE);
        bootom_btn.setVisibility(View.VISIBLE);

        // With a plain WebViewClient the WebView opens links itself instead of handing them to
        // another app, so onKeyDown has page history to walk back through.
        content.setWebViewClient(new WebViewClient());
        // WCClient gets this activity as its WbeClientInterface, and the getData callback it can
        // call is empty here.
        content.setWebChromeClient(new WCClient(this));
    }

    private void unsubscribe() {

        // The arguments are the message, the cancel button label and the confirm button label, in
        // that order.
        WhiteCustomDiaglog2 diaglog = new WhiteCustomDiaglog2(mContext,"注销后180天内无法再次注册，\n确认要注销吗？","暂不注销","确认注销");
        diaglog.setOnConfimClickListerner(new WhiteCustomDiaglog2.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                if(diaglog.isShowing()){
                    diaglog.dismiss();
                }
            }

            @Override
            public void OnConfimClick() {
                Map<String, Object> args = new HashMap<>();
                args.put("member_id", MemberUtils.fetchMemberId());

                // The body is the map serialized by Gson into a one-key JSON object holding
                // member_id. The subscription goes to addDisposable, as in the fetch.
                ServiceManger.getInstance().cancelUser(new Gson().toJson(args), new BaseRequestCallback<OleBaseResponse>() {
                    @Override
                    public void onSuccess(OleBaseResponse model) {
                        // Only a non-null reply with state_code 200 counts as success. A null
                        // reply or any other code opens the result screen with status false. Both
                        // paths finish this activity.
                        if(null != model && 200== model.state_code){
                            // This posts a plain String event on the default bus, so subscribers
                            // elsewhere learn that the member is signed out.
                            EventBus.getDefault().post("user_login_out");
                            bootom_btn.setVisibility(View.GONE);
                            Intent intent = new Intent(mContext, ZxResultActivity.class);
                            intent.putExtra("status", true);
                            startActivity(intent);
                            finish();
                        }else{
                            bootom_btn.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(mContext, ZxResultActivity.class);
                            intent.putExtra("status", false);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                });
            }
        });
        // Dismissing first keeps the dialog from stacking if it is already showing, before show()
        // displays it.
        if(diaglog.isShowing()){
            diaglog.dismiss();
        }
        diaglog.show();
    }

    @Override
    public void getData(WebView webView, int curProgress) {

    }
}
