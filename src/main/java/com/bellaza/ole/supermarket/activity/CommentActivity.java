/*
 * Shows the review list for one product, whose id comes from the launching intent. getInfo fetches
 * the list and appends it to dataList, which CommentAdapter renders. If the fetch succeeds with no
 * results, a no-data message shows instead. Tapping like on a row goes from the adapter's listener
 * to zanEvalu, which posts the comment id and, on success, flips that row's like count and status
 * in dataList and redraws just that row.
 */
package com.bellaza.ole.supermarket.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.activity.SpecialCommentActivity;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.supermarket.adapter.CommentAdapter;
import com.bellaza.ole.supermarket.model.CommentListBean;
import com.bellaza.ole.supermarket.model.ResultBean;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品评价列表
 */
public class CommentActivity  extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noEvaData_tv)
    TextView noDataTxt;

    private List<ResultBean> dataList;
    private CommentAdapter adapter;
    /**
     * Replaced in onCreate by the "id" intent extra, which getStringExtra returns as null when the
     * extra is absent; it is sent to getCommentList as the partner id.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initTitleViews();
        initBackButton();

        setBarTitle("商品评价");

        getInfo(id);

        dataList = new ArrayList<>();

        adapter = new CommentAdapter(this, dataList);
        listView.setAdapter(adapter);
        // Hidden until a successful load turns out to have an empty result.
        noDataTxt.setVisibility(View.GONE);

        // The adapter reports a like tap with the row position, whether it is already liked, and
        // its current count; the parent position is not used here.
        adapter.setListener(new SpecialCommentActivity.ZansInterf() {
            @Override
            public void requestZannet(int parentPosition, final int position, final boolean isCheck, final int num) {
                zanEvalu(position, isCheck, num);
            }

        });

    }


        /**
         * Position indexes dataList and the ListView alike, so both must hold the same rows.
         */
        private void zanEvalu(final int position, final boolean isCheck, final int num) {
            // Capacity 1 for the single entry; Gson turns it into a JSON object with one
            // "commentId" field.
            Map<String, Object> params = new HashMap<>(1);
            params.put("commentId", dataList.get(position).getId());
            ServiceManger.getInstance().getLike(new Gson().toJson(params), new BaseRequestCallback<String>() {
                @Override
                public void onStart() {
                    Log.i("开始进行商品点赞");
                }

                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        try {
                            RequestResult requestResult = new Gson().fromJson(result, RequestResult.class);
                            if (requestResult.isSuccess()) {
                                // Reverses the tap locally: already liked with num 10 gives 9 and
                                // status false; not liked with num 10 gives 11 and status true.
                                int numb = 1;
                                if (isCheck) {
                                    numb = num - 1;
                                } else {
                                    numb = num + 1;
                                }
                                dataList.get(position).setLikeNum(numb);
                                dataList.get(position).setLikeStatus(!isCheck);
                                // Turns the adapter position into a child index of the visible
                                // rows, e.g. position 7 with first visible 5 gives child 2, so
                                // only that row is rebound instead of refreshing the whole list.
                                int visiblePosition = listView.getFirstVisiblePosition();
                                View convertView = listView.getChildAt(position - visiblePosition);
                                adapter.getView(position, convertView, listView);
                            } else {
                                // Prefixing "" makes a null message print as "null" rather than
                                // throw.
                                ToastUtil.showToast("" + requestResult.getMsg());
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtil.showToast("商品点赞失败！");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
            });

        }
    @Override
    protected int getLayoutId() {
        return R.layout.comment_layout;
    }

    private void getInfo(String partnerId) {
        showProgressDialog(getString(R.string.loading), null);
        ServiceManger.getInstance().getCommentList(partnerId,new BaseRequestCallback<CommentListBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommentListBean entity) {
                dismissProgressDialog();
                // Three outcomes: non-empty results are appended and shown; an empty or null
                // result list shows the no-data text; a null data block or an unsuccessful
                // response shows the server message.
                if (entity.getSuccess()) {
                    if (entity.getData()!=null){
                        if (entity.getData().getResult()!=null && entity.getData().getResult().size()>0){
                            listView.setVisibility(View.VISIBLE);
                            dataList.addAll(entity.getData().getResult());
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataTxt.setVisibility(View.VISIBLE);
                        }
                    }else {
                        ToastUtil.showToast("" + entity.getMsg());
                    }
                } else {
                    ToastUtil.showToast("" + entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                // Lets the base callback handle the failure first, then closes the loading dialog
                // opened in getInfo.
                super.onFailed(message);
                dismissProgressDialog();
            }
        });
    }

}
