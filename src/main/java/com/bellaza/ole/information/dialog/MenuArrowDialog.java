/*
 * Popup showing an article's comment count, like count and like icon, forwarding taps on the
 * comment and like areas to an OnCallBack supplied by the host. setData stores the article data
 * and redraws. The views are also redrawn when the content view is created and after the like
 * action, always from the same stored data.
 */
package com.bellaza.ole.information.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.ArticleDetailData;

import razerdp.basepopup.BasePopupWindow;

public class MenuArrowDialog extends BasePopupWindow {


    @BindView(R.id.iv_commend)
    ImageView ivCommend;
    @BindView(R.id.iv_thumb_record)
    ImageView ivThumbRecord;
    @BindView(R.id.tv_commend_count)
    TextView tvCommendCount;
    @BindView(R.id.tv_thumb_count)
    TextView tvThumbCount;
    private OnCallBack mCallBack;
    private ArticleDetailData mData;


    @OnClick({R.id.rl_commend, R.id.rl_thumb_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_commend:
                //评论
                if(mCallBack!=null){
                    mCallBack.showCommendList();
                }
                break;
            case R.id.rl_thumb_record:
                //点赞 评论操作
                if(mCallBack!=null){
                    mCallBack.onCommentThumbRecord();
                    // Redraws from the stored data object right after the callback, so a change
                    // the callback makes to that same object shows at once.
                    refreshView();
                }
                break;
        }
    }
    public MenuArrowDialog setData(ArticleDetailData data) {
        this.mData=data;
        refreshView();
        return this;
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.dialog_menu_arrow);
        ButterKnife.bind(this, contentView);
        // Draws data that was set before the content view existed.
        refreshView();
        return contentView;
    }

    /**
     * Does nothing until data is set. Thumb status "N" shows the dark icon, and any other value,
     * null included, shows the liked icon.
     */
    private void refreshView() {
        if(mData!=null){
            tvCommendCount.setText(""+mData.getComment_amount());
            tvThumbCount.setText(""+mData.getThumb_amount());
            if("N".equals(mData.getThumb_status())){
                ivThumbRecord.setImageResource(R.mipmap.icon_thumb_dark);
            }else{
                ivThumbRecord.setImageResource(R.drawable.ic_dz_p);
            }
        }
    }

    public void setOnCallBack(OnCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public MenuArrowDialog(Context context, OnCallBack mCallBack) {
        super(context);
        this.mCallBack = mCallBack;
    }

    public interface OnCallBack {
        void showCommendList();
        void onCommentThumbRecord();
    }
}
