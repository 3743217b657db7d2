/*
 * A screen that collects a name and an ID card number, checks both on the device, and sends them
 * to the server. A click on the next button rejects either field if it is blank after trimming. It
 * then runs the number through IdentityUtils.checkIDCard and either calls bindIdCard or shows the
 * error label. Any edit to the number field hides that label again. On the success code,
 * bindIdCard sets BIND_ID_CARD_RESULT and finishes, so the caller learns the outcome through its
 * activity result.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.sdk.utils.IdentityUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BindIdCardActivity extends BaseActivity {

	public static final int BIND_ID_CARD_REQUEST = 30083;
	/**
	 * Passed to setResult only on the success branch of bindIdCard. A caller can compare it to
	 * tell a completed bind from a back-out.
	 */
	public static final int BIND_ID_CARD_RESULT = 30084;

	@BindView(R.id.auth_name_edt)
	DelEditText auth_name_edt;
	@BindView(R.id.auth_card_edt)
	DelEditText auth_card_edt;
	@BindView(R.id.next_btn)
	Button next_btn;
	@BindView(R.id.tx_error)
	TextView tx_error;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_card;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the listeners below are attached, since the @BindView fields stay null
		// until binding.
		ButterKnife.bind(this);

		initTitleViews();
		initBackButton();
		setBarTitle("绑定身份证");

		next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a whitespace-only entry count as empty. The checks return at the
				// first failure, so the name is reported before the card number.
				if (TextUtils.isEmpty(auth_name_edt.getText().toString().trim())) {
					ToastUtil.showToast("请输入姓名");
					return;
				}
				if (TextUtils.isEmpty(auth_card_edt.getText().toString().trim())) {
					ToastUtil.showToast("请输入身份证号");
					return;
				}

				// Only a number that IdentityUtils accepts reaches the network. A malformed one
				// just shows the error label.
				if (IdentityUtils.checkIDCard(auth_card_edt.getText().toString().trim())) {
					bindIdCard();
				} else {
					showError(true);
				}
			}
		});

		auth_card_edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Hides the label on every keystroke, so it never describes a value the user has
				// since changed.
				showError(false);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Re-reads and trims both fields at send time, matching what the click handler validated.
	 */
	private void bindIdCard() {
		Map<String, String> params = new HashMap<>();
		params.put("realName", auth_name_edt.getText().toString().trim());
		params.put("idCard", auth_card_edt.getText().toString().trim());
		ServiceManger.getInstance().bindIdCard(params, new BaseRequestCallback<BaseResponseData>() {
			@Override
			public void onStart() {
				super.onStart();
				showProgressDialog(R.string.waiting);
			}

			@Override
			public void onSuccess(BaseResponseData baseResponseData) {
				// Exact string matches. The first code closes the screen, the second shows the
				// server's own description, and every other code falls through to the error label.
				if ("S0A00000".equals(baseResponseData.getRETURN_CODE())) {
					BindIdCardActivity.this.setResult(BIND_ID_CARD_RESULT);
					BindIdCardActivity.this.finish();
				} else if ("Z1999".equals(baseResponseData.getRETURN_CODE())) {
					ToastUtil.showToast(baseResponseData.getRETURN_DESC());
				} else {
					showError(true);
				}
			}

			@Override
			public void onSubscribe(Disposable d) {
				// Hands the subscription to BaseActivity's addDisposable so the base class can
				// track it.
				addDisposable(d);
			}

			@Override
			public void onEnd() {
				super.onEnd();
				// Paired with the dialog shown in onStart.
				dismissProgressDialog();
			}
		});
	}

	private void showError(boolean isShow) {
		// GONE rather than INVISIBLE, so the hidden label takes no layout space.
		tx_error.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

}
