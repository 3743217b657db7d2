package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.flutter.activity.FlutterCenterActivity;
import com.bellaza.ole.flutter.activity.FlutterCenterActivity_ViewBinding;

/**
 * The personal data screen (avatar, nickname, gender, birthday, mobile, e-mail, addresses,
 * interests). It is the same screen as FlutterCenterActivity, which does all the work on its own
 * layout; this class only keeps the name the user center opens.
 *
 * CenterActivity_ViewBinding, which ButterKnife picks for this class, writes the fields below
 * (the parent's fields are not visible from this package), so the parent's own binding is applied
 * too, to give the parent its views and click handlers.
 */
public class CenterActivity extends FlutterCenterActivity {

    ImageView avatar_iv;
    TextView nickName_tv;
    TextView sex_tv;
    TextView birthday_tv;
    TextView mobile_tv;
    TextView hotty_tv;
    TextView email_tv;
    LinearLayout cancel_btn;

    private FlutterCenterActivity_ViewBinding parentBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentBinding = new FlutterCenterActivity_ViewBinding(this, getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        if (parentBinding != null) {
            parentBinding.unbind();
            parentBinding = null;
        }
        super.onDestroy();
    }
}
