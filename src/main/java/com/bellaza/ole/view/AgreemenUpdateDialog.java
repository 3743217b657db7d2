/*
 * Shows a blocking dialog that asks the user to accept updated agreements before continuing. The
 * constructor inflates the layout, binds the views through ButterKnife, sizes the window and ties
 * the confirm button's enabled state to the checkbox. swichType then reads the update flags and
 * member level from UserInfoManager to choose which agreement links to show and which type string
 * to report. The host learns the outcome only through OnButtonClickListener: onButtonClick with
 * that type once the checkbox is ticked, or onCancleClick from the close icon.
 */
package com.bellaza.ole.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.UserInfoManager;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.sdk.utils.ScreenUtil;

/**
 * Implements View.OnClickListener itself, so one onClick sorts clicks on the agree row, confirm
 * button and close icon by view id.
 */
public class AgreemenUpdateDialog extends Dialog implements View.OnClickListener{
      /**
       * Context from the constructor, used to inflate the layout, load the button drawables and
       * launch WebActivity from each agreement link.
       */
      private Context mContext;
      @BindView(R.id.content)
     TextView content;
     @BindView(R.id.bt_click)
     TextView bt_click;
      @BindView( R.id.agree_layout)
     LinearLayout agree_layout;
      @BindView(R.id.agree_iv)
     CheckBox agree_iv;
      @BindView(R.id.ll_new_agree)
      LinearLayout ll_new_agree;
    @BindView(R.id.tx_one)
     TextView tx_one;
    @BindView(R.id.tx_two)
      TextView tx_two;
    @BindView(R.id.tx_three)
      TextView tx_three;
    @BindView(R.id.tx_four)
      TextView tx_four;
    @BindView(R.id.tx_five)
      TextView tx_five;
    @BindView(R.id.im_close)
      ImageView im_close;
      /**
       * Stays null until setOnButtonClickListener is called; until then, clicks on the confirm
       * button or close icon do nothing.
       */
      private OnButtonClickListener onButtonClickListener;
      /**
       * Type passed to onButtonClick; it stays "ole" unless swichType picks "all" or "hrt", and it
       * is left unchanged when neither update flag is "Y".
       */
      private String currentType = "ole";
    /**
     * Builds the whole view tree at once, so the bound fields can be used as soon as the
     * constructor returns and swichType can be called before show.
     */
    public AgreemenUpdateDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        initView();
    }
    private void initView(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.agreement_update_dialog_layout, null);
        setContentView(contentView);
        // Fills the @BindView fields from contentView; the listener registrations below rely on
        // this running first, or the fields would still be null.
        ButterKnife.bind(this,contentView);
        bt_click.setOnClickListener(this);
        agree_layout.setOnClickListener(this);
        im_close.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is four fifths of the screen width, multiplied before the integer division: a
        // 1080-pixel screen gives 1080*4 = 4320, then 4320/5 = 864 pixels.
        lp.width = ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth()*4/5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        // Together these block dismissal by an outside touch and by the back key, so the dialog
        // closes only when the host reacts to one of the listener callbacks.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Keeps the confirm button in step with the checkbox: checked enables it and sets one
        // background, unchecked disables it and sets the other. The listener also fires when the
        // agree row toggles the box in code.
        agree_iv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 if(isChecked){
                     bt_click.setEnabled(true);
                     bt_click.setBackground(mContext.getResources().getDrawable(R.drawable.bt_9b957f_radio_shape));
                 }else {
                     bt_click.setEnabled(false);
                     bt_click.setBackground(mContext.getResources().getDrawable(R.drawable.bt_dbdbdb_radio_shape));
                 }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.agree_layout:
                // Tapping anywhere on the row flips the checkbox, which triggers the change
                // listener above and so updates the confirm button.
                agree_iv.setChecked(!agree_iv.isChecked());
                break;
            case R.id.bt_click:
                // A second guard on top of the disabled state: confirmation is reported only while
                // the box is ticked.
                if(!agree_iv.isChecked()){
                    return;
                }
                if(null!=onButtonClickListener){
                    onButtonClickListener.onButtonClick(currentType);
                }
                break;
            case R.id.im_close:
                // The dialog does not dismiss itself here; closing is left to the listener's
                // onCancleClick.
                if(null!=onButtonClickListener){
                    onButtonClickListener.onCancleClick();
                }
                break;
        }
    }
    /**
     * Callbacks to the host: onButtonClick receives currentType ("ole", "all" or "hrt"), and
     * onCancleClick is raised by the close icon.
     */
    public  interface OnButtonClickListener{
          void onButtonClick(String type);
          void onCancleClick();
    }
    /**
     * Replaces any earlier listener; passing null silences both callbacks.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
         this.onButtonClickListener=onButtonClickListener;
    }
    /**
     * Chooses the agreement set from the current user info, which is read again from
     * UserInfoManager for each check. Each branch sets currentType and the text and click handlers
     * of the tx_ views it shows, and hides the others, with tx_five hidden in every branch that
     * runs. A later call overwrites whatever the new branch sets.
     */
    public void swichType(){
        // The case where both flags are "Y" is tested first, so such a user never reaches the
        // single-flag branches below; because the test is "Y".equals, a null flag counts as not
        // updated.
        if ("Y".equals(UserInfoManager.getInstance().getUserInfo().getOleProtocolUpdate()) && "Y".equals(UserInfoManager.getInstance().getUserInfo().getHrtProtocolUpdate())){
            // With both flags set, a "common" member level still gets only the first pair of links
            // and type "ole"; any other level, including null, gets all four links and type "all".
            if ("common".equals(UserInfoManager.getInstance().getUserInfo().getMemberlevel())) {
                currentType = "ole";
                tx_one.setVisibility(View.VISIBLE);
                tx_two.setVisibility(View.VISIBLE);
                tx_one.setText("《Mart 优选线上平台用户服务协议》");
                tx_two.setText("《Mart 隐私声明》");
                tx_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://app.shop.example/mobile/service_agreement.html");
                        intent.putExtra("title", "优选线上平台用户服务协议");
                        mContext.startActivity(intent);
                    }
                });
                tx_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://app.shop.example/mobile/privacy_statement.html");
                        intent.putExtra("title", "Mart 隐私声明");
                        mContext.startActivity(intent);
                    }
                });
                tx_three.setVisibility(View.GONE);
                tx_four.setVisibility(View.GONE);
                tx_five.setVisibility(View.GONE);
            } else {
                // Four links: the first two open WebActivity with a url and a title extra, the
                // last two with only a url extra.
                currentType = "all";
                tx_one.setVisibility(View.VISIBLE);
                tx_two.setVisibility(View.VISIBLE);
                tx_three.setVisibility(View.VISIBLE);
                tx_four.setVisibility(View.VISIBLE);
                tx_five.setVisibility(View.GONE);
                tx_one.setText("《优选线上平台用户服务协议》");
                tx_two.setText("《Mart 隐私声明》");
                tx_three.setText("《积分宝隐私政策》");
                tx_four.setText("《积分宝平台会员服务协议》");
                tx_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://app.shop.example/mobile/service_agreement.html");
                        intent.putExtra("title", "优选线上平台用户服务协议");
                        mContext.startActivity(intent);
                    }
                });
                tx_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://app.shop.example/mobile/privacy_statement.html");
                        intent.putExtra("title", "Mart 隐私声明");
                        mContext.startActivity(intent);
                    }
                });
                tx_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://portal.member.example/web/online/#/legal");
                        mContext.startActivity(intent);
                    }
                });
                tx_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://portal.member.example/web/online/#/aggrement");
                        mContext.startActivity(intent);
                    }
                });
            }
        }else if ("Y".equals(UserInfoManager.getInstance().getUserInfo().getOleProtocolUpdate())){
            // Only the first update flag is "Y": the same two links and the same type as the
            // "common" case above.
            currentType = "ole";
            tx_one.setVisibility(View.VISIBLE);
            tx_two.setVisibility(View.VISIBLE);
            tx_one.setText("《Mart 优选线上平台用户服务协议》");
            tx_two.setText("《Mart 隐私声明》");
            tx_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "https://app.shop.example/mobile/service_agreement.html");
                    intent.putExtra("title", "优选线上平台用户服务协议");
                    mContext.startActivity(intent);
                }
            });
            tx_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "https://app.shop.example/mobile/privacy_statement.html");
                    intent.putExtra("title", "Mart 隐私声明");
                    mContext.startActivity(intent);
                }
            });
            tx_three.setVisibility(View.GONE);
            tx_four.setVisibility(View.GONE);
            tx_five.setVisibility(View.GONE);
        }else if ("Y".equals(UserInfoManager.getInstance().getUserInfo().getHrtProtocolUpdate())){
            currentType = "hrt";
            tx_one.setVisibility(View.VISIBLE);
            tx_one.setText("《积分宝隐私政策》");
            tx_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "https://portal.member.example/web/online/#/legal");
                    mContext.startActivity(intent);
                }
            });
            tx_two.setVisibility(View.VISIBLE);
            tx_two.setText("《积分宝平台会员服务协议》");
            tx_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", "https://portal.member.example/web/online/#/aggrement");
                    mContext.startActivity(intent);
                }
            });
            tx_three.setVisibility(View.GONE);
            tx_four.setVisibility(View.GONE);
            tx_five.setVisibility(View.GONE);
        }
    }
}
