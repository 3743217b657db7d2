/*
 * Shows a product's reviews in a paged ListView and hands vertical drags back to the host through
 * scrollInter when the list can scroll no further. loadData stores the product id and fetches page
 * 1. getEvaluList fetches one page at a time: page 1 replaces the rows and later pages are
 * appended, while currpage, pageNum and ifEndUpdate track the paging. Both touch listeners share
 * yDown and yMove. A drag at the top passes control up, and a drag at the footer either loads the
 * next page or passes control down. A like tap calls zanEvalu, which redraws only that row.
 */
package com.bellaza.ole.shopping.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.activity.SpecialCommentActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.adapter.EvaluateListAdapter;
import com.bellaza.ole.shopping.model.EvaluateInfoResult;
import com.bellaza.ole.shopping.model.ZanBean;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateFragment extends OleBaseFragment {
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noEvaData_tv)
    TextView noDataTxt;
    private Unbinder unbinder;
    private EvaluateListAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so it is changed in place and then
     * notifyDataSetChanged is called. onDestroyView sets it to null.
     */
    private List<EvaluateInfoResult.RETURNDATABean.RecordListBean> dataList;
    /**
     * This may be null, and every call on it is guarded.
     */
    private ProductDetailActivity.scrollInter scrollInter;
    private View footerView;
    /**
     * Holds the 1-based page last requested. It goes up before a next-page request and comes back
     * down when that request fails, so a later drag asks for the same page again.
     */
    private int currpage = 1;
    private int screenHeight;
    /**
     * Holds the page count from the last successful response. It stays 0 until the first response,
     * so the next-page branch (currpage < pageNum) cannot fire before then.
     */
    private int pageNum;
    private String productId;
    /**
     * Raw screen Y coordinates shared by both touch listeners. Raw Y grows downward, so yMove >
     * yDown means the finger moved down.
     */
    private float yDown, yMove;
    /**
     * False while a next-page request is in flight, which blocks repeated drags from starting
     * duplicate loads. onEnd sets it back to true.
     */
    private boolean ifEndUpdate = true;

    private final String pageName = "pageview_product_detail";

    public static EvaluateFragment getInstance() {
        return new EvaluateFragment();
    }

    public void setScrollInter(ProductDetailActivity.scrollInter scrollInter) {
        this.scrollInter = scrollInter;
    }

    /**
     * Captures the list's root layout, or the empty-state text when the list is hidden. The
     * returned bitmap belongs to the view's drawing cache.
     */
    public Bitmap getScreenShot() {
        View view = rootLayout;
        if (listView.getVisibility() == View.GONE) {
            view = noDataTxt;
        }
        // Drops the old cache first so the bitmap reflects the current content and not an earlier
        // build.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Call this only after onCreateView, because the response handler touches listView and
     * footerView.
     */
    public void loadData(String productId) {
        this.productId = productId;
        getEvaluList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = null;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_evaluate_layout, container, false);
        }
        // Fills rootLayout, listView and noDataTxt; they are null before this call.
        unbinder = ButterKnife.bind(this, view);
        dataList = new ArrayList<>();
        adapter = new EvaluateListAdapter(mContext, dataList);
        // The second callback argument is used directly as an index into dataList.
        adapter.setListener(new SpecialCommentActivity.ZanInterf() {
            @Override
            public void requestZannet(int s, int id) {
                zanEvalu(id);
            }
        });
        //底部布局
        footerView = LayoutInflater.from(mContext).inflate(R.layout.the_end_layout, null);
        // Wrapping the footer lets footerView be hidden or shown inside its wrapper while the
        // ListView keeps the same footer row.
        LinearLayout footerLayout = new LinearLayout(mContext);
        footerLayout.addView(footerView);
        listView.addFooterView(footerLayout);
        // Stays hidden until a response shows that currpage has reached pageNum.
        footerView.setVisibility(View.GONE);
        listView.setAdapter(adapter);
        noDataTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On a press, both values start at the same raw Y, so each later move is
                        // measured from this point.
                        yDown = event.getRawY();
                        yMove = event.getRawY();
                        if (Math.abs(yMove - yDown) > ProductDetailActivity.getmTouchSlop()) {
                            if (scrollInter != null) {
                                if (yMove > yDown) {
                                    scrollInter.startScroll(3, false);
                                } else {      //商品评论页向下滑动
                                    scrollInter.startScroll(3, true);
                                }
                            }
                        }
                        // Consuming every event keeps the empty-state text receiving MOVE events
                        // for the whole gesture.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        yMove = event.getRawY();
                        // For example, yDown 800 and yMove 700 differ by 100. If that is beyond
                        // the slop, yMove < yDown, so the host gets startScroll(3, true).
                        if (Math.abs(yMove - yDown) > ProductDetailActivity.getmTouchSlop()) {
                            if (scrollInter != null) {
                                if (yMove > yDown) {
                                    scrollInter.startScroll(3, false);
                                } else {      //商品评论页向下滑动
                                    scrollInter.startScroll(3, true);
                                }
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return true;
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and MOVE update the coordinates; any other action returns at once.
                // Every path returns false, so the ListView's own scrolling still runs.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yDown = event.getRawY();
                        yMove = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        yMove = event.getRawY();
                        break;
                    default:
                        return false;
                }
                float moveDown = Math.abs(yMove - yDown);
                int childPosition = listView.getFirstVisiblePosition();
                View firstChild = listView.getChildAt(childPosition);
                int position2 = listView.getLastVisiblePosition();
                View lastChild = listView.getChildAt(position2 - childPosition);
                // The top case needs the first row at position 0, its top flush at 0, and a
                // downward drag past the slop; the host then takes over the gesture.
                if (childPosition == 0 && firstChild != null && firstChild.getTop() == 0
                        && yMove > yDown && moveDown > ProductDetailActivity.getmTouchSlop()) {
                    if (scrollInter != null) {
                        scrollInter.startScroll(3, false);
                        return false;
                    }
                } else if (position2 == dataList.size() && lastChild != null && (lastChild.getBottom()) == (listView.getHeight())) {
                    // A next page is fetched only on an upward drag. For example, with pageNum 3
                    // and currpage 1, the drag requests page 2 and blocks further loads until
                    // onEnd.
                    if (currpage < pageNum && ifEndUpdate) {
                        if (yDown > yMove) {
                            ifEndUpdate = false;
                            currpage = currpage + 1;
                            getEvaluList();
                        }
                    } else {
                        // When on the last page, or while a load is in flight, an upward drag past
                        // the slop hands the gesture down to the host.
                        if (yMove < yDown && moveDown > ProductDetailActivity.getmTouchSlop()) {
                            // Lets the parent intercept the rest of this gesture.
                            listView.getParent().requestDisallowInterceptTouchEvent(false);
                            if (scrollInter != null) {
                                scrollInter.startScroll(3, true);
                                return false;
                            }
                        }
                    }
                } else {
                    return false;
                }
                return false;
            }
        });
        return view;
    }

    private void getEvaluList() {
        // Returns quietly before loadData sets an id, and after onDestroyView clears it.
        if (TextUtils.isEmpty(productId)) return;
        // Only later pages show the progress dialog; onEnd dismisses it.
        if (currpage > 1) {
            mDialog.showProgressDialog("加载中...", null);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", currpage + "");
        map.put("productId", productId);

        ServiceManger.getInstance().getEvaluList(map, new BaseRequestCallback<EvaluateInfoResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the fragment base.
                addDisposable(d);
            }

            @Override
            public void onSuccess(EvaluateInfoResult bean) {
                if (bean != null) {
                    if (bean.getRETURN_CODE().equals("S0A00000")) {
                        if (bean.getRETURN_DATA() != null) {
                            if (bean.getRETURN_DATA().getRecordList() != null) {
                                // Updated on any success that has a record list, even an empty
                                // one.
                                pageNum = bean.getRETURN_DATA().getPageCount();
                                // An empty page leaves the current rows and the visibility of the
                                // list and the empty-state text as they are.
                                if (bean.getRETURN_DATA().getRecordList().size() > 0) {
                                    listView.setVisibility(View.VISIBLE);
                                    noDataTxt.setVisibility(View.GONE);
                                    // Page 1 replaces the existing rows, so calling loadData again
                                    // refreshes the list instead of duplicating it.
                                    if (currpage == 1) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(bean.getRETURN_DATA().getRecordList());
                                    adapter.notifyDataSetChanged();
                                }
                                // The end footer shows once the page just loaded is the last one.
                                if (currpage == pageNum) {
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // Page 1 is never rolled back, so currpage stays at least 1.
                        if (currpage > 1) {
                            currpage = currpage - 1;
                        }
                        ToastUtil.showToast(bean.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                if (currpage > 1) {
                    currpage = currpage - 1;
                }
                ToastUtil.showToast("获取评论失败！");
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
                // Runs after success or failure and re-enables next-page loading.
                ifEndUpdate = true;
            }
        });
    }

    /**
     * Sends a like request for the row at the given index. On success it writes the returned
     * status and count into that row's bean and redraws only that row.
     */
    private void zanEvalu(int position) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("productId", productId);
        stringMap.put("commentId", dataList.get(position).getId());
        stringMap.put("option", "set");

        ServiceManger.getInstance().zanEvalu(stringMap, new BaseRequestCallback<ZanBean>() {
            @Override
            public void onStart() {
                Log.i("开始进行商品点赞");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ZanBean bean) {
                if (bean != null) {
                    if (TextUtils.equals(bean.getRETURN_CODE(), "S0A00000")) {
                        if (bean.getRETURN_DATA().getStatus() == 0) {//点赞状态（0：取消点赞；1：点赞）
                            OleStatService.onEvent(mContext, pageName, "product_click_cancel_likes", "取消点赞商品评论");
                        } else {
                            OleStatService.onEvent(mContext, pageName, "product_click_likes_appraise", "点赞商品评论");
                        }
                        //标记当前点赞商品状态
                        dataList.get(position).getLikes().setStatus(bean.getRETURN_DATA().getStatus());
                        dataList.get(position).getLikes().setLikesCount(bean.getRETURN_DATA().getLikesCount());
                        // Maps the adapter position to a child index among the visible rows.
                        // getView is then called with the existing row view, so only that row is
                        // redrawn instead of calling notifyDataSetChanged.
                        int visibleFirstPosi = listView.getFirstVisiblePosition();
                        View convertView = listView.getChildAt(position - visibleFirstPosi);
                        adapter.getView(position, convertView, listView);
                    } else {
                        ToastUtil.showToast(bean.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("商品点赞失败！");
            }
        });
    }

    /**
     * Refreshes the list and selects position dataList.size(), which is the footer row.
     */
    public void toTop() {
        adapter.notifyDataSetChanged();
        listView.setSelection(dataList.size());
    }

    /**
     * Refreshes the list and selects the first row.
     */
    public void toBottom() {
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    /**
     * Caches the result in screenHeight, using 0 to mean not yet computed. It returns the device
     * height minus the status bar and 45 dp. If the status bar resource is not found, the value
     * stays 0 and is computed again on the next call.
     */
    private int getScreenHeight() {
        if (screenHeight == 0) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int statusHeight = getResources().getDimensionPixelSize(resourceId);
                screenHeight = BaseApplication.getDeviceHeight() - statusHeight - ToolUtils.dp2(45);
            }
        }
        return screenHeight;
    }

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(getActivity(), pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(getActivity(), pageName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceManger.getInstance().onDestory();
        ProductDetailActivity.unbindDrawables(rootLayout);
        productId = "";
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }
}
