/*
 * Binds a BannerBean into a card view for the card-slide library. It inflates card_banner_layout
 * and uses the bean's resource id as the image background. It sizes the image to the device width
 * less 40dp while keeping the resource's aspect ratio. A tap opens WebActivity with the bean's
 * title and url.
 */
package com.bellaza.ole.home.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crazysunj.cardslideview.CardHandler;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.sdk.utils.DisplayUtil;

public class MyCardHandler implements CardHandler<BannerBean> {

    @Override
    public View onBind(Context context, final BannerBean data, int position, int size) {
        View view = View.inflate(context, R.layout.card_banner_layout, null);
        ImageView image = view.findViewById(R.id.image);

        //下面的代码时获取原始图片的宽高比，然后根据imagview 的宽度得到高度
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), data.getId());
        // The same resource is decoded above only to read its pixel size, and here it is set as
        // the visible background.
        image.setBackgroundResource(data.getId());
        // Target width is the device width less 40dp as converted by DisplayUtil.dip2px.
        int width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Multiplies before dividing so the integer ratio is not truncated; for a width of 960 and
        // a 600x300 bitmap, the height is 960*300/600 = 480.
        params.height = width * bitmap.getHeight() / bitmap.getWidth();
        // Once its dimensions are read the bitmap is not needed, so it is recycled before the view
        // is returned.
        bitmap.recycle();
        image.setLayoutParams(params);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound bean's title and url to WebActivity as the "title" and "url"
                // extras.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("url", data.getUrl());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
