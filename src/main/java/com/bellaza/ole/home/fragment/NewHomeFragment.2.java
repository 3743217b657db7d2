package com.bellaza.ole.home.fragment;
import android.app.ActivityOptions;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.home.adapter.SpecialListAdapter;
import com.bellaza.ole.home.adapter.ZzListAdapter;
import com.bellaza.ole.home.model.ArticleItemBean;
import com.bellaza.ole.home.model.ArticleListResponse;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.home.model.Pois;
import com.bellaza.ole.home.model.SimpleListBean;
import com.bellaza.ole.information.model.ContentID;
import com.bellaza.ole.information.model.FindResult;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.utils.VerticalScrollTextView;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.NewMarqueeTextView;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.ex.DbException;

/**
 * 首页
 */

public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search_hint)
    VerticalScrollTextView etSearchHint;
    @BindView(R.id.add_location_btn)
    TextView add_location_btn;
    @BindView(R.id.add_address_btn)
    TextView add_address_btn;
    @BindView(R.id.noti_content)
    NewMarqueeTextView noti_content;
    @BindView(R.id.notifice)
    RelativeLayout notifice;
    @BindView(R.id.noti_finish)
    TextView noti_finish;
    @BindView(R.id.ty)
    TextView ty;
    @BindView(R.id.jx)
    TextView jx;
    @BindView(R.id.hw)
    TextView hw;
    @BindView(R.id.zz)
    TextView zz;
    @BindView(R.id.fragment_market_special_list)
    ListView fragment_market_special_list;
    @BindView(R.id.fragment_market_special_layout)
    PullToRefreshLayout fragment_market_special_layout;
    @BindView(R.id.fragment_market_zz_list)
    ListView fragment_market_zz_list;
    @BindView(R.id.fragment_market_zz_layout)
    PullToRefreshLayout fragment_market_zz_layout;
    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;
    @BindView(R.id.one_line)
    ImageView one_line;
    @BindView(R.id.two_line)
    ImageView two_line;
    @BindView(R.id.three_line)
    ImageView three_line;
    @BindView(R.id.four_line)
    ImageView four_line;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;

    private List<ArticleItemBean> datas = new ArrayList<>();
    private List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean> ChildColumnBeans = new ArrayList<>();
    private List<ArticleItemBean> zzdatas = new ArrayList<>();
    private SpecialListAdapter adapter;
    private ZzListAdapter zzadapter;
    private int num = 1;


    private String shopId;
    private boolean isLogin;
    private boolean isHide;
    private boolean isFirstShowCityPop;
    private LocationRequestBean cacheLocationBean;
    private boolean isShowCheckLocationDialog;
    private List<SimpleListBean> lists;
    private List<Pois> listss;
    private List<String> titleLists;
    private NewHomePageDataResopnse.TemplateBean bean;


    private void initListener() {
        add_location_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to the address editor, others to login. Both get param0 =
                // true.
                if (MemberUtils.isLogin()){
                    startActivity(new Intent(mContext,EditGoodsAddressActivity.class).putExtra("param0",true));
                }else {
                    startActivity(new Intent(mContext,LoginActivity.class).putExtra("param0",true));
                }
            }
        });
        noti_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifice.setVisibility(View.GONE);
            }
        });
        // The four tabs each show exactly one of the four containers and one underline. ty shows
        // pullToRefresher with four_line, jx shows pull_layout with one_line, hw shows the special
        // list with two_line, and zz shows the zz list with three_line.
        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.GONE);
                fragment_market_special_layout.setVisibility(View.GONE);
                fragment_market_zz_layout.setVisibility(View.GONE);
                pullToRefresher.setVisibility(View.VISIBLE);
                three_line.setVisibility(View.GONE);
                two_line.setVisibility(View.GONE);
                one_line.setVisibility(View.GONE);
                four_line.setVisibility(View.VISIBLE);

                getExperienceList();

            }
        });
        jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.VISIBLE);
                fragment_market_special_layout.setVisibility(View.GONE);
                fragment_market_zz_layout.setVisibility(View.GONE);
                pullToRefresher.setVisibility(View.GONE);

                three_line.setVisibility(View.GONE);
                two_line.setVisibility(View.GONE);
                one_line.setVisibility(View.VISIBLE);
                four_line.setVisibility(View.GONE);
            }
        });
        hw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.GONE);
                fragment_market_special_layout.setVisibility(View.VISIBLE);
                fragment_market_zz_layout.setVisibility(View.GONE);
                pullToRefresher.setVisibility(View.GONE);
                // The page counter is reset before page 1 is requested, so later load-more calls
                // count on from 1.
                num = 1;


                three_line.setVisibility(View.GONE);
                two_line.setVisibility(View.VISIBLE);
                one_line.setVisibility(View.GONE);
                four_line.setVisibility(View.GONE);

                getContentList(ContentID.SPID, 1, true);
            }
        });
        zz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.GONE);
                fragment_market_special_layout.setVisibility(View.GONE);
                fragment_market_zz_layout.setVisibility(View.VISIBLE);
                pullToRefresher.setVisibility(View.GONE);


                three_line.setVisibility(View.VISIBLE);
                two_line.setVisibility(View.GONE);
                one_line.setVisibility(View.GONE);
                four_line.setVisibility(View.GONE);

                getContentList(false);
            }
        });
        fragment_market_zz_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getContentList(false);
            }

            @Override
            public void loadMore() {
                getContentList(true);
            }
        });
        fragment_market_special_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh sends no request while ContentID.SPID is null or empty, so the list
                // and spinner stay as they were.
                if (!StringUtils.isNullOrEmpty(ContentID.SPID)) {
                    num = 1;
                    getContentList(ContentID.SPID, 1, true);

                }

            }

            @Override
            public void loadMore() {
                // num is the last page requested for the special list. It is bumped before the
                // request, and reset to 1 on refresh and when the tab is chosen.
                num++;
                getContentList(ContentID.SPID, num, false);
            }
        });
        fragment_market_special_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes straight into datas, so the list rows must match
                // datas one to one.
                ArticleItemBean articleItemBean = datas.get(i);
                // The view count is bumped locally and the row redrawn, so the new count is
                // already shown on return from the detail screen.
                articleItemBean.setPage_view(articleItemBean.getPage_view() + 1);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                // param0 tells the detail screen which list the article came from: 0 for this
                // list, 1 for the zz list. param1 carries the article id.
                intent.putExtra("param0", 0);
                intent.putExtra("param1", datas.get(i).getId());
                // The shared-element transition uses the row's icon_rl view under the name
                // "myitem". The detail screen has to use the same name for the animation to link.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext,
                        view.findViewById(R.id.icon_rl), "myitem").toBundle());
            }

        });
        fragment_market_zz_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ArticleItemBean articleItemBean = zzdatas.get(i);
                articleItemBean.setPage_view(articleItemBean.getPage_view() + 1);
                zzadapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                intent.putExtra("param0", 1);
                intent.putExtra("param1", zzdatas.get(i).getId());
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext,
                        view.findViewById(R.id.icon_rl), "myitem").toBundle());
            }
        });

        etSearchHint.setClickLisener(new VerticalScrollTextView.ItemClickLisener() {
            @Override
            public void onClick(int position) {
                if (titleLists!=null&&titleLists.size()>0){
                    // The default placeholder "搜索商品" is never sent as a search key. The search
                    // screen opens with an empty key instead.
                    if (titleLists.get(0).equals("搜索商品")){
                        startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key",""));
                    }else {
                        // position is the index of the hint currently scrolled into view, and
                        // indexes titleLists.
                        startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key",titleLists.get(position)));
                    }
                }else {
                    startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key",""));
                }
            }
        });
    }
    public void getContentList(boolean isLoadMore) {
        int page;
        if (isLoadMore) {
            // Computes the next page from the rows already held, assuming every earlier page was
            // full at 10 rows. For example, 20 rows give page 1 + 20/10 = 3. With 25 rows integer
            // division gives 3 too, but by then loading more has already been switched off.
            page = (1 + zzdatas.size() / 10);
        } else {
            page = 1;
        }
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", 10);
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getTopLife(params, new BaseRequestCallback<ArticleListResponse>() {
            @Override
            public void onSuccess(ArticleListResponse response) {

                // Both indicators are stopped before the reply is checked, so a non-200 state code
                // still ends the spinner.
                fragment_market_zz_layout.finishRefresh();
                fragment_market_zz_layout.finishLoadMore();

                if (response != null && response.getState_code() == 200) {
                    if (response.getData() != null) {
                        if (response.getData().getItems() != null) {
                            // The old rows are cleared only on a refresh, and only once a non-null
                            // item list has arrived. A rejected or empty reply keeps what is
                            // shown.
                            if (!isLoadMore) {
                                zzdatas.clear();
                            }
                            zzdatas.addAll(response.getData().getItems());
                            // A page of 1 to 9 rows is the last one. It flags the final row so it
                            // can show an end marker, and stops further loading. Exactly 10 rows,
                            // or an empty list, falls to the else branch and leaves loading more
                            // enabled.
                            if (response.getData().getItems().size() < 10 && response.getData().getItems().size() > 0) {
                                zzdatas.get(zzdatas.size() - 1).setShowEnd(true);
                                fragment_market_zz_layout.setCanLoadMore(false);
                            } else {
                                fragment_market_zz_layout.setCanLoadMore(true);
                            }
                            zzadapter.notifyDataSetChanged();
                            isLoad = true;

                        }
                    }

                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onEnd() {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                fragment_market_zz_layout.finishRefresh();
                fragment_market_zz_layout.finishLoadMore();
            }

            @Override
            public void onFailed(String message) {
            }

        });
    }

    public void getContentList(String id, int page, boolean isrf) {
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", 10);
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
            ServiceManger.getInstance().getArticleGoods(params, new BaseRequestCallback<ArticleListResponse>() {
                @Override
                public void onSuccess(ArticleListResponse response) {
                    fragment_market_special_layout.finishRefresh();
                    fragment_market_special_layout.finishLoadMore();

                    if (response != null && response.getState_code() == 200) {
                        if (response.getData() != null) {
                            if (response.getData().getItems() != null) {
                                mDialog.dissmissDialog();
                                // When isrf is true the list is replaced and paging re-enabled.
                                // Otherwise the rows are appended to the current list.
                                if (isrf) {
                                    fragment_market_special_layout.setCanLoadMore(true);
                                    datas.clear();//刷新清空
                                }
                                datas.addAll(response.getData().getItems());

                                // A short page ends paging. A full page leaves the load-more state
                                // as it was, since only a refresh turns it back on.
                                if (response.getData().getItems().size() < 10 && response.getData().getItems().size() > 0) {
                                    fragment_market_special_layout.setCanLoadMore(false);
                                    datas.get(datas.size() - 1).setShowEnd(true);
                                }
                                adapter.notifyDataSetChanged();
                                isLoad = true;
                            }
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onEnd() {
                    pullToRefresher.finishRefresh();
                    pullToRefresher.finishLoadMore();
                }
                @Override
                public void onFailed(String message) {
                }

            });


    }

    /**
     * Returns the first image of the first column whose id equals the given id. Returns null when
     * no column matches or the match has no images. id must not be null.
     */
    private FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean.ImagesBeanX findImgs(String id) {
        for (FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean columnBean : ChildColumnBeans) {
            if (id.equals(columnBean.getId())) {
                if (columnBean.getImages() != null && columnBean.getImages().size() > 0) {
                    return columnBean.getImages().get(0);
                }
            }
        }
        return null;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The popup goes away whenever the fragment is hidden. It comes back on showing only if
        // isHide is not set.
        if (hidden) {
            hidePop();
        } else {
            if (!isHide) {
                showPop();
            }
            if (isShowCheckLocationDialog) {
                // The flag is cleared before showing, so a location dialog put off while the
                // fragment was hidden appears exactly once when it becomes visible.
                isShowCheckLocationDialog = false;
                showCheckLocationDialog(cacheLocationBean, lists, listss);
            }
        }
    }

    @Override
    public void eventBus(String msg) {
        if (msg == null) {
            return;
        }

        // Not exclusive: after signalling loading, the message still goes through the checks
        // below.
        if (msg.contains("event_locate_loading")) {
            CityPicker.from(mContext).locateLoading();
        }
        if (msg.contains("selectCity")) {
            goToCitySelect();
            return;
        } else if (msg.contains("event_locate_succeed")) {

            // The message is expected as "event_locate_succeed:<place>". The text after the first
            // colon is matched by containment against region names stored in the local city table,
            // and the first match wins.
            String[] strs = msg.split(":");
            if (strs != null && strs.length > 1) {
                try {
                    List<CityBean> areas = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
                    if (areas != null) {
                        for (CityBean bean : areas) {
                            if (strs[1].contains(bean.getRegionName())) {
                                CityPicker.from(mContext).locateComplete(new LocatedCity(bean.getRegionName(), bean.getMerchantId(),
                                        bean.getRegionId()), 132);
                                return;
                            }
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Reached when no stored region matches or the database read throws. Either way
                // the picker is told location failed.
                CityPicker.from(mContext).locateFailed();
            } else {
                CityPicker.from(mContext).locateFailed();
            }

        } else if (msg.contains("event_show_city_check")) {

            // The city check is handled once. The flag is cleared before anything else is done.
            if (isFirstShowCityPop) {
                isFirstShowCityPop = false;

                String cityName = msg.split(":")[1];

            }
        } else if ("event_enter_shop_success".equals(msg)) {
            if (BaseApplication.getInstance().fetchAddressFlag()) {
                onEnterShop();
            }
        }
    }

    private void onEnterShop() {
        String name;
        // An empty name is shown when no location name is stored.
        if (TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationName())) {
            name = "";
        } else {
            name = BaseApplication.getInstance().fetchLocationName();
        }
        tvCity.setText(name);
        // Posts the market refresh event, then reloads every section of the page for the newly
        // entered shop.
        EventBus.getDefault().post("new_event_market_refresh_data");
        // 获取消息通知
        getNotices();
        // 获取页面组件内容
        getHomeData("");
        getExperienceList();

        getContentList(false);
        getContentList(ContentID.SPID, 1, true);


    }

    /**
     * 获取消息通知
     */
    private void getNotices() {
        ServiceManger.getInstance().getNotices("APP_INDEX", new BaseRequestCallback<PointInfoResponse>() {
            @Override
            public void onSuccess(PointInfoResponse response) {
                // Notices are shown only to logged-in users. A reply that is not 200 leaves the
                // bar as onStart left it.
                if (MemberUtils.isLogin()) {
                    if (response.getState_code() == 200 && response.getData() != null) {
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            notifice.setVisibility(View.VISIBLE);// 头部文字
                            String text = StringUtils.arrayListToString(response.getData().getList());
                            noti_content.setText(text);
                        } else {
                            notifice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    notifice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                // The bar is hidden while the request runs, so no earlier notice stays on screen.
                notifice.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * 获取页面组件内容
     */
    private void getHomeData(final String tag) {
        // The shop id is read fresh on each call, so the page always follows the shop most
        // recently entered.
        shopId = BaseApplication.getInstance().fetchEnterShopId();
        if (NetWorkUtil.isNetworkAvailable(getActivity())) {

            ServiceManger.getInstance().getNewHome(shopId, new BaseRequestCallback<NewMarketResopnse>() {

                @Override
                public void onSuccess(NewMarketResopnse response) {
                    if (mDialog != null) {
                        mDialog.dissmissDialog();
                    }
                    // pressData runs only when the whole chain from response to components is
                    // present. Otherwise the current page is left as it is.
                    if (response != null && 200 == response.getState_code() && response.getData() != null && response.getData().getPage_conf() != null && response.getData().getPage_conf().getComponents() != null) {
                        pressData(response, true);
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    if (mDialog != null) {
                        mDialog.dissmissDialog();
                    }
                    if (pull_layout != null) {
                        pull_layout.finishRefresh();
                    }
                }

                @Override
                public void onStart() {

                }
            });


        } else {
            // With no network the refresh spinner is stopped and the user is offered the network
            // settings.
            if (pull_layout != null) {
                pull_layout.finishRefresh();
            }
            showAlertDialog("连接失败,请开启您的网络", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    openNetSettings(null);
                }

                @Override
                public void onCanleClick() {
                }
            });
        }
    }
 private void getSearchContent(NewMarketResopnse response1) {
        // Falls back to the single placeholder "搜索商品" when the page gives no search words.
        titleLists=new ArrayList<>();
        if (response1.getData().getPage_conf().getPageProps()!=null && !StringUtils.isNullOrEmpty(response1.getData().getPage_conf().getPageProps().getSearchWord())){
            titleLists= StringUtils.stringToList(response1.getData().getPage_conf().getPageProps().getSearchWord());

        }else {
            titleLists= StringUtils.stringToList("搜索商品");

        }
        // Scrolling is stopped before the list is swapped and then restarted, so the new hints
        // scroll from the start.
        etSearchHint.stopScroll();
        etSearchHint.setList(titleLists);
        etSearchHint.startScroll();
    }

}
