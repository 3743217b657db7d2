/*
 * Lists the approved reports of one trial activity page by page and lets a logged-in user toggle a
 * like on each report. getTrialReport requests a page with examineStatus "1". A refresh asks for
 * page 1 and replaces reporctList. A load-more pre-increments pageNum and appends, and rolls
 * pageNum back when the request fails. Empty results switch between the list and an empty-state
 * layout and are reported to the host through finishLoding and showLine. The host drives paging
 * with getDate, setPageNum and getReporctListSize, since a refresh never resets pageNum itself.
 */
package com.bellaza.ole.trial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.TrialReportInfoData;
import com.bellaza.ole.shopping.model.ZanBean;
import com.bellaza.ole.trial.adapter.TrialInfoReportAdapter;
import com.bellaza.ole.trial.callback.OnReportItemClickListener;
import com.bellaza.ole.trial.callback.TrialInfoCallBack;
import com.bellaza.ole.trial.view.MyListView;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrialReportFragment extends OleBaseFragment {
    @BindView(R.id.my_list)
    MyListView listView;
    private View footView;
    /**
     * Empty-state container inside trial_list_layout; showEmptyLayout keeps it visible exactly
     * when the list is hidden.
     */
    private ViewGroup commnet_empty_layout;
    private Context context;
    private TrialInfoReportAdapter reportListAdapter;
    private List<TrialReportInfoData.RETURNDATABean.ListBean> reporctList = new ArrayList<>();
    /**
     * Page number of the last load-more request; it starts at 1 because the first load from init
     * is a refresh for page 1.
     */
    private int pageNum = 1;
    private String activeId;
    private TrialInfoCallBack.TrialInfoReportCallBack callBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        activeId = bundle != null ? bundle.getString("activeId") : "";
    }

    public static TrialReportFragment getInstance(Bundle bundle) {
        TrialReportFragment trialProductFragment = new TrialReportFragment();
        trialProductFragment.setArguments(bundle);
        return trialProductFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.trial_list_layout, container, false);
        footView = inflater.inflate(R.layout.the_end_layout, null);
        // Found by id by hand; only listView is bound through the annotation.
        commnet_empty_layout = (ViewGroup) view.findViewById(R.id.commnet_empty_layout);
        ButterKnife.bind(this, view);
        init();
        return view;
    }
    private void init(){
        reportListAdapter = new TrialInfoReportAdapter(context, reporctList);
        reportListAdapter.setOnReportItemClickListener(new OnReportItemClickListener() {
            /*点赞*/
            @Override
            public void OnReportZanItemClick(TrialReportInfoData.RETURNDATABean.ListBean bean, int pos) {
                // When not logged in, the login screen is opened only through the host callback;
                // with no callback the tap does nothing.
                if(!MemberUtils.isLogin()){
                    if(callBack != null){
                        callBack.startActivity(new Intent(context, LoginActivity.class));
                    }
                }else {
                   OleStatService.onEvent(mContext,"pageview_trialdetail","trialdetail_likes_report","点赞试用报告");
                    zanTrialReport(bean, pos);
                }
            }
        });
        listView.setAdapter(reportListAdapter);
        getTrialReport(true);
    }

    public void getDate(boolean isRefresh){
        getTrialReport(isRefresh);
    }

    /**
     * The id sent is read from reporctList at pos rather than from bean, so pos must index the
     * current list, or get throws.
     */
    private void zanTrialReport(final TrialReportInfoData.RETURNDATABean.ListBean bean, final int pos){
        Map<String ,String> params= new HashMap<>();
        params.put("id",reporctList.get(pos).getId());
        ServiceManger.getInstance().zanTrialReport(params, new BaseRequestCallback<ZanBean>(){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // Overridden without calling super, so the base start and end steps are skipped and no
            // progress dialog is shown for a like.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ZanBean zanBean) {
                Log.i("试用报告点赞详情："+new Gson().toJson(zanBean));
                if(TextUtils.equals(zanBean.getRETURN_CODE(),"S0A00000")){
                    // Toggles from the list item's status: 1 becomes 0, and any other value
                    // becomes 1. The count is taken from the server reply rather than computed
                    // locally.
                    bean.getLikesInfo().setStatus(reporctList.get(pos).getLikesInfo().getStatus() == 1 ? 0:1);
                    bean.getLikesInfo().setLikesCount(zanBean.getRETURN_DATA().getLikesCount());
                    reportListAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast(zanBean.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("试用报告点赞失败！");
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * isRefresh decides the page parameter, whether the list is replaced or appended, and the flag
     * passed to finishLoding.
     */
    private void getTrialReport(final boolean isRefresh){
        Map<String ,String> params= new HashMap<>();
        params.put("activityId",activeId);
        params.put("examineStatus","1");
        if(isRefresh){
            params.put("pageNum","1");
        }else {
            // Pre-increment: with pageNum at 1 this requests "2" and stores 2; if the request
            // fails, onFailed puts it back to 1, so a retry asks for "2" again.
            params.put("pageNum",(++pageNum)+"");
        }
        /*添加缺省页*/
        ServiceManger.getInstance().getTrialReport(params, new BaseRequestCallback<TrialReportInfoData>(){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(TrialReportInfoData data) {
                // A null body, null data, null list and an empty list are all treated as no more
                // results.
                if(data == null || data.getRETURN_DATA() == null ||
                        data.getRETURN_DATA().getList() == null ||
                        data.getRETURN_DATA().getList().size() <=0){
                    // Load-more found nothing: pageNum keeps its incremented value, and the footer
                    // is re-added only when earlier pages exist; otherwise the empty layout
                    // replaces the list.
                    if(!isRefresh){
                        if(callBack != null){
                            callBack.finishLoding(false);
                        }
                        listView.removeFooterView(footView);
                        if(reporctList.size() == 0){
                            showEmptyLayout(true);
                        }else {
                            showEmptyLayout(false);
                            listView.addFooterView(footView);
                        }
                    }else {
                        // Empty refresh: reporctList is not cleared, so earlier items stay in the
                        // adapter while the list is hidden behind the empty layout.
                        if(callBack != null){
                            callBack.showLine(true);
                            callBack.finishLoding(true);
                        }
                        showEmptyLayout(true);
                    }
                    return;
                }
                showEmptyLayout(false);
                if(callBack != null){
                    callBack.showLine(false);
                }
                // As in onFailed, finishLoding receives the isRefresh value.
                if(isRefresh){
                    reporctList.clear();
                    if(callBack != null){
                        callBack.finishLoding(true);
                    }
                }else{
                    if(callBack != null){
                        callBack.finishLoding(false);
                    }
                }
                // Removing before adding keeps a single footer; adding twice would stack two.
                listView.removeFooterView(footView);
                listView.addFooterView(footView);

                // After the clear on refresh this replaces the contents; on load-more it appends.
                // The adapter reads this same list instance.
                reporctList.addAll(data.getRETURN_DATA().getList());
                reportListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                if(!isRefresh){
                    pageNum--;
                }
                if(callBack != null){
                    callBack.finishLoding(isRefresh);
                }
            }
        });
    }
/**
 * The parameter means "show empty state": true shows the empty layout and hides the list, and
 * false does the reverse.
 */
private void showEmptyLayout(boolean isRefresh){
    commnet_empty_layout.setVisibility(isRefresh ? View.VISIBLE:View.GONE);
    listView.setVisibility(!isRefresh ? View.VISIBLE:View.GONE);
}

    public void setCallBack(TrialInfoCallBack.TrialInfoReportCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Counts every report loaded since the last non-empty refresh, across all appended pages.
     */
    public int getReporctListSize(){
        return reporctList.size();
    }

    /**
     * Lets the host reset the counter, since getTrialReport(true) sends page 1 without changing
     * pageNum.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
