/*
 * Implements a screen for changing the account's bound mobile number: the user enters a phone
 * number, requests an SMS code, types it, and sometimes also a picture captcha, then submits. A
 * shared TextWatcher calls textChange on every edit to enable the code button only for a valid
 * number and the finish button only when the needed fields are filled. Requesting a code runs a
 * 60-second countdown that blocks repeat requests through the startTimer flag. showOrHidePicCode
 * decides, from the size of the filtered timeStapList, whether the captcha is required. That
 * choice is stored in ifShowCode, which both textChange and bindMobile read.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.StringUtils;
import com.vondear.rxtools.view.RxCaptcha;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ModifiyMobileActivity extends BaseActivity{

    /**
     * Intent extra key whose value, when non-empty, replaces the bar title in initView.
     */
    private static final String TITLE = "title";

    @BindView(R.id.message_et)
    public DelEditText message_et;
    @BindView(R.id.checkcode_et)
    public DelEditText checkcode_et;
    @BindView(R.id.checkcode_bt)
    public TextView checkcode_bt;
    @BindView(R.id.finish_btn)
    public Button finish_bt;

    @BindView(R.id.piccode_edt) DelEditText piccode_edt;
    @BindView(R.id.piccodecontainer_ll) LinearLayout piccodecontainer_ll;
    @BindView(R.id.piccode_iv) ImageView piccode_iv;

    /**
     * Filtered through filterTimeStamp before each SMS request; more than five remaining entries
     * turns the picture captcha on.
     */
    private ArrayList<Long> timeStapList = new ArrayList<>();
    /**
     * True while the captcha row is shown, so textChange and bindMobile also require a matching
     * picture code.
     */
    private boolean ifShowCode = false;


    Timer timer;
    /**
     * 计数器，点击获取验证码时从count开始倒计时，直到count=0时结束，然后重置
     */
    int count = 60;
    /**
     * 控制点击获取验证码，倒计时未结束时再次点击不做处理
     */
    boolean startTimer = false;

    /**
     * Text of the captcha currently drawn into piccode_iv, replaced on every refreshPicCode call.
     */
    private String mIvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_mobile_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before initView, which dereferences message_et, the other edit
        // texts and the captcha views.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.title_back_layout,R.id.checkcode_bt,R.id.finish_btn,R.id.piccode_iv})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.checkcode_bt:
                //获取验证码
                startTimer();
                break;
            case R.id.finish_btn:
                //完成
                bindMobile();
                break;
            case R.id.piccode_iv:
                refreshPicCode();
                break;
        }
    }

    private void initView() {
        title_name_tv = findViewById(R.id.title_name_tv);
        String title = getIntent().getStringExtra(TITLE);
        if(!TextUtils.isEmpty(title)){
            setBarTitle(title);
        }
        // The same watcher goes on all three inputs, so any edit re-runs textChange and
        // re-evaluates both buttons.
        message_et.setHint("请输入手机号码");
        message_et.setInputType(InputType.TYPE_CLASS_PHONE);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged");
                textChange();
            }
        };
        message_et.addTextChangedListener(textWatcher);
        checkcode_et.addTextChangedListener(textWatcher);
        piccode_edt.addTextChangedListener(textWatcher);

        // Captcha starts hidden, but one is still drawn so mIvCode has a value if
        // showOrHidePicCode later reveals the row.
        piccodecontainer_ll.setVisibility(View.GONE);
        refreshPicCode();
    }

    /**
     * Draws a 4-character captcha image into piccode_iv, then reads the expected text back through
     * RxCaptcha.build().getCode() so bindMobile can compare against it.
     */
    private void refreshPicCode() {
        RxCaptcha.build()
                .backColor(0xC8)
                .codeLength(4)
                .fontSize(40)
                .lineNumber(0)
                .size(ToolUtils.dp2(70), ToolUtils.dp2(25))
                .type(RxCaptcha.TYPE.CHARS)
                .into(piccode_iv);
        mIvCode = RxCaptcha.build().getCode();
    }

    /**
     * Rejects the click while a countdown is running or the number is empty or invalid; otherwise
     * it requests the SMS code and starts the countdown.
     */
    private void startTimer(){
        if (startTimer){
            return;
        }
        String phoNum = message_et.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(phoNum)){
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (!TelCheckUtil.isMobileNO(phoNum)){
            ToastUtil.showToast("手机号码输入有误");
            return;
        }
        sendMsgValidateCode(phoNum);
        // Setting the flag right after the request blocks a second tap from sending another SMS
        // until onComplete clears it.
        startTimer = true;
        timer = new Timer();
        timer.purge();
        // The emitter is driven by a fixed-rate TimerTask; observeOn moves each value to the main
        // thread so the button text can be changed safely.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Integer> e) throws Exception {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Decrements before emitting, so the first tick, at 0 ms, shows 59. At the
                        // 59th tick, about 58 s later, count reaches 0 and the stream completes.
                        count --;
                        if (count > 0){
                            e.onNext(count);
                        }else {
                            e.onComplete();
                        }

                    }
                },0,1000);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                        Log.i("开始了");

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        checkcode_bt.setText("重获验证码("+integer+")");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Cancels the timer and restores count and the flag, so the next tap
                        // starts a fresh 60-second countdown.
                        timer.cancel();
                        count = 60;
                        startTimer = false;
                        checkcode_bt.setText("获取验证码");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Timer is null if no code was ever requested; cancelling stops the TimerTask from firing
        // after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The code button depends only on the number being valid after blanks are removed. Finish also
     * needs a non-empty SMS code, plus a non-empty picture code when ifShowCode is true. For
     * example, with a valid number, code "1234" and the captcha hidden, finish is enabled.
     */
    private void textChange(){
       String trim_code = StringUtils.getStringNoBlank(message_et.getText().toString());
        checkcode_bt.setEnabled(TelCheckUtil.isMobileNO(trim_code));
        if (checkcode_et.getText().toString().length() > 0 && TelCheckUtil.isMobileNO(trim_code)){
            if (ifShowCode) {
                finish_bt.setEnabled(piccode_edt.getText().toString().trim().length() > 0);
            }else {
                finish_bt.setEnabled(true);
            }
        }else {
            finish_bt.setEnabled(false);
        }
    }

    private void sendMsgValidateCode(String telephone) {

        // The captcha decision is made before the network call, so the row can appear as soon as
        // the button is tapped.
        showOrHidePicCode();


        UserManger.fetchMobileCode(telephone, "REPLACE_MOBILE",new BaseRequestCallback<OleBaseResponse>(){

            @Override
            public void onSuccess(OleBaseResponse response) {
                ToastUtil.showToast(response.message);
                UmengEventUtils.getCodeResult(true,response.message);

                //图形验证码刷新
                refreshPicCode();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                dismissProgressDialog();
                ToastUtil.showToast(message);
                UmengEventUtils.getCodeResult(false,getString(R.string.event_value_network_error));
            }

        });
    }

    /**
     * More than five entries, so six or more, shows the captcha row. Calling textChange afterwards
     * makes the finish button reflect whether a picture code is now required.
     */
    private void showOrHidePicCode() {
        timeStapList = filterTimeStamp(timeStapList);
        if (timeStapList.size() > 5){
            piccodecontainer_ll.setVisibility(View.VISIBLE);
            ifShowCode = true;
        } else {
            piccodecontainer_ll.setVisibility(View.GONE);
            ifShowCode = false;
        }
        textChange();
    }

    private void bindMobile(){

        // The picture code is checked locally, without regard to case or surrounding spaces; "aB3x
        // " matches "AB3X". An empty or wrong code stops the submit before any request is sent.
        if(ifShowCode){
            String piccode_input = piccode_edt.getText().toString().trim().toLowerCase();
            String code_temp = mIvCode.toLowerCase();
            if (piccode_input.length() == 0) {
                ToastUtil.showToast("请输入图形验证码");
                return;
            }
            if (!piccode_input.equals(code_temp)){
                ToastUtil.showToast("图形验证码有误,请检查");
                return;
            }



        }

        // Both the number and the SMS code are trimmed before being sent. The progress dialog
        // shown in onStart is dismissed in onEnd and again in onFailed.
        UserManger.updateBindMobile(message_et.getText().toString().trim(), checkcode_et.getText().toString().trim(),new BaseRequestCallback<OleBaseResponse>(){

            @Override
            public void onStart() {
                showProgressDialog("绑定中...",null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(OleBaseResponse response) {
                ToastUtil.showToast("绑定成功，请重新登录");
                // Broadcasts a logout string event on the EventBus, then opens MainActivity,
                // matching the "log in again" message.
                EventBus.getDefault().post("user_login_out");

                mContext.startActivity(new Intent(mContext, MainActivity.class));
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                dismissProgressDialog();
                ToastUtil.showToast(message);
            }

        });
    }
}
