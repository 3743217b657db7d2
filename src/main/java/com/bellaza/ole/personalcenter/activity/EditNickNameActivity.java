package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.DelEditText;

/**
 * Edits the nickname of the personal data screen. The current nickname comes in as "nickname";
 * saving hands the new one back under the same key, and the personal data screen submits it with
 * the rest of the user's data (crv.ole.user.updateUserInfo). Going back returns no data, so
 * nothing is changed.
 */
public class EditNickNameActivity extends BaseActivity {

    private static final String NICK_NAME = "nickname";
    /** Longest nickname accepted. */
    private static final int MAX_LENGTH = 20;

    @BindView(R.id.nickname_et)
    DelEditText nickName_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("修改昵称");
        }
        if (title_iv_1 != null) {
            title_iv_1.setText("保存");
        }
        String nickName = getIntent().getStringExtra(NICK_NAME);
        if (!TextUtils.isEmpty(nickName)) {
            nickName_et.setText(nickName);
            nickName_et.setSelection(nickName_et.getText().length());
        }
        nickName_et.setHint("请输入昵称");
    }

    @OnClick({R.id.title_back_layout, R.id.title_iv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                hideSoftInput();
                finish();
                break;
            case R.id.title_iv_1:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String nickName = nickName_et.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast("昵称不能为空");
            return;
        }
        if (nickName.length() > MAX_LENGTH) {
            ToastUtil.showToast("昵称不能超过" + MAX_LENGTH + "个字");
            return;
        }
        hideSoftInput();
        Intent data = new Intent();
        data.putExtra(NICK_NAME, nickName);
        setResult(RESULT_OK, data);
        finish();
    }
}
