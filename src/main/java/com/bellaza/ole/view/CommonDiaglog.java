/*
 * Builds a one-button modal dialog that shows a title, an optional description and a confirm
 * label, sized to a fraction of the screen width. Each constructor stores its texts and the
 * outside-touch flag, then calls initView, which inflates the layout, looks up the views, fills
 * any non-empty text and configures the window. Because initView runs inside the constructor, all
 * text must be passed at construction. A listener set through the chainable setter runs when the
 * confirm area is tapped, and the dialog then dismisses itself.
 */
package com.bellaza.ole.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.sdk.utils.ScreenUtil;
import com.bellaza.sdk.utils.TextUtil;

public class CommonDiaglog extends Dialog implements View.OnClickListener {
    /**
     * These view fields are assigned by the findViewById calls in initView.
     */
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_desc)
    TextView dialog_desc;
    @BindView(R.id.confim)
    RelativeLayout confim;
    @BindView(R.id.tx_confim)
    TextView bt_confim;

    private String tx_title;
    private String tx_desc;
    private String tx_confim;
    private Context context;
    private OnConfimClickListerner onConfimClickListerner;

    /**
     * Defaults to true, and only the five-argument constructor changes it; it must be set before
     * initView runs, because initView reads it.
     */
    private boolean canceledOnTouchOutside = true;

    private LayoutInflater inflater;

    /**
     * Leaves the description and confirm text null, so those views keep whatever text the layout
     * defines.
     */
    public CommonDiaglog(Context context, String tx_title) {
        super(context, R.style.Dialog);
        this.context = context;
        this.tx_title = tx_title;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public CommonDiaglog(Context context, String tx_title, String tx_desc, String tx_confim) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tx_title = tx_title;
        this.tx_desc = tx_desc;
        this.tx_confim = tx_confim;
        initView();
    }

    public CommonDiaglog(Context context, String tx_title, String tx_desc, String tx_confim, boolean canceledOnTouchOutside) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tx_title = tx_title;
        this.tx_desc = tx_desc;
        this.tx_confim = tx_confim;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.black_bg_dialog_common_layout, null);
        setContentView(view);

        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_desc = view.findViewById(R.id.dialog_desc);

        confim = view.findViewById(R.id.confim);
        bt_confim = view.findViewById(R.id.tx_confim);

        confim.setOnClickListener(this);

        // Null or empty text is skipped, so the layout's own text stays instead of being blanked.
        if (!TextUtil.isEmpty(tx_title))
            dialog_title.setText(tx_title);

        if (!TextUtil.isEmpty(tx_desc))
            dialog_desc.setText(tx_desc);

        if (!TextUtil.isEmpty(tx_confim))
            bt_confim.setText(tx_confim);

        // Centered, 4/5 of the screen width, content height, lightly dimmed background
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiplies before dividing in integer math, so a 1080-pixel screen gives 1080 * 4 =
        // 4320, then 4320 / 5 = 864 pixels.
        lp.width = ScreenUtil.getInstance(BaseApplication.getInstance().getApplicationContext()).getScreenWidth() * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1;
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // The back key always cancels, whatever canceledOnTouchOutside holds.
        setCancelable(true);


    }

    /**
     * Returns this so the call can be chained before show().
     */
    public CommonDiaglog setOnConfimClickListerner(OnConfimClickListerner onConfimClickListerner) {
        this.onConfimClickListerner = onConfimClickListerner;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confim:
                // The listener is optional, and the dialog dismisses whether or not one is set.
                if (onConfimClickListerner != null)
                    onConfimClickListerner.OnConfimClick();
                dismiss();
                break;
        }
    }

    public interface OnConfimClickListerner {
        void OnConfimClick();
    }
}
