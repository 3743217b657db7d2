/*
 * Hosts a Flutter route on a native screen. On creation it adds a MemberFragment into the Flutter
 * frame layout, reads the "rootKey" extra, registers itself with HybridStackManager as both
 * current activity and context, and pushes that key as a route on the shared Flutter view from
 * FlutterViewUtils. A new intent repeats the same registration and push. Activity results go to
 * the Flutter plugin registry, and payment results from the event bus go to NetworkPlugin.
 */
package com.bellaza.ole.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bellaza.ole.R;
import com.bellaza.ole.flutter.plugins.FlutterViewUtils;
import com.bellaza.ole.flutter.plugins.NetworkPlugin;
import com.bellaza.ole.flutter.tools.HybridStackManager;
import com.bellaza.ole.memberclass.fragment.MemberFragment;
import com.bellaza.ole.pay.tools.PayResultEnum;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlutterActivity extends BaseFlutterActivity implements ISupportActivity{



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flutter_layout);
        MemberFragment findFragment = new MemberFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.Flutter_frameLayout, findFragment)
                .commit();

        // If the launching intent has no "rootKey" extra, getStringExtra yields null, and that
        // null is what gets pushed as the route.
        rootKey = getIntent().getStringExtra("rootKey");
        // Both registrations come before pushRoute, so the stack manager already points at this
        // activity when the route is pushed.
        HybridStackManager.sharedInstance().setCurrentActivity(this);
        HybridStackManager.sharedInstance().setContext(this);
        FlutterViewUtils.getInstance().getFultterView().pushRoute(rootKey);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so the getIntent call below reads the new rootKey
        // rather than the one that first launched the activity.
        setIntent(intent);
        rootKey = getIntent().getStringExtra("rootKey");
        HybridStackManager.sharedInstance().setCurrentActivity(this);
        HybridStackManager.sharedInstance().setContext(this);
        FlutterViewUtils.getInstance().getFultterView().pushRoute(rootKey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Flutter plugins see the result before the normal activity handling runs.
        FlutterViewUtils.getInstance().getFultterView().getPluginRegistry().onActivityResult(requestCode,resultCode,intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return null;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return null;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    }

    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public ExtraTransaction extraTransaction() {
        return null;
    }

    /**
     * Runs on the main thread with priority 100, so it is delivered ahead of lower-priority
     * main-thread subscribers to PayResultEnum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)
    public void onDataSynEvent(PayResultEnum result){
        // 支付回调
        NetworkPlugin.getInstance().syncPayResult(result);
    }
}
