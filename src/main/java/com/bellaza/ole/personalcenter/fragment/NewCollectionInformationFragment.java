/*
 * Shows the user's saved favourites in a pull-to-refresh swipe list. It fetches them from the
 * server filtered by type, deletes one per swipe, and returns the ids of selected rows as a
 * comma-joined string. A host activity drives it: setChooseType changes the filter and reloads,
 * edit toggles selection mode, setChooseState selects or clears all rows, getDeleteIds reads the
 * selection, and the title callback learns whether the list is empty. beanList is handed to the
 * adapter and refilled on every successful load, and deleteFavor reads from it by adapter
 * position. Views must be bound in onCreateView before any load runs, because the load callbacks
 * touch them.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.adapter.NewCollecionInfomationAdapter;
import com.bellaza.ole.personalcenter.model.CollectionInfoListResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCollectionInformationFragment extends OleBaseFragment {

    /**
     * Holds the bindings made in onCreateView; onDestroyView sets it to null after unbinding so a
     * second unbind is never attempted.
     */
    private Unbinder unbinder;

    /**
     * Created in initView over beanList; getDeleteIds, setChooseState and edit all go through it.
     */
    private NewCollecionInfomationAdapter mAdapter;
    @BindView(R.id.collection_information_layout)
    PullToRefreshLayout collection_information_layout;
    @BindView(R.id.collection_list)
    SwipeMenuRecyclerView collection_infomation_list;
    /**
     * Sent as "start" in every list request; refresh resets it to 0 and loadMore adds one, and it
     * starts at 0.
     */
    private int pageNum;
    @BindView(R.id.tx_empty)
    TextView tx_empty;
    private int pageLimit = 10;
    private int type = 0;//0 全部 1 文章 2杂志
    //是否为编辑状态
    private boolean isEdit = false;

    /**
     * The callback is optional, since getData skips it when null, but it must be set before a load
     * finishes for the host to hear the empty or non-empty result.
     */
    public void setTitleCallback(MyCollectionActivity.TitleCallback callback) {
        this.callback = callback;
    }

    private MyCollectionActivity.TitleCallback callback;

    /**
     * Passed to the adapter at creation; getData clears and refills it before
     * notifyDataSetChanged, and deleteFavor reads ids from it by adapter position.
     */
    private List<CollectionInfoListResponse.CollectionInfoBean> beanList = new ArrayList<>();

    /**
     * Takes no arguments; all filtering state is set later through setChooseType.
     */
    public static NewCollectionInformationFragment getInstance() {
        NewCollectionInformationFragment tabFragment = new NewCollectionInformationFragment();
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the base fragment's view field as well as returned.
        view = inflater.inflate(R.layout.fragment_new_collection_info_item, container, false);
        // Binding has to come first because initView and initListener both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        mAdapter = new NewCollecionInfomationAdapter(mContext, beanList);
        // Every row gets exactly one right-side delete item, so right-side menu position 0 is the
        // only action the click listener has to handle.
        collection_infomation_list.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.f_fd7070)
                        .setImage(R.mipmap.ic_ljt)
                        .setText("删除")
                        .setTextSize(12)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.h60))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        collection_infomation_list.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before acting so the row does not stay swiped open while the
                // list reloads.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                // Only the single right-side item deletes; clicks on any other direction or
                // position do nothing.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                    deleteFavor(adapterPosition);
                }

            }

        });
        collection_infomation_list.setLayoutManager(new LinearLayoutManager(mContext));
        collection_infomation_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first row gets 10dp of space above it and the others none, and every row
                // gets 15dp below. Two consecutive rows are therefore 15dp apart, and the list
                // starts 10dp from the top.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DisplayUtil.dip2px(mContext, 10);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = DisplayUtil.dip2px(mContext, 15);
            }
        });
        collection_infomation_list.setAdapter(mAdapter);
    }

    /**
     * Collects the ids of selected rows in list order. For example, if rows with ids 3 and 7 are
     * selected, the builder holds "3,7," and the trailing comma is cut to give "3,7". With nothing
     * selected the result is the empty string.
     */
    public String getDeleteIds() {
        List<CollectionInfoListResponse.CollectionInfoBean> list = mAdapter.getList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                sb.append(list.get(i).getId());
                sb.append(",");
            }
        }
        // The comma is only trimmed when something was appended; otherwise substring would be
        // called on an empty builder with end index -1.
        if (!TextUtils.isEmpty(sb.toString())) {
            return sb.toString().substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    public void setChooseState(boolean isChooseAll) {
        mAdapter.setChooseState(isChooseAll);
    }

    /**
     * Deletes one favourite by the id at position in beanList, showing a waiting dialog while the
     * request runs. On the success code it toasts and reloads with isdelete true, so a list
     * emptied by the delete can also leave edit mode. Any other code does nothing here.
     */
    private void deleteFavor(int position) {
        StringBuilder sb = new StringBuilder();
        sb.append(beanList.get(position).getId());
        Map<String, String> map = new HashMap<>();
        // The single id is sent as a string under "ids".
        map.put("ids", sb + "");
        ServiceManger.getInstance().deleteFavor(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData responseData) {
                String code = responseData.getRETURN_CODE();
                if ("S0A00000".equals(code)) {
                    ToastUtil.showToast("删除成功");
                    getData(true);
                }
            }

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
            public void onSubscribe(Disposable disposable) {
                // Handing the subscription to the base fragment ties the request's lifetime to it.
                addDisposable(disposable);
            }
        });
    }

    /**
     * Changes the filter and reloads at once, reusing the current pageNum.
     */
    public void setChooseType(int type) {
        this.type = type;
        getData(false);
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Flips selection mode and pushes the new state to the adapter so rows can show or hide their
     * selection controls.
     */
    public void edit() {
        if (isEdit) {
            isEdit = false;
        } else {
            isEdit = true;
        }
        mAdapter.setEdit(isEdit);
    }


    /**
     * Requests favourites for the current type and pageNum and replaces beanList with the result.
     * isdelete is true only when called from deleteFavor; it lets an empty result switch edit mode
     * off.
     */
    public void getData(final boolean isdelete) {
        HashMap map = new HashMap<>();
        // Type 0 sends an empty "type", 1 sends "article" and 2 sends "magazine"; any other value
        // sends no "type" key at all.
        if (type == 0) {
            map.put("type", "");
        } else if (type == 1) {
            map.put("type", "article");
        } else if (type == 2) {
            map.put("type", "magazine");

        }
        // The raw map lets the int page go in next to the string type value.
        map.put("start", pageNum);
        ServiceManger.getInstance().getFavorInfoList(map, new BaseRequestCallback<CollectionInfoListResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onStart() {
                // The dialog is only shown when the base fragment has one.
                if (mDialog != null) mDialog.showProgressDialog("加载中...",null);
            }

            @Override
            public void onSuccess(CollectionInfoListResponse response) {
                String code = response.getRETURN_CODE();
                if ("S0A00000".equals(code)) {
                    if (response.getRETURN_DATA().getList() != null) {
                        for (CollectionInfoListResponse.CollectionInfoBean bean : response.getRETURN_DATA().getList()) {
                            // Selection flags are reset so rows never arrive pre-selected after a
                            // reload or delete.
                            bean.setSelected(false);
                        }
                        // The list is replaced rather than appended to, so each response's rows
                        // take the place of the previous ones.
                        beanList.clear();
                        beanList.addAll(response.getRETURN_DATA().getList());
                        mAdapter.notifyDataSetChanged();
                        // An empty result hides the list, shows tx_empty and reports true to the
                        // host. If the empty result followed a delete made in edit mode, edit()
                        // flips isEdit back to false. A null list leaves every view unchanged.
                        if (beanList.size() == 0) {
                            tx_empty.setVisibility(View.VISIBLE);
                            collection_information_layout.setVisibility(View.GONE);
                            if (callback != null) callback.callBack(true);
                            if (isdelete && isEdit) {
                                edit();
                            }
                        } else {
                            if (callback != null) callback.callBack(false);
                            tx_empty.setVisibility(View.GONE);
                            collection_information_layout.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }

            @Override
            public void onEnd() {
                // Both pull indicators are stopped and the dialog is dismissed once the request
                // ends.
                collection_information_layout.finishLoadMore();
                collection_information_layout.finishRefresh();
                if (mDialog != null)
                    mDialog.dissmissDialog();
            }
        });
    }

    private void initListener() {
        // Turns off pull-up loading on the layout; pulling down resets pageNum to 0 before
        // reloading.
        collection_information_layout.setCanLoadMore(false);
        collection_information_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 0;
                getData(false);
            }

            @Override
            public void loadMore() {
                pageNum++;
                getData(false);
            }

        });
    }

    /**
     * Reloads every time the page is shown, even if rows are already displayed.
     */
    @Override
    public void showThisPage() {
        getData(false);
    }

    @Override
    public void onDestroyView() {
        // ServiceManger's onDestory runs before super. The unbind is wrapped because the binding's
        // unbind throws IllegalStateException if its bindings were already cleared.
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
