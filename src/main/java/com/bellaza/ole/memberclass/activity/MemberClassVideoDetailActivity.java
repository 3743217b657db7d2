/*
 * Shows one video's detail page: a video header item and a single "tab" item in a delegation
 * adapter, with the bottom bar holding comment and thumb counts. The content "id" extra drives two
 * independent requests. initData loads the detail and rebuilds the list. getContentComment pages
 * comments into the tab delegate. Thumb toggles from the bottom bar and from comments inside the
 * tab both go through processThumbRecord. The adapter and delegates must exist before initViews
 * attaches them, and id must be read before either request starts, which is the order onCreate
 * keeps.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.adapter.delegate.MemberVideoDetailTabAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberVideoDetailVideoAdapterDelegate;
import com.bellaza.ole.memberclass.callback.ContentThumbCallback;
import com.bellaza.ole.memberclass.callback.PickViewCallBack;
import com.bellaza.ole.memberclass.callback.TabClickCallback;
import com.bellaza.ole.memberclass.callback.ThumbResultCallback;
import com.bellaza.ole.memberclass.model.ActivityContentDetailData;
import com.bellaza.ole.memberclass.model.ActivityContentDetailResponse;
import com.bellaza.ole.memberclass.model.ContentCommentResponse;
import com.bellaza.ole.memberclass.model.VideoAdapterBean;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberClassVideoDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;
    @BindView(R.id.tx_comment_count)
    TextView tx_comment_count;
    @BindView(R.id.tx_collect_num)
    TextView tx_collect_num;
    @BindView(R.id.im_dz)
    ImageView im_dz;
    /**
     * Content id from the launching intent; it is sent to both the detail request and the comment
     * request.
     */
    private String id;
    /**
     * Kept as a field because comment results, the empty state and the current tab index are
     * pushed into it after each comment request.
     */
    MemberVideoDetailTabAdapterDelegate tabAdapterDelegate;
    /**
     * Set by the tab callback; 0 means load-more is disabled and loadMore ignores the gesture.
     */
    private int currentTabIndex = 0;
    /**
     * One-based comment page: page 1 replaces the list, later pages append; loadMore increments it
     * and the refresh event resets it to 1.
     */
    private int commentPage = 1;
    private int commentPageSize = 10;
    /**
     * Null until the first detail response with state 200 arrives; the click handlers check it
     * before use.
     */
    private ActivityContentDetailData data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_video_detail;
    }

    /**
     * Holds only the tab item; the video header is set separately through setHeaderItem.
     */
    private List<Object> dataItems;
    private DelegationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before initViews, which hands mAdapter to the RecyclerView.
        initVariable();
        initTitleViews();
        initBackButton();
        id = getIntent().getStringExtra("id");
        initViews();
        initData();
        getContentComment();
    }

    /**
     * Registers delegates under the tags "header" and "tab", which must match the tags on the
     * ItemData objects built in initData for rows to find their delegate.
     */
    private void initVariable() {
        dataItems = new ArrayList<>();
        mAdapter = new DelegationAdapter();
        mAdapter.addDelegate(new MemberVideoDetailVideoAdapterDelegate(mContext), "header");
        tabAdapterDelegate = new MemberVideoDetailTabAdapterDelegate(mContext);

        tabAdapterDelegate.setTabClickCallback(new TabClickCallback() {

            // Any index other than 0 enables load-more. Switching back to 0 disables it but leaves
            // commentPage where it was.
            @Override
            public void onTabClick(int tabIndex) {
                currentTabIndex = tabIndex;
                if(tabIndex == 0){
                    pullToRefresher.setCanLoadMore(false);
                }else {
                    pullToRefresher.setCanLoadMore(true);
                }
            }

        });
        tabAdapterDelegate.setContentThumbCallback(new ContentThumbCallback() {
            @Override
            public void onThumbClick(boolean isDz, String contentId,final ThumbResultCallback callback) {
                processThumbRecord(contentId, isDz, true, callback);
            }
        });
        tabAdapterDelegate.setPickViewCallBack(new PickViewCallBack() {
            @Override
            public void onPicView(List<String> picUrls, int currentIndex) {
                viewPic(picUrls, currentIndex);
            }
        });
        mAdapter.addDelegate(tabAdapterDelegate, "tab");

    }

    /**
     * Shows a progress dialog and requests the detail with the entered shop id. It also serves as
     * the pull-to-refresh handler, so it must clear and rebuild the list rather than append.
     */
    private void initData() {
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getMemberClassVideoDetail(BaseApplication.getInstance().fetchEnterShopId(),
                id + "", new BaseRequestCallback<ActivityContentDetailResponse>() {
                    @Override
                    public void onSuccess(ActivityContentDetailResponse response) {
                        // Any other state code leaves the list and counters unchanged; onEnd still
                        // closes the dialog and the refresh.
                        if (response.getState_code() == 200) {
                            dataItems.clear();
                            MemberClassVideoDetailActivity.this.data =  response.getData();
                            VideoAdapterBean videoAdapterBean = new VideoAdapterBean();
                            videoAdapterBean.setMain_image(data.getMain_image());
                            videoAdapterBean.setName(data.getName());
                            videoAdapterBean.setSecondary_name(data.getSecondary_name());
                            videoAdapterBean.setVideo(data.getVideo());
                            // The duration is multiplied by 60 and truncated, so 2.5 becomes 150.
                            // A null duration becomes 0.
                            videoAdapterBean.setVideo_duration(data.getVideo_duration()!=null?(int)(data.getVideo_duration() *60):0);

                            dataItems.add(new ItemData(data, "tab"));
                            mAdapter.setHeaderItem(new ItemData(videoAdapterBean, "header"));
                            mAdapter.setDataItems(dataItems);
                            mAdapter.notifyDataSetChanged();
                            // Both counters are hidden at zero and shown otherwise; the text is
                            // still set either way.
                            if (data.getComment_amount() == 0) {
                                tx_comment_count.setVisibility(View.GONE);
                            } else {
                                tx_comment_count.setVisibility(View.VISIBLE);
                            }
                            if (data.getThumb_amount() == 0) {
                                tx_collect_num.setVisibility(View.GONE);
                            } else {
                                tx_collect_num.setVisibility(View.VISIBLE);
                            }
                            tx_comment_count.setText("" + data.getComment_amount());
                            tx_collect_num.setText("" + data.getThumb_amount());
                            // Only the exact status "Y" shows the pressed drawable; any other
                            // value, null included, shows the other one.
                            if ("Y".equals(data.getThumb_status())) {
                                im_dz.setBackgroundResource(R.drawable.ic_dz_p);
                            } else {
                                im_dz.setBackgroundResource(R.drawable.ic_dz_d);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissProgressDialog();
                        pullToRefresher.finishRefresh();
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        // When the video player takes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video and clears saved playback progress whenever the screen pauses.
        Jzvd.releaseAllVideos();
        JZUtils.clearSavedProgress(this,null);
    }

    private void initViews() {
        setBarTitle("视频详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Starts with load-more off to match the default tab index 0.
        pullToRefresher.setCanLoadMore(false);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {
                // Load-more does nothing on tab 0. Otherwise it asks for the next page, for
                // example page 1 to page 2 with 10 items each.
                if (currentTabIndex == 0) {
                    return;
                }
                commentPage++;
                getContentComment();
            }
        });
    }

    /**
     * Both buttons need the loaded detail. The comment button opens the comment screen with the
     * content id and name. The thumb button toggles the thumb on the content itself, with
     * isComment false.
     */
    @OnClick({R.id.ll_comment, R.id.ll_dz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                if(data!=null) {
                    Intent intent = new Intent(this, MemberClassVideoCommentActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("title", data.getName());
                    startActivity(intent);
                }

                break;
            case R.id.ll_dz:
                if (data != null) {
                    thumbRecorder(data.getId(),false,data.getThumb_status());
                }
                break;

        }
    }

    /**
     * On state 200, page 1 replaces the delegate's comments, or marks the empty state when there
     * are no items. A later page appends and clears the empty state, but an empty later page
     * changes nothing. A failed or null response marks the empty state. In every success callback
     * the current tab index is passed on and the whole adapter is redrawn.
     */
    private void getContentComment() {
        ServiceManger.getInstance().getContentComment(id, commentPage, commentPageSize, new BaseRequestCallback<ContentCommentResponse>() {
            @Override
            public void onSuccess(ContentCommentResponse response) {
                if (response != null && response.getState_code() == 200) {
                    if (commentPage == 1) {
                        if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                            tabAdapterDelegate.setCommentDataList(response.getData().getItems());
                            tabAdapterDelegate.setCommentState(false);
                        } else {
                            tabAdapterDelegate.setCommentState(true);
                        }
                    } else {
                        if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                            tabAdapterDelegate.addCommentDataList(response.getData().getItems());
                            tabAdapterDelegate.setCommentState(false);
                        }
                    }
                } else {
                    tabAdapterDelegate.setCommentState(true);
                }
                tabAdapterDelegate.setCurrentTabIndex(currentTabIndex);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // Ends both the refresh and the load-more animation, since this request can be started
            // by either gesture.
            @Override
            public void onEnd() {
                super.onEnd();
                pullToRefresher.finishRefresh();
                pullToRefresher.finishLoadMore();
            }
        });
    }



    /**
     * Wraps each URL in an ImageItem carrying only its path and opens the preview screen read-only
     * at the tapped position, with request code 1003.
     */
    private void viewPic(List<String> picUrls, int position) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (String url : picUrls) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = url;
            imageItems.add(imageItem);
        }
        Intent intent = new Intent(mContext, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_edit_mode", false);
        intent.putExtra("is_from_net", true);
        startActivityForResult(intent, 1003);
    }

    /**
     * isDz is true when the current status is "Y", meaning the content is already thumbed. On
     * success the count moves the other way: with 5 thumbs and status "Y" it becomes 4 and status
     * "N"; with status "N" it becomes 6 and status "Y". The counter hides again at 0.
     */
    private void thumbRecorder(String contentId,boolean isComment,String thumbStatus) {
        final boolean isDz = "Y".equals(thumbStatus);
        processThumbRecord(contentId, isDz, isComment,new ThumbResultCallback() {
            @Override
            public void success() {
                int dzCount = data.getThumb_amount();
                if(isDz){
                    data.setThumb_amount(--dzCount);
                }else {
                    data.setThumb_amount(++dzCount);
                }
                tx_collect_num.setText("" + data.getThumb_amount());
                tx_collect_num.setVisibility(data.getThumb_amount() == 0 ? View.GONE : View.VISIBLE);
                data.setThumb_status(isDz?"N":"Y");
                if ("Y".equals(data.getThumb_status())) {
                    im_dz.setBackgroundResource(R.drawable.ic_dz_p);
                } else {
                    im_dz.setBackgroundResource(R.drawable.ic_dz_d);
                }
            }

            @Override
            public void fail() {

            }

        });
    }


    private void processThumbRecord(String contentId, boolean isDz, boolean isComment,
                                    final ThumbResultCallback callback) {

        // The JSON body carries is_comment and content_id, while isDz goes to thumbRecord as a
        // separate argument. The local String named data shadows the detail field inside this
        // method.
        Map<String, Object> map = new HashMap<>();
        map.put("is_comment", isComment);
        map.put("content_id", contentId);
        String data = new Gson().toJson(map);
        ServiceManger.getInstance().thumbRecord(data, isDz, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                // The callback may be null, so both branches check it. A non-200 reply also shows
                // the server message in a toast.
                if (response.getState_code() == 200) {
                    if(callback!=null) {
                        callback.success();
                    }
                } else {
                    if(callback!=null) {
                        callback.fail();
                    }
                    ToastUtil.showToast(response.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onEvent(String message) {
        super.onEvent(message);
        // Reloads comments from page 1 and adds one to the local comment count, forcing the
        // counter visible, without refetching the detail.
        if ("refresh_video_comment_list".equals(message)) {
            commentPage = 1;
            getContentComment();
            data.setComment_amount(data.getComment_amount()+1);
            tx_comment_count.setText("" +data.getComment_amount());
            tx_comment_count.setVisibility(View.VISIBLE);
        }
    }
}
