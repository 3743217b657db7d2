/*
 * A slide-up popup that lists the comments for one content id in pages of ten, with
 * pull-to-refresh and load-more, and lets a logged-in user toggle a like on each comment. The
 * caller sets contentId and then shows the popup. Every show and every refresh refetches page 1,
 * while load-more derives the next page from how many items are held. Server pages are appended to
 * one list shared with the adapter, and likes are applied to that list locally before the request
 * is sent.
 */
package com.bellaza.ole.information.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.adapter.CommentListAdapter;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.model.ContentCommentData;
import com.bellaza.ole.memberclass.model.ContentCommentResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class CommentListDialog extends BasePopupWindow implements CommentListAdapter.CallBack {

    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String contentId;

    /**
     * The 1-based page number of the request in flight or the last one made. onSuccess reads it
     * again to decide whether to clear the list and whether more pages remain.
     */
    private int commentPage = 1;
    private int commentPageSize = 10;
    /**
     * The same list instance is given to the adapter, so clearing or appending here changes what
     * the adapter holds.
     */
    private List<ContentCommentData> mData = new ArrayList<>();
    private CommentListAdapter mAdapter;

    public CommentListDialog(Context context) {
        super(context);
    }

    public CommentListDialog(Context context, int width, int height) {
        super(context, width, height);
    }

    public CommentListDialog(Context context, int width, int height, boolean delayInit) {
        super(context, width, height, delayInit);
    }

    public CommentListDialog(Context context, boolean delayInit) {
        super(context, delayInit);
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
               dismiss();
                break;
        }
    }

    /**
     * Must be called before the popup shows, because the fetch in onBeforeShow uses this id.
     */
    public CommentListDialog contentId(String contentId){
        this.contentId = contentId;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full popup height below its resting place and slides up to it over 300 ms.
        // The dismiss animation runs the same path in reverse.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.dialog_comment_list);
        ButterKnife.bind(this, contentView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new CommentListAdapter(getContext(), mData, this));

        pullToRefresher.setCanLoadMore(true);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                commentPage = 1;
                getContentComment();
            }

            @Override
            public void loadMore() {
                // Derives the next page from the items held: with 20 comments loaded, 20 / 10 + 1
                // = 3.
                commentPage = mData.size() / commentPageSize + 1;
                getContentComment();
            }
        });

        setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupContentView, View popupAnchorView, boolean alignBackground) {
                // Resets to page 1 and fetches each time the popup is about to show, so reopening
                // it reloads the list for the current contentId.
                pullToRefresher.showView(1);
                commentPage = 1;
                getContentComment();
                return true;
            }
        });

        return contentView;
    }

    /**
     * 获取内容评论
     */
    private void getContentComment() {
        ServiceManger.getInstance().getContentComment(contentId, commentPage, commentPageSize, new BaseRequestCallback<ContentCommentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ContentCommentResponse response) {
                // Only a 200 state code with non-null data and items counts as success. Otherwise
                // the server message is toasted, or a fallback text when there is none.
                if (response != null && response.getState_code() == 200  && response.getData() != null && response.getData().getItems() != null) {
                    if (commentPage == 1) {
                        mData.clear();
                        pullToRefresher.setCanLoadMore(true);
                    }
                    // Turns load-more off once the requested page reaches the last one. With
                    // total_page 3, a response for page 3 disables it, and a later page 1 response
                    // turns it back on.
                    if (response.getData().getTotal_page() <= commentPage) {
                        try {
                            pullToRefresher.setCanLoadMore(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    tvCommentCount.setText("全部评论（" + response.getData().getTotal() + "）");
                    mData.addAll(response.getData().getItems());
                    // mAdapter was built on mData, so this passes back the same list it already
                    // holds.
                    mAdapter.setData(mData);
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())){
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // Picks the layout state from whether any comments are held, not from this
                // response, so a failed load-more keeps the existing list state.
                if (mData.size() == 0){
                    pullToRefresher.showView(2);
                }else {
                    pullToRefresher.showView(0);
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                if (mData.size() == 0){
                    pullToRefresher.showView(2);
                }else {
                    pullToRefresher.showView(0);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                try {
                    // Both refresh and load-more are finished here, whichever one started the
                    // request.
                    pullToRefresher.finishRefresh();
                    pullToRefresher.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCommentThumbRecord(ContentCommentData data, int position) {
        // Guests are sent to the login screen and nothing is changed.
        if (!MemberUtils.isLogin()) {
            //没登录
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        boolean cancelThumb = false;
        // Flips the like state and the count on the shown item at once, before the server answers:
        // a liked comment with 5 likes becomes unliked with 4.
        if ("Y".equals(data.getThumb_flag())) {
            // 取消点赞
            cancelThumb = true;
            ToastUtil.showToast("已取消点赞");
            data.setThumb_amount(data.getThumb_amount() - 1);
            data.setThumb_flag("N");
        } else {
            // 点赞
            ToastUtil.showToast("点赞成功");
            data.setThumb_flag("Y");
            data.setThumb_amount(data.getThumb_amount() + 1);
        }
        mAdapter.notifyDataSetChanged();

        // The request body is a JSON object with is_comment set to true and content_id set to the
        // comment's own id. cancelThumb is true when the like is being removed.
        Map map = new HashMap();
        map.put("is_comment",true);
        map.put("content_id", data.getId());
        String paramsStr = new Gson().toJson(map);
        processThumbRecord(paramsStr, cancelThumb);
    }

    /**
     * 处理点赞记录
     */
    private void processThumbRecord(String paramsStr, boolean cancelThumb) {
        // The response is not used, so the local like state stays as toggled whatever the server
        // returns.
        ServiceManger.getInstance().thumbRecord(paramsStr, cancelThumb, new BaseRequestCallback() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object response) {
            }
        });
    }
}
