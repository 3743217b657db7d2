/*
 * Shows a centered modal dialog whose layout depends on which constructor runs. The options are a
 * title/description box with confirm and cancel controls (initView), a gift-card entry box
 * (initView3 and initView4), or a picker listing one located address and two saved delivery
 * addresses (initView2). Each layout path inflates its view, wires click handlers, then sizes the
 * window to four fifths of the screen width with wrapped height. Confirm and cancel presses go to
 * onClick, which reports to one of two listener interfaces set through chainable setters and then
 * dismisses. Picker rows instead post a LocationRequestBean on the default EventBus and leave the
 * dialog showing.
 */
package com.bellaza.ole.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.Pois;
import com.bellaza.ole.home.model.SimpleListBean;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.ScreenUtil;
import com.bellaza.sdk.utils.TextUtil;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is built for one layout only, so fields that belong to the other layouts stay
 * null; callers should only use the setters and callbacks that match the constructor they chose.
 */
public class CommonDiaglog2 extends Dialog implements View.OnClickListener {

    /**
     * Submit control of the card layout, assigned by initView3 and initView4; et_card is assigned
     * only by initView3.
     */
    TextView tv_confirm;
    EditText et_card;
    /**
     * initView also assigns this and the other annotated views by findViewById right after
     * inflating, so they are set in the text-dialog mode.
     */
    @BindView(R.id.dialog_desc)
    TextView dialog_desc;

    @BindView(R.id.confim)
    RelativeLayout confim;
    //取消
    @BindView(R.id.cancel)
    RelativeLayout cancel;

    @BindView(R.id.tx_confim)
    TextView bt_confim;
    @BindView(R.id.tx_cancel)
    TextView bt_cancel;

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    private LayoutInflater inflater;

    /**
     * Kept for starting the add-address activity, showing the password toast and reaching the
     * input method service.
     */
    private Context context;
    /**
     * These texts are copied into the views by initView only when non-empty; a missing label keeps
     * the layout's own text.
     */
    private String tx_title;
    private String tx_desc;
    private String tx_confim;
    private String tx_cancel;
    /**
     * Defaults to true; only constructors that take the flag change it, and every layout path
     * applies it to the window.
     */
    private boolean canceledOnTouchOutside = true;
    /**
     * Values for style: initView switches to a white background with dark text only for LIGHT, and
     * any other value keeps the dark background.
     */
    public static final int COMMONDIALOG_STYLE_DARK = 0;
    public static final int COMMONDIALOG_STYLE_LIGHT = 1;
    /**
     * Constructors without a style argument leave the dark style.
     */
    private int style = COMMONDIALOG_STYLE_DARK;

    /**
     * Card-entry mode with no texts; runs initView3.
     */
    public CommonDiaglog2(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView3();
    }

    /**
     * Full form of the text dialog and the only constructor that sets the cancel label.
     */
    public CommonDiaglog2(Context context, String title, String desc, String confim, String cancel, boolean canceledOnTouchOutside, int style) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tx_title = title;
        this.tx_desc = desc;
        this.tx_cancel = cancel;
        this.tx_confim = confim;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.style = style;
        initView();
    }

    public CommonDiaglog2(Context context, String title, String desc, String confim, boolean canceledOnTouchOutside, int style) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tx_title = title;
        this.tx_desc = desc;
        this.tx_confim = confim;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.style = style;
        initView();
    }
    /**
     * Same as the six-argument form but keeps the default dark style.
     */
    public CommonDiaglog2(Context context, String title, String desc, String confim, boolean canceledOnTouchOutside) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tx_title = title;
        this.tx_desc = desc;
        this.tx_confim = confim;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView();
    }
    /**
     * Gift-card password mode; amout is appended to the payment prompt shown as the title.
     */
    public CommonDiaglog2(Context context, Boolean cancelFlag,String amout) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView4(amout);
    }

    /**
     * Title only; description and button labels keep the layout's text, and outside taps dismiss.
     */
    public CommonDiaglog2(Context context, String title) {
        super(context, R.style.Dialog);
        this.context = context;
        this.tx_title = title;
        inflater = LayoutInflater.from(context);
        initView();
    }
    /**
     * The title, the description and the confirm label are stored here.
     */
    public CommonDiaglog2(Context context, String title, String desc, String confim) {
        super(context, R.style.Dialog);
        this.context =context;
        inflater = LayoutInflater.from(context);
        this.tx_title = title;
        this.tx_desc = desc;
        this.tx_confim = confim;
        initView();
    }
    /**
     * Address-picker mode; beans must hold at least two entries and pois at least one, because
     * initView2 reads beans[0], beans[1] and pois[0] directly.
     */
    public CommonDiaglog2(Context context,List<SimpleListBean> beans, List<Pois> pois, boolean canceledOnTouchOutside) {
        super(context, R.style.Dialog);
        this.context =context;
        inflater = LayoutInflater.from(context);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView2(beans,pois);
    }
    /**
     * These three are assigned only by initView4 for the gift-card password layout.
     */
    TextView tv_title_content;
    MNPasswordEditText mPswEditText;
    TextView cancle;
    /**
     * Builds the password variant of the card layout: sets the prompt, routes tv_confirm and
     * cancle to onClick, and tracks the password box so onClick can submit only a complete entry.
     */
    private void initView4(String amout) {
        View contentview = inflater.inflate(R.layout.activity_up_card, null);
        setContentView(contentview);
        tv_title_content = contentview.findViewById(R.id.tv_title_content);
        tv_confirm = contentview.findViewById(R.id.tv_confirm);
        mPswEditText = contentview.findViewById(R.id.mPswEditText);
        cancle = contentview.findViewById(R.id.cancle);

        tv_title_content.setText("礼品卡需支付￥"+amout);
        tv_confirm.setOnClickListener(this);
        cancle.setOnClickListener(this);
        // Every non-full change resets passWord to null, so deleting a digit after completion
        // blocks submission again until the box is refilled.
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            //只在密码输入完整时记录
            @Override
            public void onTextChange(String str, boolean isFull) {
                if (isFull) {
                    passWord = str;
                } else {
                    passWord = null;
                }
            }
        });
        Window dialogWindow = getWindow();
        // Window attributes are edited in place and written back with setAttributes. The width is
        // screen width times 4, then divided by 5 in integer math, so a 1080 px screen gives 864
        // px.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog居中显示
        lp.gravity = Gravity.CENTER;
        //设置Dialog宽度为屏幕宽度的4/5
        lp.width = 4 * ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() / 5;
        //设置Dialog的高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        // Outside-tap dismissal follows the field, and the back key can always cancel because
        // cancelable is set to true.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }
    /**
     * Reuses the card layout but looks up only tv_confirm and et_card. The password box and cancle
     * are not wired on this path, and passWord is never assigned here.
     */
    private void initView3() {
        View contentview = inflater.inflate(R.layout.activity_up_card, null);
        setContentView(contentview);
        tv_confirm = contentview.findViewById(R.id.tv_confirm);
        et_card = contentview.findViewById(R.id.et_card);

        tv_confirm.setOnClickListener(this);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog居中显示
        lp.gravity = Gravity.CENTER;
        //设置Dialog宽度为屏幕宽度的4/5
        lp.width = 4 * ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() / 5;
        //设置Dialog的高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }
    /**
     * Builds the address picker from one located place and two saved addresses; row taps move the
     * check mark and post the chosen location, and only ok_btn closes the dialog.
     */
    private void initView2(List<SimpleListBean> beans,List<Pois> otherList) {
        View contentview = inflater.inflate(R.layout.activity_home_address_select, null);
        LinearLayout llDeliveryAddress=contentview.findViewById(R.id.ll_delivery_address);
        Button addAddress=contentview.findViewById(R.id.add_address);
        Button okBtn=contentview.findViewById(R.id.ok_btn);


        // Closes without posting anything, since each row tap has already posted its selection.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();
            }
        });
        // Opens the address editor with extra add=true; the dialog stays showing and its rows are
        // not rebuilt here.
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditGoodsAddressActivity.class);
                intent.putExtra("add", true);
                context.startActivity(intent);
            }
        });

        // Rows are added in the order location, beans[0], beans[1]. The click handlers find them
        // by child index 0, 1 and 2, so this order must be kept.
        llDeliveryAddress.removeAllViews();
        // Both row layouts are inflated on every pass, but only view is used when i is 0 and only
        // view2 otherwise.
        for (int i = 0; i < 3; i++) {
            View view = View.inflate(context, R.layout.item_home_local_address, null);
            View view2 = View.inflate(context, R.layout.item_home_address, null);
            // The located place is row 0 and starts with its check mark shown, making it the
            // initial selection.
            if (i==0){

                //第一个定位地址
                TextView tvAddressName = view.findViewById(R.id.tv_address_name);
                tvAddressName.getPaint().setFakeBoldText(true);
                tvAddressName.setText(otherList.get(0).getName());
                ImageView ivCheck = view.findViewById(R.id.iv_check);
                ivCheck.setVisibility(View.VISIBLE);
                View linese = view.findViewById(R.id.lines);
                linese.setVisibility(View.VISIBLE);
                ImageView haha=view.findViewById(R.id.iv_three_km);
                ImageView haha2=view.findViewById(R.id.iv_tcp);
                // Badges follow the poi flags: iv_three_km shows for isThreekm and iv_tcp shows
                // for isSameCity.
                if (otherList.get(0).isThreekm()==true){
                    haha.setVisibility(View.VISIBLE);
                }else {
                    haha.setVisibility(View.GONE);
                }
                if (otherList.get(0).isSameCity()==true){
                    haha2.setVisibility(View.VISIBLE);
                }else {
                    haha2.setVisibility(View.GONE);

                }
                llDeliveryAddress.addView(view);
                // Tapping the location row unchecks both saved rows, checks itself, and posts a
                // bean built from this poi.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View view1 = llDeliveryAddress.getChildAt(1);
                        ImageView ivCheck1 = view1.findViewById(R.id.iv_check);
                        ivCheck1.setVisibility(View.GONE);
                        View view2 = llDeliveryAddress.getChildAt(2);
                        ImageView ivCheck2 = view2.findViewById(R.id.iv_check);
                        ivCheck2.setVisibility(View.GONE);
                        ImageView ivCheck0 = view.findViewById(R.id.iv_check);
                        ivCheck0.setVisibility(View.VISIBLE);
                        LocationRequestBean bean = new LocationRequestBean();
                        bean.setNeedUpdate(true);
                        bean.setRequestFrom("address_select");
                        // The point's coordinates are joined with a comma, so x 121.5 and y 31.2
                        // give "121.5,31.2".
                        bean.setUserLongitude(otherList.get(0).getPoint().getX() + "," + otherList.get(0).getPoint().getY());
                        // Region and location names come from the application's stored fix, not
                        // from the poi.
                        bean.setRegionName(BaseApplication.getInstance().fetchLocationCityName());
                        bean.setLocationName(BaseApplication.getInstance().fetchLocationName());
                        ToastUtil.showToast(""+otherList.get(0).getName());
                        EventBus.getDefault().post(bean);

                    }
                });
                continue;
            }else {
                //收货地址
                TextView tvAddressName = view2.findViewById(R.id.tv_address_name);
                tvAddressName.getPaint().setFakeBoldText(true);
                // The name line is the location name followed directly by the address, with no
                // separator.
                tvAddressName.setText(beans.get(i-1).getLocationName() + beans.get(i-1).getAddress());
                TextView tvUserName = view2.findViewById(R.id.tv_user_name);
                tvUserName.setText(beans.get(i-1).getUserName());
                TextView tvPhoneNumber = view2.findViewById(R.id.tv_phone_num);
                tvPhoneNumber.setText(beans.get(i-1).getPhone());
                ImageView ivCheck = view2.findViewById(R.id.iv_check);
                // Saved rows start unchecked, so only the location row shows a check when the
                // dialog opens.
                ivCheck.setVisibility(View.GONE);
                View linese = view2.findViewById(R.id.lines);
                linese.setVisibility(View.VISIBLE);
                ImageView imView=view2.findViewById(R.id.default_img);
                ImageView haha=view2.findViewById(R.id.iv_three_km);
                ImageView haha2=view2.findViewById(R.id.iv_tcp);
                // Default-address badge shown only for the entry marked default.
                if (beans.get(i-1).isDefault()==true){
//                判断是否是默认地址
                    imView.setVisibility(View.VISIBLE);
                }else {
                    imView.setVisibility(View.GONE);
                }
                if (beans.get(i-1).isThreekm()==true){
                    haha.setVisibility(View.VISIBLE);
                }else {
                    haha.setVisibility(View.GONE);
                }

                if (beans.get(i-1).isSameCity()==true){
                    haha2.setVisibility(View.VISIBLE);
                }else {
                    haha2.setVisibility(View.GONE);
                }

                llDeliveryAddress.addView(view2);
                // Copied into a final local because the anonymous listener cannot capture the
                // changing loop variable.
                int finalI = i;
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 0 is the location row; it is unchecked further down whichever saved
                        // row was tapped.
                        View view1 = llDeliveryAddress.getChildAt(0);
                        // The clicked row gets the check: row 1 checks row 1 and row 2 checks row 2.
                        if (finalI == 1){

                            View view2 = llDeliveryAddress.getChildAt(1);
                            ImageView ivCheck2 = view2.findViewById(R.id.iv_check);
                            ivCheck2.setVisibility(View.VISIBLE);
                            View view3 = llDeliveryAddress.getChildAt(2);
                            ImageView ivCheck3 = view3.findViewById(R.id.iv_check);
                            ivCheck3.setVisibility(View.GONE);


                        }else {
                            View view2 = llDeliveryAddress.getChildAt(2);
                            ImageView ivCheck2 = view2.findViewById(R.id.iv_check);
                            ivCheck2.setVisibility(View.VISIBLE);

                            View view3 = llDeliveryAddress.getChildAt(1);
                            ImageView ivCheck3 = view3.findViewById(R.id.iv_check);
                            ivCheck3.setVisibility(View.GONE);
                        }
                        ImageView ivCheck = view1.findViewById(R.id.iv_check);
                        ivCheck.setVisibility(View.GONE);
                        // Unlike the location row, the posted values come from the saved entry:
                        // its own coordinate string, city name and location name.
                        LocationRequestBean bean = new LocationRequestBean();
                        bean.setNeedUpdate(true);
                        bean.setRequestFrom("address_select");
                        ToastUtil.showToast(""+beans.get(finalI-1).getLocationName());
                        bean.setUserLongitude(beans.get(finalI-1).getUserLongitude());
                        bean.setRegionName(beans.get(finalI-1).getCityName());
                        bean.setLocationName(beans.get(finalI-1).getLocationName());
                        EventBus.getDefault().post(bean);

                    }
                });
                continue;
            }


        }

        // The content view is set only after all three rows are added.
        setContentView(contentview);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog居中显示
        lp.gravity = Gravity.CENTER;
        //设置Dialog宽度为屏幕宽度的4/5
        lp.width = 4 * ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() / 5;
        //设置Dialog的高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }
    /**
     * Divider views from the text layout; setCancleHide hides tvLine1 together with the cancel
     * button.
     */
    TextView tvLine2, tvLine1;

    /**
     * Builds the text dialog: finds the views, applies the chosen style, routes confim and cancel
     * to onClick, then fills any non-empty texts.
     */
    private void initView() {
        View contentview = inflater.inflate(R.layout.black_bg_dialog_common_layout2, null);

        setContentView(contentview);

        dialog_title = contentview.findViewById(R.id.dialog_title);
        dialog_desc = contentview.findViewById(R.id.dialog_desc);
        confim = contentview.findViewById(R.id.confim);
        cancel = contentview.findViewById(R.id.cancel);
        bt_confim = contentview.findViewById(R.id.tx_confim);
        bt_cancel = contentview.findViewById(R.id.tx_cancel);
        tvLine2 = (TextView) contentview.findViewById(R.id.tv_line2);
        tvLine1 = (TextView) contentview.findViewById(R.id.tv_line1);
        // The light style recolors every text and both dividers; the dark branch only swaps the
        // background and keeps the layout's colors.
        if (style == COMMONDIALOG_STYLE_LIGHT) {
            contentview.setBackgroundResource(R.drawable.shape_white_dialog_bg);
            dialog_title.setTextColor(getContext().getResources().getColor(R.color.c_222222));
            dialog_title.getPaint().setFakeBoldText(true);
            dialog_desc.setTextColor(getContext().getResources().getColor(R.color.c_222222));
            bt_confim.setTextColor(getContext().getResources().getColor(R.color.c_222222));
            bt_cancel.setTextColor(getContext().getResources().getColor(R.color.c_222222));
            tvLine1.setBackgroundResource(R.color.d_dbdbdb);
            tvLine2.setBackgroundResource(R.color.d_dbdbdb);
        } else {
            contentview.setBackgroundResource(R.drawable.shape_black_dialog_bg);
        }
        confim.setOnClickListener(this);
        cancel.setOnClickListener(this);


        if (!TextUtil.isEmpty(tx_title)) {
            dialog_title.setText(tx_title);
        }
        if (!TextUtil.isEmpty(tx_desc)) {
            dialog_desc.setText(tx_desc);
        }
        if (!TextUtil.isEmpty(tx_confim)) {
            bt_confim.setText(tx_confim);
        }
        if (!TextUtil.isEmpty(tx_cancel)) {
            bt_cancel.setText(tx_cancel);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog居中显示
        lp.gravity = Gravity.CENTER;
        //设置Dialog宽度为屏幕宽度的4/5
        lp.width = 4* ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() / 5;
        //设置Dialog的高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }


    /**
     * Listener for the card layouts, called from the tv_confirm and cancle branches of onClick.
     */
    private OnConfimClickListerners onConfimClickListerners;

    /**
     * Returns this so a caller can chain it after the constructor, as in new
     * CommonDiaglog2(...).setOnConfimClickListerners(l).show().
     */
    public CommonDiaglog2 setOnConfimClickListerners(OnConfimClickListerners onConfimClickListerners) {
        this.onConfimClickListerners = onConfimClickListerners;
        return this;
    }

    /**
     * Listener for the text layout, called from the confim and cancel branches of onClick.
     */
    private OnConfimClickListerner onConfimClickListerner;

    public CommonDiaglog2 setOnConfimClickListerner(OnConfimClickListerner onConfimClickListerner) {
        this.onConfimClickListerner = onConfimClickListerner;
        return this;
    }

    /**
     * Removes the cancel button and its divider to leave a single-button dialog; the null check
     * makes the call do nothing when these views are unset.
     */
    public void setCancleHide() {
        if (cancel != null && tvLine1 != null) {
            cancel.setVisibility(View.GONE);
            tvLine1.setVisibility(View.GONE);
        }
    }

    /**
     * Single click handler for all layouts, dispatching on the view id; each branch that dismisses
     * does so after calling its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog dismisses even when no listener is set.
            case R.id.confim:
                if (onConfimClickListerner != null) {
                    onConfimClickListerner.OnConfimClick();
                }
                dismiss();
                break;
            case R.id.cancel:
                if (onConfimClickListerner != null) {
                    onConfimClickListerner.OnCancelfimClick();
                }
                dismiss();
                break;
            // Cancel control of the gift-card layout, reported to the card listener.
            case R.id.cancle:
                if (onConfimClickListerners != null) {
                    onConfimClickListerners.OnCancelfimClick();
                }
                dismiss();
                break;

            // When no card listener is set, nothing happens: no toast and no dismiss.
            case R.id.tv_confirm:
                if (onConfimClickListerners != null) {
                    if (!TextUtil.isEmpty(passWord)) {
                        onConfimClickListerners.onCardCommit(passWord.trim());
                        // Hides the keyboard using the password box's window token before
                        // dismissing.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mPswEditText.getWindowToken(), 0);
                        dismiss();
                    } else {
                        // An incomplete password keeps the dialog open and only shows a toast.
                        Toast.makeText(context, "请输入礼品卡支付密码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            default:
                break;
        }
    }

    //回调接口
    public interface OnConfimClickListerner {
        /**
         * Called for the confim button before the dialog dismisses.
         */
        void OnConfimClick();

        /**
         * Called for the cancel button before the dialog dismisses.
         */
        void OnCancelfimClick();
    }

    /**
     * Complete entry from the password box. It is null while the box is not full.
     */
    private String passWord;

    /**
     * Callbacks for the card layout: onCardCommit receives the trimmed, complete password, and
     * OnCancelfimClick fires for the cancle control.
     */
    public interface OnConfimClickListerners {
        void onCardCommit(String passwrod);
        void OnCancelfimClick();
    }
}
