/*
 * Loads an article's comments page by page and lets the user post a new one. The refresh,
 * load-more and post paths share pageNum and dataList: refresh resets pageNum to 1, load-more
 * raises it, and getCommentList replaces or extends dataList and rolls pageNum back when a request
 * fails. A successful post clears the input and reloads page 1, so the new comment arrives through
 * the same path. CommentAdapter reads dataList directly, so changes to the list are followed by
 * notifyDataSetChanged.
 */
package com.bellaza.ole.information.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.information.model.SpecialCommentInfoResultBean;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文章评论：列出一篇文章（专栏、杂志、门店活动）的评论，并发表新评论。Intent 的 "id" 是文章 id。
 */
public class SpecialCommentActivity extends BaseActivity {

    /**
     * These four views are used in onCreate and in the request callbacks without null checks, so
     * they must be non-null once onCreate runs.
     */
    PullToRefreshLayout refreshLayout;
    ListView listView;
    TextView noData;
    EditText inputEt;

    /**
     * addCommentOrLike 的操作码：0 评论（1 点赞、2 取消点赞、3 收藏、4 取消收藏见文章页）
     */
    private static final String PL = "0";
    /**
     * Serves both as the requested page size and as the full-page test that decides whether
     * load-more stays enabled.
     */
    private static final int PAGE_SIZE = 10;

    private String articleId;
    /**
     * A one-based page index. loadMore raises it before the request, and a failed request lowers
     * it again.
     */
    private int pageNum = 1;
    /**
     * This same list instance is handed to CommentAdapter, so it must be changed in place and
     * never reassigned.
     */
    private List<SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean> dataList = new ArrayList<>();
    private CommentAdapter adapter;

    /**
     * 评价列表的点赞回调：s 未用，id 是行的位置
     */
    public interface ZanInterf {
        void requestZannet(int s, int id);
    }

    /**
     * 评论列表的点赞回调：isCheck 是点之前的点赞状态，num 是点之前的点赞数
     */
    public interface ZansInterf {
        void requestZannet(int parentPosition, int position, boolean isCheck, int num);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("评论");
        articleId = getIntent().getStringExtra("id");
        // A missing id ends the screen before any listener or request is set up; the return stops
        // onCreate after finish.
        if (TextUtils.isEmpty(articleId)) {
            ToastUtil.showToast("参数有误");
            finish();
            return;
        }
        adapter = new CommentAdapter(dataList);
        listView.setAdapter(adapter);
        noData.setVisibility(View.GONE);
        // Refresh and load-more both go through getCommentList, and only pageNum differs between
        // them.
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getCommentList();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getCommentList();
            }
        });
        // This dialog is dismissed in getCommentList's onEnd.
        mDialog.showProgressDialog(R.string.loading);
        getCommentList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_comment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.comment_sendTv) {
            // Login is checked before the text, so a logged-out user is sent to login even when
            // the box is empty.
            if (!MemberUtils.isLogin()) {
                MemberUtils.pushLoginVc(mContext);
                return;
            }
            // The text is trimmed, so input of only spaces counts as empty.
            String content = inputEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入评论内容");
                return;
            }
            sendComment(content);
        }
    }

    /**
     * 获取文章评论，pageNum 为 1 时替换列表，否则追加
     */
    private void getCommentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        ServiceManger.getInstance().getArticleCommentInfo(params, new BaseRequestCallback<SpecialCommentInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(SpecialCommentInfoResultBean data) {
                // Only RETURN_CODE "S0A00000" is treated as success; any other code takes the
                // error branch.
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    List<SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean> list = null;
                    if (data.getRETURN_DATA() != null) {
                        list = data.getRETURN_DATA().getCommentList();
                    }
                    // The list is cleared only after a successful reply, so a failed
                    // pull-to-refresh leaves the old rows on screen.
                    if (pageNum == 1) {
                        dataList.clear();
                    }
                    if (list != null) {
                        dataList.addAll(list);
                    }
                    // 一页不满就是最后一页
                    refreshLayout.setCanLoadMore(list != null && list.size() >= PAGE_SIZE);
                    adapter.notifyDataSetChanged();
                } else {
                    // This undoes the increment from loadMore so the next attempt asks for the
                    // same page. For example, a failed request for page 3 leaves pageNum at 2, and
                    // the next load-more requests page 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    // A null reply gets a fixed message; otherwise the server's RETURN_DESC is
                    // shown.
                    ToastUtil.showToast(data == null ? "评论加载失败" : data.getRETURN_DESC());
                }
                // Runs after either branch, so the empty-state view follows the list whether the
                // reply succeeded or not.
                noData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String msg) {
                if (pageNum > 1) {
                    pageNum--;
                }
                noData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                ToastUtil.showToast("评论加载失败:" + msg);
            }

            @Override
            public void onEnd() {
                // Closes the first-load dialog and stops both the refresh and load-more
                // indicators, whichever of them started the request.
                mDialog.dissmissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 发表评论，成功后清空输入框并重新加载第一页
     */
    private void sendComment(String content) {
        HashMap<String, Object> map = new HashMap<>();
        // PL marks the request as a comment; the detail screen sends likes and favourite removals
        // through the same zanComment call.
        map.put("isComment", PL);
        map.put("articleId", articleId);
        map.put("content", content);
        ServiceManger.getInstance().zanComment(map, new BaseRequestCallback<LikeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(LikeBean bean) {
                if (bean != null && "S0A00000".equals(bean.getRETURN_CODE())) {
                    ToastUtil.showToast("评论成功");
                    inputEt.setText("");
                    hideSoftInput();
                    // Reloading from page 1 replaces the whole list, so the new comment appears
                    // without being merged in locally.
                    pageNum = 1;
                    getCommentList();
                } else {
                    ToastUtil.showToast("评论失败:" + (bean == null ? "" : bean.getRETURN_DESC()));
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("评论失败:" + msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 评论行：头像、昵称、时间、内容；文章评论没有点赞，点赞的两个视图隐藏
     */
    private class CommentAdapter extends BaseAdapter {
        private final List<SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean> list;

        CommentAdapter(List<SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, so it changes whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
                holder = new ViewHolder();
                holder.ivHeader = convertView.findViewById(R.id.iv_header);
                holder.tvCommentName = convertView.findViewById(R.id.tv_comment_name);
                holder.tvCommentTime = convertView.findViewById(R.id.tv_comment_time);
                holder.tvCommendText = convertView.findViewById(R.id.tv_commend_text);
                // The like icon and count are hidden only when a row is inflated; recycled rows
                // keep that state because nothing shows those views again.
                convertView.findViewById(R.id.iv_thumb).setVisibility(View.GONE);
                convertView.findViewById(R.id.tv_thumb_count).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean item = list.get(position);
            // The avatar is loaded on every bind, with the default header image resource as the
            // fallback.
            LoadImageUtil.getInstance().loadImage(holder.ivHeader, item.getHeadImg(), true, R.mipmap.icon_header_defauld_ole);
            // Null fields become empty strings, and every field is set on each bind, so a recycled
            // row never shows the previous comment's text.
            holder.tvCommentName.setText(item.getNickName() == null ? "" : item.getNickName());
            holder.tvCommentTime.setText(item.getCreateTime() == null ? "" : item.getCreateTime());
            holder.tvCommendText.setText(item.getContent() == null ? "" : item.getContent());
            return convertView;
        }
    }

    private static class ViewHolder {
        ImageView ivHeader;
        TextView tvCommentName;
        TextView tvCommentTime;
        TextView tvCommendText;
    }
}
