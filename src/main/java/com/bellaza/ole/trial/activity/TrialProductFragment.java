/*
 * Shows the products of one trial activity in a list, fetched from the server by an activity id
 * read from the fragment arguments. onAttach stores the id, onCreateView inflates and binds the
 * list, and init wires the adapter and click handler and then runs the first fetch. A host can
 * refetch through getDate and can receive results, load-finished signals and detail-screen
 * launches through an optional callback. A matching response code replaces the list contents,
 * passes the activity's distance values to the adapter and forwards the data to the host.
 */
package com.bellaza.ole.trial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.trial.adapter.TrialInfoProductAdapter;
import com.bellaza.ole.trial.callback.OnProductItemClickListener;
import com.bellaza.ole.trial.callback.TrialInfoCallBack;
import com.bellaza.ole.trial.model.TrialInfoData;
import com.bellaza.ole.trial.model.TrialInfoResult;
import com.bellaza.ole.trial.model.TrialProduct;
import com.bellaza.ole.trial.view.MyListView;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrialProductFragment extends OleBaseFragment {
    @BindView(R.id.my_list)
    MyListView listView;

    private View footView;
    private Context context;

    private TrialInfoData trialInfoData;
    private List<TrialProduct> productList = new ArrayList<>();
    private TrialInfoProductAdapter productAdapter;
    private String activeId;
    private TrialInfoCallBack.TrialInfoProductCallBack callBack;
    private CustomDiaglog customDiaglog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        // Becomes "" when no arguments were set, and null when the bundle lacks the key; either
        // value is sent unchanged as the request parameter.
        activeId = bundle != null ? bundle.getString("activeId") : "";
    }

    /**
     * The bundle should carry "activeId", the only key onAttach reads.
     */
    public static TrialProductFragment getInstance(Bundle bundle) {
        TrialProductFragment trialProductFragment = new TrialProductFragment();
        trialProductFragment.setArguments(bundle);
        return trialProductFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.trial_list_layout, container, false);
        // Inflated without a parent; init adds it once as the list footer.
        footView = inflater.inflate(R.layout.the_end_layout, null);
        ButterKnife.bind(this, view);
        // init uses listView, so it must run after ButterKnife.bind.
        init();
        return view;
    }
    /**
     * Shared by onResume and onPause so the start and end page events carry the same name.
     */
    private final String pageName = "pageview_apply_trial";
    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext,pageName);
    }
    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext,pageName);
    }
    private void init(){
        productAdapter = new TrialInfoProductAdapter(context, productList);
        productAdapter.setOnProductItemClickListener(new OnProductItemClickListener() {
            @Override
            public void OnButtonItemClick(TrialProduct trialProduct, int pos) {
                OleStatService.onEvent(mContext,"pageview_apply_trial","trialdetail_click_apply_detail","点击申请详情");
                // Returns with a "not started" toast when DateUtil.isDate2Bigger holds for the
                // current time, formatted as yyyy-MM-dd HH:mm:ss, against the activity begin time.
                // Before the first successful fetch trialInfoData is null, so the check is skipped
                // and the detail screen opens.
                if(trialInfoData != null && DateUtil.isDate2Bigger(
                        DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"),
                        trialInfoData.getActiveObj().getBeginTime())){
                    Toast.makeText(context,"活动尚未开始，请稍后再来",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context,TrialProductDetilActivity.class);
                intent.putExtra("url",trialProduct.getProductImage());
                // Each value is concatenated with "" so the detail screen receives String extras;
                // a null name arrives as the text "null".
                intent.putExtra("count", trialProduct.getSellNum() + "");
                intent.putExtra("name", trialProduct.getName() + "");
                intent.putExtra("price", trialProduct.getMemberPrice() + "");
                intent.putExtra("content", trialProduct.getProductDescription());
                intent.putExtra("productObjId",trialProduct.getProductObjId());
                intent.putExtra("activeId",trialProduct.getActiveId());
                // When a host callback is set, the host starts the activity instead of this
                // fragment.
                if(callBack != null){
                    callBack.startActivity(intent);
                }else{
                    startActivity(intent);
                }
            }
        });
        // The footer is added before setAdapter; older ListView versions reject addFooterView
        // after an adapter is set.
        listView.addFooterView(footView);
        listView.setAdapter(productAdapter);
        getTrialInfo();
    }
    public void setCallBack(TrialInfoCallBack.TrialInfoProductCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Public refetch entry for the host; it reuses the activeId read in onAttach.
     */
    public void getDate(){
        getTrialInfo();
    }
    /*获取试用详情*/
    private void  getTrialInfo(){
        Map<String, String> param = new HashMap<>();
        param.put("activeId", activeId);
        ServiceManger.getInstance().getTryOutDetails(param, new BaseRequestCallback<TrialInfoResult>(){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onSuccess(TrialInfoResult trialInfoResult) {
                // Only the return code "S0A00000" counts as success; any other code leaves the
                // list and adapter unchanged, though onEnd still hides the dialog.
                if(trialInfoResult != null &&
                        "S0A00000".equals(trialInfoResult.getRETURN_CODE())){
                    trialInfoData = trialInfoResult.getRETURN_DATA();
                    // The same list instance is cleared and refilled because the adapter was built
                    // on productList; assigning a new list would leave the adapter showing the old
                    // one.
                    productList.clear();
                    for (TrialProduct trialProduct:trialInfoData.getProductList()) {
                        productList.add(trialProduct);
                    }
                    // The begin and end distance values come from the activity object of this
                    // response.
                    productAdapter.setBeginTime(trialInfoData.getActiveObj().getDistanceBegin());
                    productAdapter.setEndTime(trialInfoData.getActiveObj().getDistanceEnd());
                    productAdapter.notifyDataSetChanged();
                    if(callBack != null){
                        callBack.refreshProductView(trialInfoResult.getRETURN_DATA());
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Closes the dialog shown in onStart and reports finishLoding(true) whether or not
                // the response code matched.
                mDialog.dissmissDialog();
                if(callBack != null){
                    callBack.finishLoding(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productAdapter != null) {
            // releaseTime is called on the adapter before the reference is dropped.
            productAdapter.releaseTime();
            productAdapter = null;
        }
    }
}
