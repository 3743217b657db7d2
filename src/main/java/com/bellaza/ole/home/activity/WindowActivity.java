/*
 * Shows a reward popup built from a serialized RewardInfo passed in the intent, with its image and
 * optional button text. Tapping the button or the background routes to the reward's target and
 * closes the popup; the close icon only closes it.
 */
package com.bellaza.ole.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.RoundedCornersTransformation;

public class WindowActivity extends BaseActivity{

    private RewardInfo rewardInfo;
    private String img_url;
    private Button bt_click;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the "rewardInfo" extra is absent; every tap then just closes the screen.
        rewardInfo= (RewardInfo) getIntent().getSerializableExtra("rewardInfo");
        ImageView imageView= (ImageView) findViewById(R.id.im_card);
        Button button= (Button) findViewById(R.id.bt_click);
        if (rewardInfo!=null){
            img_url = rewardInfo.getImageUrl();
        }
        if (!TextUtils.isEmpty(img_url)) {
            // No image is requested when the reward or its image url is missing.
            Glide.with(this).load(img_url).bitmapTransform(new RoundedCornersTransformation(this, 10, 0)).into(imageView);
        }
        if (rewardInfo!=null&&!TextUtils.isEmpty(rewardInfo.getButtonText())){
            button.setText(rewardInfo.getButtonText());
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGet();

            }
        });

        findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGet();

            }
        });

        ImageView close= (ImageView) findViewById(R.id.im_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.omrewardinfo_dialog_layout;
    }

    private void goToGet(){
        if(rewardInfo != null){
            if (!TextUtils.isEmpty(rewardInfo.getDirectUrl())&&rewardInfo.getDirectUrl().startsWith("http")){
                //如果是http 就跳
                    Intent intent=new Intent(this, WelComeGiftActivity.class);
                    intent.putExtra("title",rewardInfo.getTitle());
                    intent.putExtra("url",rewardInfo.getDirectUrl());
                    startActivity(intent);
                    finish();
            }else{
                if (rewardInfo.getNewlinkTo()!=null&&!TextUtils.isEmpty(rewardInfo.getNewlinkTo().getPageType())){
                    NewOleLinkToBean newOleLinkToBean=NewOleLinkToBean.convertToLinkToBean(rewardInfo.getNewlinkTo());
                    newOleLinkToBean.LinkToActivity(this,false,newOleLinkToBean);
                    finish();
                }else if (rewardInfo.getLinkTo()!=null&&!TextUtils.isEmpty(rewardInfo.getLinkTo().getPageType())){
                    OleLinkToBean oleLinkToBean=OleLinkToBean.convertToLinkToBean(rewardInfo.getLinkTo());
                    oleLinkToBean.LinkToActivity(this,false,oleLinkToBean);
                    finish();
                }else{
                    // The direct url here is empty, null or non-http, and it is passed on
                    // unchanged as the page type.
                    OleLinkToBean oleLinkToBean=new OleLinkToBean();
                    oleLinkToBean.setPageType(rewardInfo.getDirectUrl());
                    OleLinkToBean linkToBean=OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    linkToBean.LinkToActivity(this,false,linkToBean);
                    finish();
                }
            }

        }else {
            // With no reward there is nowhere to go, so the popup only closes.
            finish();
        }


    }
}
