package com.bellaza.ole.memberclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.flutter.plugins.FlutterViewUtils;
import com.bellaza.ole.flutter.tools.FlutterActivityDegele;
import com.bellaza.ole.flutter.tools.HybridStackManager;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

/**
 * 会员中心(Flutter): hosts the app's shared Flutter view, on which the Flutter pages (member
 * center and the pages it opens) are pushed. The view is made once, with the plugins registered
 * for the hosting activity, and kept in FlutterViewUtils; each time this fragment shows it the
 * view is moved into this fragment's container.
 */
public class MemberFragment extends OleBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        FlutterView flutterView = FlutterViewUtils.getInstance().getFultterView();
        if (flutterView == null) {
            flutterView = Flutter.createView(getActivity(), getActivity().getLifecycle(), null);
            if (getActivity() instanceof FlutterActivityDegele) {
                HybridStackManager.registerWith(flutterView, (FlutterActivityDegele) getActivity());
            }
            FlutterViewUtils.getInstance().setFultterView(flutterView);
        }
        if (flutterView.getParent() instanceof ViewGroup) {
            ((ViewGroup) flutterView.getParent()).removeView(flutterView);
        }
        frameLayout.addView(flutterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }
}
