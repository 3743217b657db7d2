/*
 * Shows up to six accounts taken from the launching Intent, lets the user tick one, and asks the
 * server to merge into it. onCreate binds the views first. initData then sets which rows, icons
 * and second line are visible from the list size, and fills in names and avatars. initListener
 * wires the check boxes and the OK button. The chosen entry's id lives in the id field, which the
 * OK button checks before mergeUser sends it. A merge result of "S" opens the success screen and
 * finishes this one; every other outcome shows a toast.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.model.LoginInfoListBean;
import com.bellaza.ole.login.model.LoginResultBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.user1)
    LinearLayout user1;
    @BindView(R.id.user2)
    LinearLayout user2;
    @BindView(R.id.user3)
    LinearLayout user3;
    @BindView(R.id.user4)
    LinearLayout user4;
    @BindView(R.id.user5)
    LinearLayout user5;
    @BindView(R.id.user6)
    LinearLayout user6;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.im_head1)
    ImageView im_head1;
    @BindView(R.id.im_head2)
    ImageView im_head2;
    @BindView(R.id.im_head3)
    ImageView im_head3;
    @BindView(R.id.im_head4)
    ImageView im_head4;
    @BindView(R.id.im_head5)
    ImageView im_head5;
    @BindView(R.id.im_head6)
    ImageView im_head6;
    @BindView(R.id.user_name1)
    TextView user_name1;
    @BindView(R.id.user_name2)
    TextView user_name2;
    @BindView(R.id.user_name3)
    TextView user_name3;
    @BindView(R.id.user_name4)
    TextView user_name4;
    @BindView(R.id.user_name5)
    TextView user_name5;
    @BindView(R.id.user_name6)
    TextView user_name6;
    @BindView(R.id.agree_iv1)
    CheckBox agree_iv1;
    @BindView(R.id.agree_iv2)
    CheckBox agree_iv2;
    @BindView(R.id.agree_iv3)
    CheckBox agree_iv3;
    @BindView(R.id.agree_iv4)
    CheckBox agree_iv4;
    @BindView(R.id.agree_iv5)
    CheckBox agree_iv5;
    @BindView(R.id.agree_iv6)
    CheckBox agree_iv6;
    @BindView(R.id.ok_btn)
    Button ok_btn;
    /**
     * Set once in initData; box n reads entry n-1, so the list order is the row order.
     */
    private List<LoginInfoListBean> loginInfoList;
    /**
     * Id of the account whose check box is checked; null when none is checked.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initData and initListener, which read the bound view fields
        // and would find them null otherwise.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("账户合并");
        initData();
        initListener();
    }
    /**
     * Visibility is set first, then text and avatars, both keyed on loginInfoList.size().
     */
    private void initData() {
        // The "data" extra must be present: if it is missing the list is null and the size() call
        // below throws.
        loginInfoList = (List<LoginInfoListBean>) getIntent().getSerializableExtra("data");
        // Four or more entries show the second line, and in every branch the icons shown are one
        // fewer than the rows shown. For example, five entries make rows 1-5 and icons 1-4
        // visible. Rows and icons not named keep the visibility the layout gives them.
        if (loginInfoList.size() > 3) {
            line2.setVisibility(View.VISIBLE);
            if (loginInfoList.size() == 4) {
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.VISIBLE);
                user4.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                icon2.setVisibility(View.VISIBLE);
                icon3.setVisibility(View.VISIBLE);
            } else if (loginInfoList.size() == 5) {
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.VISIBLE);
                user4.setVisibility(View.VISIBLE);
                user5.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                icon2.setVisibility(View.VISIBLE);
                icon3.setVisibility(View.VISIBLE);
                icon4.setVisibility(View.VISIBLE);
            } else {
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.VISIBLE);
                user4.setVisibility(View.VISIBLE);
                user5.setVisibility(View.VISIBLE);
                user6.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                icon2.setVisibility(View.VISIBLE);
                icon3.setVisibility(View.VISIBLE);
                icon4.setVisibility(View.VISIBLE);
                icon5.setVisibility(View.VISIBLE);
            }
        } else {
            if (loginInfoList.size() == 1) {
                user1.setVisibility(View.VISIBLE);
            } else if (loginInfoList.size() == 2) {
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
            } else {
                user1.setVisibility(View.VISIBLE);
                user2.setVisibility(View.VISIBLE);
                user3.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                icon2.setVisibility(View.VISIBLE);
            }
            line2.setVisibility(View.GONE);
        }
        // No case breaks until case 1, so a list of size n fills rows n down to 1: size 3 runs
        // cases 3, 2 and 1. A size above six matches no case, leaving every row unfilled.
        switch (loginInfoList.size()) {
            case 6:
                user_name6.setText(loginInfoList.get(5).getNickName());
                LoadImageUtil.getInstance().loadIconImage(im_head6,
                        loginInfoList.get(5).getLogo(), true, R.drawable.ic_tx_b);
            case 5:
                user_name5.setText(loginInfoList.get(4).getNickName());
                LoadImageUtil.getInstance().loadIconImage(im_head5,
                        loginInfoList.get(4).getLogo(), true, R.drawable.ic_tx_b);
            case 4:
                user_name4.setText(loginInfoList.get(3).getNickName());
                LoadImageUtil.getInstance().loadIconImage(im_head4,
                        loginInfoList.get(3).getLogo(), true, R.drawable.ic_tx_b);
            case 3:
                user_name3.setText(loginInfoList.get(2).getNickName());
                LoadImageUtil.getInstance().loadIconImage(im_head3,
                        loginInfoList.get(2).getLogo(), true, R.drawable.ic_tx_b);

            case 2:
                user_name2.setText(loginInfoList.get(1).getNickName());
                LoadImageUtil.getInstance().loadIconImage(im_head2,
                        loginInfoList.get(1).getLogo(), true, R.drawable.ic_tx_b);

            case 1:
                user_name1.setText(loginInfoList.get(0).getNickName());
                LoadImageUtil.getInstance().loadIconImage(im_head1,
                        loginInfoList.get(0).getLogo(), true, R.drawable.ic_tx_b);
                break;
        }
    }

    /**
     * The boxes act as a single-choice group: each one stores its entry's id when checked (null
     * when unchecked) and unchecks the other five.
     */
    private void initListener() {
        // CheckBox toggles itself before its click listener runs, so isChecked() already holds the
        // new state. The setChecked(false) calls on the other boxes fire no click listener, so
        // only the clicked box changes id.
        agree_iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get(0) needs a non-empty list; each box n below reads entry n-1 the same way.
                id = agree_iv1.isChecked() ? loginInfoList.get(0).getId() : null;
                agree_iv2.setChecked(false);
                agree_iv3.setChecked(false);
                agree_iv4.setChecked(false);
                agree_iv5.setChecked(false);
                agree_iv6.setChecked(false);
            }
        });
        agree_iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = agree_iv2.isChecked() ? loginInfoList.get(1).getId() : null;
                agree_iv1.setChecked(false);
                agree_iv3.setChecked(false);
                agree_iv4.setChecked(false);
                agree_iv5.setChecked(false);
                agree_iv6.setChecked(false);
            }
        });
        agree_iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = agree_iv3.isChecked() ? loginInfoList.get(2).getId() : null;
                agree_iv1.setChecked(false);
                agree_iv2.setChecked(false);
                agree_iv4.setChecked(false);
                agree_iv5.setChecked(false);
                agree_iv6.setChecked(false);
            }
        });
        agree_iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = agree_iv4.isChecked() ? loginInfoList.get(3).getId() : null;
                agree_iv1.setChecked(false);
                agree_iv3.setChecked(false);
                agree_iv2.setChecked(false);
                agree_iv5.setChecked(false);
                agree_iv6.setChecked(false);
            }
        });
        agree_iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = agree_iv5.isChecked() ? loginInfoList.get(4).getId() : null;
                agree_iv1.setChecked(false);
                agree_iv3.setChecked(false);
                agree_iv4.setChecked(false);
                agree_iv2.setChecked(false);
                agree_iv6.setChecked(false);
            }
        });
        agree_iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = agree_iv6.isChecked() ? loginInfoList.get(5).getId() : null;
                agree_iv1.setChecked(false);
                agree_iv3.setChecked(false);
                agree_iv4.setChecked(false);
                agree_iv5.setChecked(false);
                agree_iv2.setChecked(false);
            }

        });
        // The OK button reads whatever id the last box click left behind.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id counts as no choice and only shows a toast asking the user to
                // pick an account.
                if (id != null && !id.isEmpty()) {
                    mergeUser();
                } else {
                    ToastUtil.showToast("请选择合并的账号");
                }
            }
        });
    }
    /**
     * Sends the chosen id as the single "id" parameter; it is called only from the OK button after
     * id was checked non-empty, so id is not null here.
     */
    private void mergeUser() {
        HashMap<String, String> params = new HashMap<>();
        // toString() on a String returns the same string; trim() drops surrounding whitespace, so
        // an id of only spaces is sent as an empty value.
        params.put("id", id.toString().trim());
        ServiceManger.getInstance().mergeUserInfo(params, new BaseRequestCallback<LoginResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to the inherited addDisposable.
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // The dialog opened here is closed in onEnd and also in onFailed.
                showProgressDialog("合并中...", null);
            }

            @Override
            public void onSuccess(LoginResultBean data) {
                // Success needs data, RETURN_DATA and mergeInfo all non-null and mergeInfo equal
                // to "S"; each of the four other outcomes shows the same failure toast.
                if (data != null) {
                    if (data.getRETURN_DATA() != null) {
                        if (data.getRETURN_DATA().getMergeInfo() != null) {
                            // equals is exact and case-sensitive: "s" or "S " counts as failure.
                            if (data.getRETURN_DATA().getMergeInfo().equals("S")) {
                                startActivity(new Intent(BindAccountActivity.this, BindAccountSuccessActivity.class));
                                // finish() removes this screen, so back from the success screen
                                // does not return to the selection.
                                finish();
                            } else {
                                ToastUtil.showToast("合并失败");
                            }
                        } else {
                            ToastUtil.showToast("合并失败");
                        }
                    } else {
                        ToastUtil.showToast("合并失败");
                    }
                } else {
                    ToastUtil.showToast("合并失败");
                }

            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                // Closes the dialog here too, then logs the error and shows it after the failure
                // text.
                dismissProgressDialog();
                Log.i(error);
                ToastUtil.showToast("合并失败:"+error);
            }
        });
    }
}
