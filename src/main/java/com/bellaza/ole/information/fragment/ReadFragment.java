/*
 * Shows one image described by an ImgContentBean at full screen width, with a height that keeps
 * the bitmap's aspect ratio, and passes taps to an optional listener. newInstance stores the bean
 * in the arguments bundle, onCreate reads it back, and onCreateView inflates the layout before
 * initView uses the bean. initView loads the same URL through Glide twice: the first load only
 * measures the bitmap to size the view, and the second draws it.
 */
package com.bellaza.ole.information.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.information.model.InfoBean;

import org.xutils.common.util.DensityUtil;
import org.xutils.common.util.LogUtil;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link ReadFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReadFragment extends OleBaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private View view;
    private ImageView im_magazine;
    private InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean subDataBean;

    public ReadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param subDataBean Parameter 1.
     * @return A new instance of fragment ReadFragment.
     */
    public static ReadFragment newInstance(InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean subDataBean) {
        ReadFragment fragment = new ReadFragment();
        Bundle args = new Bundle();
        // The bean travels in the arguments bundle, so its type must be Serializable and the
        // fragment should be built through this method rather than the empty constructor.
        args.putSerializable(ARG_PARAM1, subDataBean);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when null, taps on the image are ignored.
     */
    private OnImageClickListener listener;


    public interface OnImageClickListener{
        void onImageClick();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments subDataBean stays null, and initView calls getUrl on it, so the
            // fragment needs arguments from newInstance.
            subDataBean = (InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_read, container, false);
        initView();
        return view;
    }

    private void initView() {
        im_magazine = (ImageView) view.findViewById(R.id.im_magazine);
        final RelativeLayout.LayoutParams lp;
        // Width fills the parent; the height given here is replaced once the bitmap size is known.
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        com.bumptech.glide.Glide.with(this)
                .load(subDataBean.getUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        int w = bitmap.getWidth(), h = bitmap.getHeight();
                        // Height follows the bitmap's aspect ratio at screen width, multiplying
                        // before dividing to keep integer precision: a screen width of 1080 and an
                        // 800x1200 bitmap give 1080 * 1200 / 800 = 1620.
                        lp.height = (DensityUtil.getScreenWidth() * h / w);
                        LogUtil.e("w:" + w + "h:" + h + "lp.height" + lp.height);
                        im_magazine.setLayoutParams(lp);
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        // The first target only measures; this second load puts the image into the
                        // view, using mContext from the base fragment.
                        Glide.with(mContext).load(subDataBean.getUrl()).asBitmap().into(im_magazine);
                    }
                });
        im_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });
    }


}
