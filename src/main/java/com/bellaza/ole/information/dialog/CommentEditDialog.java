/*
 * A bottom-anchored dialog for typing a comment. The constructor inflates and binds the layout, a
 * text watcher keeps a character counter current, the show listener focuses the field and raises
 * the soft keyboard, and the send button hands the trimmed text to an OnCallBack. Binding runs
 * from the constructor through the generated view binding, so the EditText and the counter exist
 * before onCreate or any listener fires.
 */
package com.bellaza.ole.information.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.utils.ToastUtil;

public class CommentEditDialog extends Dialog {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_edit_count)
    TextView tvEditCount;

    private Context mContext;
    /**
     * Receives the trimmed text on send. It may be null, in which case send only dismisses. It can
     * be replaced after construction through setOnCallBack.
     */
    private OnCallBack mCallBack;

    public void setOnCallBack(OnCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public CommentEditDialog(Context context, OnCallBack mCallBack) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mCallBack = mCallBack;
        // Inflating and binding here rather than in onCreate makes editText and tvEditCount usable
        // as soon as the dialog object exists, for example for clear() before the first show.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Stretches the dialog to the full device width and pins it to the bottom edge of the
        // screen.
        mParams.width = BaseApplication.getDeviceWidth();
        mWindow.setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast without dismissing.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.showToast("请输入内容");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback sees it
                // closed. The typed text stays in the field unless clear() is called.
                dismiss();
                if (mCallBack!=null){
                    mCallBack.onSend(content);
                }
                break;
        }
    }

    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               showEditLengthCount();
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showInput(editText);
            }
        });

        return view;
    }

    /**
     * 稍作延迟后让输入框获取焦点并弹出软键盘
     */
    public void showInput(final EditText input) {
        // Posting to the decor view with a 100 ms delay lets the window finish appearing before
        // focus is requested. The keyboard is shown only if the input method service is available.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    input.requestFocus();
                    imm.showSoftInput(input, 0);
                }
            }
        }, 100);
    }

    /**
     * 设置输入内容的字数
     */
    private void showEditLengthCount() {
        // Counts the trimmed text, so "  ab " shows 2/300. The 300 is a fixed label.
        String title = editText.getText().toString().trim();
        int tvTitleCount = title.length();
        tvEditCount.setText(tvTitleCount + "/300");
    }

    public void clear() {
        editText.setText("");
        showEditLengthCount();
    }

    public interface OnCallBack{
        void onSend(String content);
    }
}
