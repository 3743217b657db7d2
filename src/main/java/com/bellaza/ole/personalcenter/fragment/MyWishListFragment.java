/*
 * Shows the user's wish lists in a pull-to-refresh list with an empty view, fetched ten at a time
 * from ServiceManger.getWishList and rendered by MyWishListAdapter. start is the paging cursor.
 * Every reload resets it to 0 and replaces the adapter contents; reloads come from showThisPage, a
 * pull-down, the add or remove event-bus messages, or a successful delete. A load-more increments
 * start and appends. The bottom button works two ways: in normal mode it opens AddWishsActivity,
 * and once edit() has switched the adapter to edit mode it asks for confirmation and deletes the
 * selected lists. Each first-page load tells the TitleCallback whether the list is empty.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.activity.AddWishsActivity;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.adapter.MyWishListAdapter;
import com.bellaza.ole.personalcenter.model.MyWishListResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyWishListFragment extends OleBaseFragment {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refresh_layout;
    @BindView(R.id.rl_wish_list)
    RecyclerView rl_wish_list;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.bt_wish_state)
    TextView bt_wish_state;

    /**
     * Told after loads whether the wish list is empty; it may be null, so every call is guarded.
     */
    private MyCollectionActivity.TitleCallback callback;

    private Unbinder unbinder;
    private MyWishListAdapter adapter;
    /**
     * Page size, sent as the limit parameter.
     */
    private String limit = "10";
    /**
     * Paging cursor sent as start: 0 for the first request, then 1, 2 and so on with each
     * load-more.
     */
    private int start = 0;
    /**
     * Edit-mode flag; edit() flips it together with the adapter's edit state and the button label.
     */
    private boolean isEidt = false;

    /**
     * Reused by getData; limit and start are overwritten on each request.
     */
    private Map<String,String> params = new HashMap<>();

    public static MyWishListFragment getInstance(){
        MyWishListFragment detailFragment = new MyWishListFragment();
        return detailFragment;
    }

    /**
     * Set by the host; without it the empty and non-empty reports are skipped.
     */
    public void setTitleCallback(MyCollectionActivity.TitleCallback callback){
        this.callback = callback;
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_wish_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        refresh_layout.setCanLoadMore(true);
        refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down restarts at the first page, which replaces the adapter contents.
                start = 0;
                getData(false);
            }

            @Override
            public void loadMore() {
                // Advances the cursor by one; onFailed steps it back if this request fails.
                start++;
                getData(false);
            }
        });
        adapter = new MyWishListAdapter(mContext);
        rl_wish_list.setAdapter(adapter);
        rl_wish_list.setLayoutManager(new LinearLayoutManager(mContext));
        bt_wish_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the button deletes the selection after confirmation; otherwise it
                // opens AddWishsActivity.
                if(isEidt){
                    showAlertDialog("您确定删除已选择的心愿单吗？", getString(R.string.confirm), getString(R.string.cancel), new CustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            deleteWishList();
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    });
                }else {
                    startActivity(new Intent(mContext, AddWishsActivity.class));
                }
            }
        });

    }

    private void deleteWishList(){
        String ids = "";
        if(adapter!=null){
            ids = adapter.getSelectStr();
        }
        // With nothing selected, only a toast is shown and no request is sent.
        if(TextUtils.isEmpty(ids)){
            ToastUtil.showToast("请选择心愿单");
            return;
        }
        // A local map is used, so the paging params shared with getData stay as they are.
        Map<String,String> params = new HashMap<>();
        // Sends the adapter's selection string as a single id value.
        params.put("id", ids);
        ServiceManger.getInstance().deleteWishList(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                // Only the success code triggers the broadcast and the reload; any other code
                // leaves the list as it was.
                if("S0A00000".equals(data.getRETURN_CODE())){
                    // Tells other subscribers about the deletion; this fragment's own eventBus
                    // does not handle this message.
                    EventBus.getDefault().post("deleteWishList");
                    start = 0;
                    // Reloads page 0 with isEdit true. If nothing is left, getData calls edit(),
                    // which turns edit mode off because it was on, and the button returns to the
                    // create label.
                    getData(true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Reloads from the first page. start is reset to 0 here.
     */
    @Override
    public void showThisPage() {
        start = 0;
        getData(false);
    }

    /**
     * isEdit matters only for a first-page result with no items, where it toggles edit mode; later
     * pages never read it.
     */
    private void getData(boolean isEdit){
        params.put("limit",limit);
        params.put("start",start+"");
        ServiceManger.getInstance().getWishList(params, new BaseRequestCallback<MyWishListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if(null != mDialog){
                    mDialog.showProgressDialog("加载中...", null);
                }
            }

            @Override
            public void onSuccess(MyWishListResponse response) {
                if("S0A00000".equals(response.getRETURN_CODE())){
                    // start 0 means a reload, so the whole adapter list is replaced; any other
                    // value appends.
                    if(start==0){
                       // Non-empty needs a positive total and a non-empty list. For example, total
                       // 3 with a list of 3 shows the list, while total 0 shows the empty view.
                       if(response.getRETURN_DATA().getTotal()>0&&response.getRETURN_DATA().getList()!=null&&response.getRETURN_DATA().getList().size()>0){
                           if(callback !=null)
                           callback.callBack(false);
                           showEmpty(false);
                           adapter.setList(response.getRETURN_DATA().getList());
                       }else{
                           if(callback !=null)
                           callback.callBack(true);
                           showEmpty(true);
                           if(isEdit){
                               edit();
                           }
                       }
                    }else{
                        // A later page keeps the list visible and reports non-empty, because
                        // earlier pages are already on screen.
                        showEmpty(false);
                        if(callback !=null)
                        callback.callBack(false);
                        adapter.addList(response.getRETURN_DATA().getList());
                    }

                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed load-more steps start back, so the same page is asked for again.
                if(start>0){
                    start--;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if(null != mDialog){
                    mDialog.dissmissDialog();
                }
                // Stops whichever animation is running, after success or failure.
                if(refresh_layout !=null ){
                   refresh_layout.finishRefresh();
                   refresh_layout.finishLoadMore();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Hides the whole refresh layout when empty, so a pull-down is not possible until the list is
     * shown again.
     */
    private void showEmpty(boolean isEmpty){
        if(isEmpty){
            rl_empty_layout.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
        }else{
            rl_empty_layout.setVisibility(View.GONE);
            refresh_layout.setVisibility(View.VISIBLE);
        }
    }






    /**
     * Lets the host read the current edit mode.
     */
    public boolean getIsEdit(){
        return isEidt;
    }

    /**
     * The label always follows isEidt, which changes only when an adapter exists.
     */
    public void edit(){
        if(adapter !=null){
            adapter.setEditState(!isEidt);
            isEidt = !isEidt;
        }
        bt_wish_state.setText(isEidt ? "删除":"新建心愿单");
    }

    @Override
    public void eventBus(String msg) {
        super.eventBus(msg);
        // All three messages trigger the same reload from the first page.
        if (TextUtils.equals("addWishListSuccess", msg)) {
            start = 0;
            getData(false);
        }else if (TextUtils.equals("addProductWishToList", msg)) {
            start = 0;
            getData(false);
        }else if (TextUtils.equals("deleteProductFromWish", msg)) {
            start = 0;
            getData(false);
        }
    }
}
