/*
 * Shows the detail page of one member-classroom activity review, identified by the "id" extra of
 * the launching Intent. onCreate reads that id, binds the views, builds a shop list and a comment
 * list, sets the pull-to-refresh listener and then requests the detail. A successful detail
 * response fills the header, web content and shop list, and only then is the first comment page
 * requested. The loaded detail object is shared state: collect and thumb clicks send requests, and
 * on success they change its flags and counts and redraw the icons from it. Two tabs swap between
 * two content groups, and a bus event reloads comments after a comment is posted.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.adapter.ActivityRetrospectDetailRecyclerOneAdapter;
import com.bellaza.ole.memberclass.adapter.ActivityRetrospectDetailRecyclerTwoAdapter;
import com.bellaza.ole.memberclass.callback.ContentThumbCallback;
import com.bellaza.ole.memberclass.callback.PickViewCallBack;
import com.bellaza.ole.memberclass.callback.ThumbResultCallback;
import com.bellaza.ole.memberclass.model.ContentCommentResponse;
import com.bellaza.ole.memberclass.model.MemberActivityReviewDetailData;
import com.bellaza.ole.memberclass.model.MemberActivityReviewDetailResponse;
import com.bellaza.ole.utils.CornerTransform;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会籍课堂-活动回顾-详情
 */
public class ActivityRetrospectDetailActivity extends BaseActivity {

    /**
     * The views are bound by ButterKnife.bind in initView, so none of these fields may be touched
     * before that call.
     */
    @BindView(R.id.detail_img)
    ImageView detail_img;
    @BindView(R.id.detail_title)
    TextView detail_title;
    @BindView(R.id.detail_time)
    TextView detail_time;
    @BindView(R.id.detail_scroll_view)
    ScrollView detail_scroll_view;
    @BindView(R.id.detail_tab_1)
    TextView detail_tab_1;
    @BindView(R.id.detail_tab_2)
    TextView detail_tab_2;
    @BindView(R.id.detail_content_1)
    ViewGroup detail_content_1;
    @BindView(R.id.detail_content_2)
    ViewGroup detail_content_2;
    @BindView(R.id.detail_recycler_1)
    RecyclerView detail_recycler_1;
    @BindView(R.id.detail_recycler_2)
    RecyclerView detail_recycler_2;
    @BindView(R.id.detail_refresh_layout)
    PullToRefreshLayout detail_refresh_layout;
    @BindView(R.id.detail_web_view_1)
    WebView detail_web_view_1;
    @BindView(R.id.detail_web_view_2)
    WebView detail_web_view_2;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_bottom_sc)
    LinearLayout ll_bottom_sc;
    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.item_star_state)
    ImageView item_star_state;
    @BindView(R.id.item_star_num)
    TextView item_star_num;

    @BindView(R.id.rl_banner_container)
    RelativeLayout rlBannerContainer;

    @BindView(R.id.im_bottom_star_state)
    ImageView im_bottom_star_state;
    @BindView(R.id.tx_bottom_item_star_num)
    TextView tx_bottom_item_star_num;
    @BindView(R.id.ll_bottom_dz)
    LinearLayout ll_bottom_dz;
    @BindView(R.id.im_thumb_state)
    ImageView im_thumb_state;
    @BindView(R.id.tx_thumb_num)
    TextView tx_thumb_num;
    @BindView(R.id.tx_comment_count)
    TextView tx_comment_count;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.detail_comment)
    LinearLayout detail_comment;//评论按钮

    /**
     * Read from the Intent in initParams and passed to the detail and comment requests and to the
     * share link. It stays null if the extra is missing.
     */
    private String id;
    /**
     * Holds the detail from the last successful response and stays null until one arrives. share
     * and the comment button check it for null. The collect and thumb listeners only exist after
     * updateInfo has run, so they always see a loaded object.
     */
    private MemberActivityReviewDetailData data;
    /**
     * Starts at -1 so that the first switchTab(0) in initView is not skipped by the same-index
     * guard.
     */
    private int currentIndex = -1;
    /**
     * Page 1 means the comment list is replaced; any other page appends to it. onEvent resets it
     * to 1, and no code in this class raises it.
     */
    private int commentPage = 1;
    private int commentPageSize = 10;

    ActivityRetrospectDetailRecyclerOneAdapter activityRetrospectDetailRecyclerOneAdapter;
    ActivityRetrospectDetailRecyclerTwoAdapter activityRetrospectDetailRecyclerTwoAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_retrospect_detail;
    }

    /**
     * The order matters: initParams must set id before initData sends it, and initView must bind
     * the views before initListener and the network callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // The dialog is closed in onEnd, not in onSuccess, so its dismissal does not depend on the
        // response code.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getMemberActivityReviewDetail(id, new BaseRequestCallback<MemberActivityReviewDetailResponse>(){
            @Override
            public void onSuccess(MemberActivityReviewDetailResponse response) {
                // A non-200 code or null data leaves the page empty. Comments are requested only
                // from this point, so they always load after the detail.
                if (response.getState_code() == 200) {
                    data = response.getData();
                    if (data != null){
                        updateInfo(data);
                        getContentComment();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to addDisposable, just like every other request in
                // this class.
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }
    /**
     * 获取评论列表
     */
    private void getContentComment() {
        // Requests one page of comments for id. Page 1 replaces the adapter list and shows or
        // hides the comment block; later pages only append.
        ServiceManger.getInstance().getContentComment(id,commentPage, commentPageSize , new BaseRequestCallback<ContentCommentResponse>() {
            @Override
            public void onSuccess(ContentCommentResponse response) {
                if (response != null && response.getState_code() == 200){
                    // Example: page 1 with zero items hides ll_comment, while page 2 with zero
                    // items changes nothing on screen.
                    if (commentPage == 1){
                        if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0){
                            activityRetrospectDetailRecyclerTwoAdapter.setListItem(response.getData().getItems());
                            ll_comment.setVisibility(View.VISIBLE);
                        }else {
                            ll_comment.setVisibility(View.GONE);
                        }
                    }else {
                        if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0){
                            activityRetrospectDetailRecyclerTwoAdapter.addListItem(response.getData().getItems());
                        }
                    }
                }else {
                    // A null response or any code other than 200 hides the whole comment block,
                    // whatever the page.
                    ll_comment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both indicators are finished because either a refresh or a load-more gesture may
                // have started this request.
                detail_refresh_layout.finishRefresh();
                detail_refresh_layout.finishLoadMore();
            }
        });
    }

    private void initListener() {
        // refresh only stops the indicator and reloads nothing. loadMore requests no next page: it
        // shows the adapter footer and turns load-more off.
        detail_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                detail_refresh_layout.finishRefresh();
            }

            @Override
            public void loadMore() {
                activityRetrospectDetailRecyclerTwoAdapter.setListFooter(true);
                detail_refresh_layout.setCanLoadMore(false);
                detail_refresh_layout.finishLoadMore();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(ActivityRetrospectDetailActivity.this);

        // Load-more starts off and is turned on only by switchTab(1).
        detail_refresh_layout.setCanLoadMore(false);
        //门店列表
        detail_recycler_1.setLayoutManager(new LinearLayoutManager(mContext));
        activityRetrospectDetailRecyclerOneAdapter = new ActivityRetrospectDetailRecyclerOneAdapter(mContext);
        detail_recycler_1.setAdapter(activityRetrospectDetailRecyclerOneAdapter);


        //评论列表
        detail_recycler_2.setLayoutManager(new LinearLayoutManager(mContext));
        activityRetrospectDetailRecyclerTwoAdapter = new ActivityRetrospectDetailRecyclerTwoAdapter(mContext);
        // Thumb taps on comment rows are routed to processThumbRecord. The adapter hears the
        // outcome through the callback it passed in.
        activityRetrospectDetailRecyclerTwoAdapter.setContentThumbCallback(new ContentThumbCallback() {
            @Override
            public void onThumbClick(boolean isCancel, String id, ThumbResultCallback callback) {
                // Thumbs on comment rows are sent with is_comment true, unlike the page-level
                // thumb. The adapter gets the result through the callback.
                processThumbRecord(id, isCancel, true, callback);
            }
        });
        // A tap on an image in a comment row opens the full preview at the tapped index.
        activityRetrospectDetailRecyclerTwoAdapter.setPickViewCallBack(new PickViewCallBack() {
            @Override
            public void onPicView(List<String> imgs, int index) {
                viewPic(imgs, index);
            }
        });
        detail_recycler_2.setAdapter(activityRetrospectDetailRecyclerTwoAdapter);


        // The cast requires rlBannerContainer to sit inside a LinearLayout; any other parent would
        // make it throw ClassCastException.
        LinearLayout.LayoutParams rlBannerContainerLay = (LinearLayout.LayoutParams) rlBannerContainer.getLayoutParams();
        // The banner width is the device width minus 20dp.
        rlBannerContainerLay.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20);
        // The height keeps a 534:1065 ratio using integer division. For example, a width of 1060
        // px gives 1060*534/1065 = 531 px.
        rlBannerContainerLay.height = (rlBannerContainerLay.width * 534) / 1065;
        rlBannerContainer.setLayoutParams(rlBannerContainerLay);

        // Selects the first tab so that its content group shows before any data arrives.
        switchTab(0);
    }

    /**
     * Copies the detail into the views and wires the collect and thumb buttons. It is called with
     * the field itself, so the listeners and the request callbacks change the same object.
     */
    private void updateInfo(MemberActivityReviewDetailData data) {
        CornerTransform transformation = new CornerTransform(ActivityRetrospectDetailActivity.this, DisplayUtil.dip2px(this, 10));
        transformation.setExceptCorner(false, false, false, false);
        // The image uses the memory cache but no disk cache, so every cold load fetches it from
        // the network.
        Glide.with(ActivityRetrospectDetailActivity.this).load(data.getMain_image())
                .asBitmap()
                .skipMemoryCache(false)//使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transformation)
                .into(detail_img);
        detail_title.setText(data.getName());
        // Renders as "start~end" using the raw strings from the response.
        detail_time.setText(data.getRegistration_start_time()+"~"+data.getRegistration_end_time());
//        收藏数量

        if ("Y".equals(data.getCollect_status())) {
            item_star_state.setBackgroundResource(R.mipmap.ic_collect_star_sel);
            im_bottom_star_state.setBackgroundResource(R.mipmap.ic_collect_star_sel);
        } else {
            item_star_state.setBackgroundResource(R.drawable.ic_wdsy);
            im_bottom_star_state.setBackgroundResource(R.drawable.ic_wdsy);
        }
        // Both branches write the same digits; the top and bottom counters always show the same
        // number.
        if (data.getCollect_amount()==0){
            item_star_num.setText("0");
            tx_bottom_item_star_num.setText("0");
        }else {
            tx_bottom_item_star_num.setText(""+ data.getCollect_amount());
            item_star_num.setText(""+ data.getCollect_amount());
        }

        // The status is read at click time, not when the listener is set. So after processCollect
        // flips it, the next click sends the opposite request.
        ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processCollect(data.getId(),"MEMBER_CLASSROOM","Y".equals(data.getCollect_status()));
            }
        });
        ll_bottom_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processCollect(data.getId(),"MEMBER_CLASSROOM","Y".equals(data.getCollect_status()));
            }
        });

        if ("Y".equals(data.getThumb_status())) {
            im_thumb_state.setBackgroundResource(R.drawable.ic_dz_p);
        }else {
            im_thumb_state.setBackgroundResource(R.drawable.ic_dz_d);
        }
        // The page-level thumb is sent with isComment false. A current status of "Y" makes the
        // request a cancel.
        ll_bottom_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbRecorder(data.getId(),false,data.getThumb_status());

            }
        });

        //留言数量
        if (data.getComment_amount()==0){
            tx_comment_count.setVisibility(View.GONE);
        }else {
            tx_comment_count.setVisibility(View.VISIBLE);
        }

        tx_thumb_num.setText(""+data.getThumb_amount());//点赞
        tx_comment_count.setText(""+data.getComment_amount());//留言



        // HTML is loaded with a null base URL. Null or empty HTML is skipped, which leaves the
        // WebView as it was.
        if (!TextUtils.isEmpty(data.getDetails())) detail_web_view_1.loadDataWithBaseURL(null, data.getDetails(), "text/html", "UTF-8", null);
        if (!TextUtils.isEmpty(data.getReview())) detail_web_view_2.loadDataWithBaseURL(null, data.getReview(), "text/html", "UTF-8", null);

        if (activityRetrospectDetailRecyclerOneAdapter != null) activityRetrospectDetailRecyclerOneAdapter.setListItem(data.getApply_shop_info_list());

        // Joins the conditions with "、". For example, ["A","B","C"] becomes "A、B、C", and a null or
        // empty list gives "".
        String apply_conditions = "";
        List<String> apply_conditionslist = data.getApply_conditions();
        if (apply_conditionslist != null && apply_conditionslist.size()>0){
            for (int i= 0;i<apply_conditionslist.size();i++){
                if (i == 0){
                    apply_conditions = apply_conditions + apply_conditionslist.get(i);
                }else {
                    apply_conditions = apply_conditions +"、"+ apply_conditionslist.get(i);
                }
            }
        }
        //会员要求
        tvMemberLevel.setText(apply_conditions);

    }

    /**
     * Takes string events from the bus. On a new comment it reloads page 1 and adds one to the
     * local count instead of fetching the detail again. It reads the count from data, so it relies
     * on the detail being loaded.
     */
    @Override
    public void onEvent(String event) {
        super.onEvent(event);
        if ("refresh_class_comment_list".equals(event)) {//回顾评论
            commentPage = 1;
            getContentComment();
            data.setComment_amount(data.getComment_amount() + 1);
            tx_comment_count.setText(""+data.getComment_amount());//留言

            // This repeats updateInfo's rule so the badge appears once the count leaves zero.
            if (data.getComment_amount()==0){
                tx_comment_count.setVisibility(View.GONE);
            }else {
                tx_comment_count.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initParams() {
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.detail_tab_1, R.id.detail_tab_2,R.id.detail_share,R.id.detail_back,R.id.detail_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_tab_1:
                switchTab(0);
                break;
            case R.id.detail_tab_2:
                switchTab(1);
                break;
            case R.id.detail_share:
                share();
                break;
            case R.id.detail_back:
                finish();
                break;
            case R.id.detail_comment://评论
                // Without a loaded detail, the comment screen still starts, but with no id or
                // title extras.
                Intent intent = new Intent(mContext,ActivityRetrospectCommentActivity.class);
                if (data != null){
                    intent.putExtra("id",data.getId());
                    intent.putExtra("title",data.getName());
                }
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Builds two share links. The first is the JSON
     * {"type":"class_review_detail","data":{"id":…}}, URL-encoded in UTF-8 and appended as the
     * link parameter of the mini-program path. The second appends the JSON {"activityId":id},
     * unencoded, to the page address.
     */
    private void share() {
        if (data == null) return;
        String title = data.getName();
        String ImageUrl = data.getShare_card_image();

        Map<String ,Object> mapJson = new HashMap<>();
        mapJson.put("type", "class_review_detail");
        Map<String ,Object> mapData = new HashMap<>();
        mapData.put("id", data.getId());
        mapJson.put("data", mapData);

        String url = "";
        try {
            String shuju = new Gson().toJson(mapJson);
            url = URLEncoder.encode(shuju,"UTF-8");
            url = "pages/shareEntrance/shareEntrance?link="+url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If encoding fails, the path is kept with an empty link value, so sharing still goes
            // ahead.
            url = "pages/shareEntrance/shareEntrance?link=";
        }
        Map<String ,Object> tiaoshuData = new HashMap<>();
        // This link takes the Intent id, while the mini-program link takes data.getId().
        tiaoshuData.put("activityId", id);
        String titleUrl="https://appres.example/h5/activity/index.html#/pages/shareClassReviewActivity/shareClassReviewActivity?params=" + new Gson().toJson(tiaoshuData);

        // Shares to the two platform keys listed. Success, error and cancel each show their own
        // toast.
        UmengUtils.shareMiniApp(ActivityRetrospectDetailActivity.this, title, titleUrl, titleUrl, ImageUrl, url,
                new String[]{"wechat", "wechatcicle"}, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(UmengUtils.ShareType shareType) {
                        if (shareType.equals("")){
                        }
                    }

                    @Override
                    public void onResult(UmengUtils.ShareType shareType) {
                        ToastUtil.showToast("分享成功");
                    }

                    @Override
                    public void onError(UmengUtils.ShareType shareType, Throwable throwable) {
                        ToastUtil.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType shareType) {
                        ToastUtil.showToast("分享取消");
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });

    }

    /**
     * Does nothing when the tab is already current. Tab 0 shows the first content group and turns
     * load-more off; tab 1 shows the second and turns it on. Any other index updates currentIndex
     * and changes no views.
     */
    private void switchTab(int index) {
        if (index == currentIndex) return;
        currentIndex = index;
        if (index == 0) {
            detail_tab_2.setSelected(false);
            detail_tab_1.setSelected(true);
            detail_content_2.setVisibility(View.GONE);
            detail_content_1.setVisibility(View.VISIBLE);
            detail_refresh_layout.setCanLoadMore(false);

        } else if (index == 1) {
            detail_tab_1.setSelected(false);
            detail_tab_2.setSelected(true);
            detail_content_1.setVisibility(View.GONE);
            detail_content_2.setVisibility(View.VISIBLE);
            detail_refresh_layout.setCanLoadMore(true);
        }
    }


    /**
     * Wraps each URL in an ImageItem with only its path set, then opens the preview in read-only,
     * from-network mode at the given position.
     */
    private void viewPic(List<String> paths, int position) {
        ArrayList<ImageItem> imageItemList = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            imageItemList.add(item);
        }

        Intent intent = new Intent(mContext, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageItemList);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items",true);
        intent.putExtra("is_edit_mode", false);
        intent.putExtra("is_from_net", true);
        startActivityForResult(intent,1003);
    }

    /**
     * Sends the JSON {"is_comment":…,"content_id":…}; the isCalceled flag chooses between adding
     * and cancelling a thumb. The callback may be null. On 200 it gets success; otherwise it gets
     * fail and the server message is shown as a toast.
     */
    private void processThumbRecord(String id, boolean isCalceled, boolean isComment, ThumbResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_comment", isComment);//true为回复，false为内容
        params.put("content_id", id);
        ServiceManger.getInstance().thumbRecord(new Gson().toJson(params), isCalceled, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                if (response.getState_code() == 200) {
                    if (callback != null) callback.success();
                } else {
                    if (callback != null) callback.fail();
                    ToastUtil.showToast(response.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Cancels when the status is "Y" and adds a thumb otherwise. On success the count moves by one
     * and the status flips. Example: 5 with "Y" becomes 4 with "N" and the grey icon.
     */
    private void thumbRecorder(final String id, final boolean isComment, String thumb_status) {
        final boolean isCalceled = "Y".equals(thumb_status);
        processThumbRecord(id, isCalceled, isComment, new ThumbResultCallback() {
            @Override
            public void success() {
                int i = data.getThumb_amount();
                if (isCalceled){
                    data.setThumb_amount(--i);
                }else {
                    data.setThumb_amount(++i);
                }
                tx_thumb_num.setText(""+data.getThumb_amount());//点赞
                data.setThumb_status(isCalceled?"N":"Y");
                if ("Y".equals(data.getThumb_status())) {
                    im_thumb_state.setBackgroundResource(R.drawable.ic_dz_p);
                } else {
                    im_thumb_state.setBackgroundResource(R.drawable.ic_dz_d);
                }
            }

            // On failure the count, status and icon stay as they were; processThumbRecord has
            // already shown the server message.
            @Override
            public void fail() {

            }
        });

    }

    /**
     * isCalceled true removes the collect, false adds it. On 200 the status flips and the count
     * moves by one. For example, 3 uncollected becomes 4 collected with both stars selected.
     */
    private void processCollect(final String id, String collect_type, final boolean isCalceled) {
        Map<String, Object> params = new HashMap<>();
        params.put("collect_type", collect_type);
        params.put("collect_id", id);
        ServiceManger.getInstance().collect(new Gson().toJson(params), isCalceled, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                if (response != null && response.getState_code() == 200){
                    if (!isCalceled){
                        ToastUtil.showToast("收藏成功");
                        data.setCollect_status("Y");
                        data.setCollect_amount(data.getCollect_amount()+1);
                        item_star_state.setBackgroundResource(R.mipmap.ic_collect_star_sel);
                        im_bottom_star_state.setBackgroundResource(R.mipmap.ic_collect_star_sel);
                    }else {
                        ToastUtil.showToast("取消收藏成功");
                        data.setCollect_status("N");
                        data.setCollect_amount(data.getCollect_amount()-1);
                        item_star_state.setBackgroundResource(R.drawable.ic_wdsy);
                        im_bottom_star_state.setBackgroundResource(R.drawable.ic_wdsy);
                    }
                    if (data.getCollect_amount()==0){
                        item_star_num.setText("0");
                        tx_bottom_item_star_num.setText("0");
                    }else {
                        tx_bottom_item_star_num.setText(""+ data.getCollect_amount());
                        item_star_num.setText(""+ data.getCollect_amount());
                    }
                    //发送event，更新收藏列表
                    Map<String, Object> params = new HashMap<>();
                    params.put("event", "refresh_class_collect_list");
                    params.put("id", data.getId());
                    EventBus.getDefault().post(new Gson().toJson(params));
                }else {
                    // The server message is shown when there is one; otherwise a generic
                    // server-error toast appears.
                    if (response!=null && !TextUtils.isEmpty(response.getMessage())){
                        ToastUtil.showToast(response.getMessage());
                    }else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast("服务器异常！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
