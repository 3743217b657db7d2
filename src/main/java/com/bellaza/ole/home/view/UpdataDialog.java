/*
 * A centered update dialog: the text comes from a constructor, the title and the cancel button
 * depend on whether the update is mandatory, and both buttons forward clicks to
 * OnConfimClickListerner. Its width is four sixths of the screen width and its height wraps the
 * content. The dialog cannot be cancelled with the back key.
 */
package com.bellaza.ole.home.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.sdk.utils.ScreenUtil;

/**
 * update dialog
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private LayoutInflater inflater;
    private boolean canceledOnTouchOutside = false;
    private String tx_content;
    /**
     * Defaults to true, so the two-argument constructor builds a mandatory prompt with the cancel
     * button hidden.
     */
    private boolean mustUpdate = true;

    private OnConfimClickListerner onConfimClickListerner;
    TextView  dialog_content;
    TextView  dialog_title;
    TextView cancle,confim;

    public UpdataDialog(Context context, String tx_content) {
        super(context, R.style.updata_Dialog);
        this.context = context;
        this.tx_content = tx_content;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public UpdataDialog(Context context, String tx_content, boolean mustUpdate) {
        super(context, R.style.updata_Dialog);
        this.context = context;
        this.tx_content = tx_content;
        this.inflater = LayoutInflater.from(context);
        this.mustUpdate = mustUpdate;
        initView();
    }

    /**
     * This constructor sets no text, so tx_content stays null.
     */
    public UpdataDialog(Context context, boolean canceledOnTouchOutside,boolean mustUpdate) {
        super(context, R.style.updata_Dialog);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.mustUpdate = mustUpdate;
        initView();
    }


    private void initView(){
        View view = inflater.inflate(R.layout.update_dialog_layout,null);
        setContentView(view);
        dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        dialog_title = (TextView) view.findViewById(R.id.dialog_titles);
        cancle = (TextView) view.findViewById(R.id.cancle);
        confim = (TextView) view.findViewById(R.id.confim);

        cancle.setOnClickListener(this);
        confim.setOnClickListener(this);
        // A mandatory update shows only the confirm button.
        cancle.setVisibility(mustUpdate?View.GONE:View.VISIBLE);
        dialog_content.setText(tx_content);
        if(mustUpdate){
            dialog_title.setText("温馨提示");//强制升级
        }else{
            dialog_title.setText("发现新版本");
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Example: a screen width of 1080 px gives a dialog width of 720 px.
        lp.width = ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() * 4 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Applied after the outside-touch setting, so the back key does not cancel the dialog.
        setCancelable(false);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel dismisses the dialog only when a listener is set.
            case R.id.cancle:
                if(onConfimClickListerner!=null){
                    onConfimClickListerner.onCanleClick();
                    dismiss();
                }
                break;
            // Confirm does not dismiss the dialog; the dialog stays open after the listener
            // returns.
            case R.id.confim:
                if(onConfimClickListerner!=null){
                    //更新
                    onConfimClickListerner.OnConfimClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnConfimClickListerner(UpdataDialog.OnConfimClickListerner onConfimClickListerner) {
        this.onConfimClickListerner = onConfimClickListerner;
    }

    public interface OnConfimClickListerner{
        public void OnConfimClick();
        public void onCanleClick();
    }
}
