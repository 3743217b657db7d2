/*
 * Hosts three collection tabs in a ViewPager and keeps the title's edit button, the bottom bar and
 * the type filter in step with the tab shown. currentTab and tabEmpty are the shared state: the
 * tab callbacks write tabEmpty, the page listener moves currentTab, and showTab and
 * showTitleButton redraw from both. Edit mode itself lives in each fragment; isEditing, toggleEdit
 * and leaveEdit dispatch to the fragment of currentTab, so they must run before currentTab changes
 * when a tab is left. Deleting and select-all act only on the information fragment.
 */
package com.bellaza.ole.personalcenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.fragment.MyWishListFragment;
import com.bellaza.ole.personalcenter.fragment.NewCollectionGoodsFragment;
import com.bellaza.ole.personalcenter.fragment.NewCollectionInformationFragment;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * My favourites: collected goods, collected articles/magazines and wish lists, one tab each. The
 * title's edit button switches the shown tab into edit mode; it is shown only while that tab has
 * items (each tab reports this through TitleCallback). The information tab uses this screen's
 * bottom bar (select all, delete, cancel) and its type filter (all, articles, magazines).
 */
public class MyCollectionActivity extends BaseActivity {

    /** Told by a tab whether its list is empty, so the edit button can be hidden. */
    public interface TitleCallback {
        /**
         * isEmpty is true when the tab's list has no items.
         */
        void callBack(boolean isEmpty);
    }

    /**
     * These indexes are also the ViewPager positions and the indexes into tabEmpty and the
     * fragments array.
     */
    private static final int TAB_GOODS = 0;
    private static final int TAB_INFORMATION = 1;
    private static final int TAB_WISH = 2;
    /**
     * The index is the type passed to setChooseType; index 0 shows the tab's own label instead of
     * its text.
     */
    private static final String[] INFORMATION_TYPES = {"全部", "文章", "杂志"};

    @BindView(R.id.collection_tab1_txt)
    TextView collection_tab1_txt;
    @BindView(R.id.collection_tab2_txt)
    TextView collection_tab2_txt;
    @BindView(R.id.collection_tab3_txt)
    TextView collection_tab3_txt;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.select_list)
    RecyclerView select_list;
    @BindView(R.id.im_select)
    ImageView im_select;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.bt_cancle)
    TextView bt_cancle;
    @BindView(R.id.bt_delete)
    TextView bt_delete;
    @BindView(R.id.check_all)
    CheckBox check_all;

    private NewCollectionGoodsFragment goodsFragment;
    private NewCollectionInformationFragment informationFragment;
    private MyWishListFragment wishListFragment;
    /** Whether each tab's list is empty, as last reported. */
    private final boolean[] tabEmpty = {true, true, true};
    private int currentTab = TAB_GOODS;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; everything below uses them.
        ButterKnife.bind(this);
        initTitleViews();
        // The title view is checked for null before use.
        if (title_name_tv != null) {
            title_name_tv.setText("我的收藏");
        }
        initBackButton();
        // Reuses a fragment that the fragment manager restored, so the callbacks set below reach
        // the fragment the pager actually shows; a new instance is made only when none was
        // restored.
        goodsFragment = (NewCollectionGoodsFragment) findPagerFragment(TAB_GOODS);
        if (goodsFragment == null) {
            goodsFragment = NewCollectionGoodsFragment.getInstance();
        }
        informationFragment = (NewCollectionInformationFragment) findPagerFragment(TAB_INFORMATION);
        if (informationFragment == null) {
            informationFragment = NewCollectionInformationFragment.getInstance();
        }
        wishListFragment = (MyWishListFragment) findPagerFragment(TAB_WISH);
        if (wishListFragment == null) {
            wishListFragment = MyWishListFragment.getInstance();
        }
        goodsFragment.setTitleCallback(tabCallback(TAB_GOODS));
        informationFragment.setTitleCallback(tabCallback(TAB_INFORMATION));
        wishListFragment.setTitleCallback(tabCallback(TAB_WISH));
        // The array order must match the TAB_ indexes.
        final OleBaseFragment[] fragments = {goodsFragment, informationFragment, wishListFragment};
        // A limit of 3 keeps every page alive, so each tab's list and edit state survive
        // switching.
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs before currentTab changes, so edit mode ends on the tab being left, not on
                // the new one.
                leaveEdit();
                currentTab = position;
                showTab();
                fragments[position].showThisPage();
            }
        });
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all is forwarded only to the information fragment, the only tab with the
                // bottom bar.
                informationFragment.setChooseState(isChecked);
            }
        });
        initTypeList();
        showTab();
        // The pager selects no page at start, so the first page is loaded once its view exists.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                fragments[currentTab].showThisPage();
            }
        });
    }

    /** The page fragment that the fragment manager restored for this position, if any. */
    private Fragment findPagerFragment(int position) {
        // Builds the tag that FragmentPagerAdapter gives the fragments it adds,
        // "android:switcher:" plus the pager id and the position; it returns null on a fresh
        // start.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
    }

    private TitleCallback tabCallback(final int tab) {
        return new TitleCallback() {
            @Override
            public void callBack(boolean isEmpty) {
                // Stored for every tab, but only the shown tab redraws the button now; the others
                // are read when showTab runs for them.
                tabEmpty[tab] = isEmpty;
                if (tab == currentTab) {
                    showTitleButton();
                }
            }
        };
    }

    /** The information tab's type filter: all, articles, magazines. */
    private void initTypeList() {
        select_list.setLayoutManager(new LinearLayoutManager(this));
        select_list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                // 12dp in pixels through the display density, for example 36px at density 3.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextColor(Color.BLACK);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(INFORMATION_TYPES[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time, not the one it was bound
                        // with, which can be stale after changes.
                        int type = holder.getAdapterPosition();
                        // Type 0 labels the tab "资讯" instead of "全部"; types 1 and 2 show their own
                        // name.
                        collection_tab2_txt.setText(type == 0 ? "资讯" : INFORMATION_TYPES[type]);
                        ll_list.setVisibility(View.GONE);
                        informationFragment.setChooseType(type);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return INFORMATION_TYPES.length;
            }
        });
        // The filter list starts closed; tapping the information tab while it is shown opens it.
        ll_list.setVisibility(View.GONE);
    }

    private void showTab() {
        TextView[] tabs = {collection_tab1_txt, collection_tab2_txt, collection_tab3_txt};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == currentTab);
            // The selected tab is black, the others grey.
            tabs[i].setTextColor(i == currentTab ? Color.BLACK : Color.GRAY);
        }
        // The filter arrow shows only on the information tab, and the filter list is closed on any
        // other tab.
        im_select.setVisibility(currentTab == TAB_INFORMATION ? View.VISIBLE : View.GONE);
        if (currentTab != TAB_INFORMATION) {
            ll_list.setVisibility(View.GONE);
        }
        showTitleButton();
    }

    private void showTitleButton() {
        if (title_iv_1 == null) {
            return;
        }
        boolean editing = isEditing();
        // Hidden only when the tab is empty and not in edit mode, so the finish button stays while
        // editing even if every item goes. Example: empty and not editing hides it; empty and
        // editing shows "完成".
        title_iv_1.setVisibility(tabEmpty[currentTab] && !editing ? View.GONE : View.VISIBLE);
        title_iv_1.setText(editing ? "完成" : "编辑");
        // The bottom bar shows only for the information tab in edit mode.
        rl_bottom.setVisibility(editing && currentTab == TAB_INFORMATION ? View.VISIBLE : View.GONE);
    }

    private boolean isEditing() {
        switch (currentTab) {
            case TAB_GOODS:
                return goodsFragment.getIsEdit();
            case TAB_INFORMATION:
                return informationFragment.getIsEdit();
            // Any index other than 0 or 1 goes to the wish list.
            default:
                return wishListFragment.getIsEdit();
        }
    }

    private void toggleEdit() {
        switch (currentTab) {
            case TAB_GOODS:
                goodsFragment.edit();
                break;
            case TAB_INFORMATION:
                informationFragment.edit();
                // setChecked fires the listener only on a change, so setChooseState(false) reaches
                // the fragment only when select-all was on.
                check_all.setChecked(false);
                break;
            default:
                wishListFragment.edit();
                break;
        }
        // Redraws the button text and the bottom bar from the fragment's new edit state.
        showTitleButton();
    }

    /** Leaves edit mode on the shown tab, if it is in it. */
    private void leaveEdit() {
        if (isEditing()) {
            toggleEdit();
        }
    }

    private void deleteInformation() {
        // The id string comes from the information fragment and is sent as "ids" unchanged.
        String ids = informationFragment.getDeleteIds();
        // With nothing selected the user gets a toast and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            ToastUtil.showToast("请选择要删除的收藏");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        ServiceManger.getInstance().deleteFavor(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("删除中……", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponseData responseData) {
                // Success is judged by RETURN_CODE "S0A00000"; a null reply shows nothing.
                if (responseData != null && "S0A00000".equals(responseData.getRETURN_CODE())) {
                    ToastUtil.showToast("删除成功");
                    // Clears select-all, then asks the information fragment to load its data
                    // again.
                    check_all.setChecked(false);
                    informationFragment.getData(true);
                } else if (responseData != null) {
                    ToastUtil.showToast(responseData.getRETURN_DESC());
                }
            }
        });
    }

    /**
     * One handler covers the three tabs, the two bottom-bar buttons and the title button.
     */
    @OnClick({R.id.collection_tab1_txt, R.id.collection_tab2_txt, R.id.collection_tab3_txt, R.id.bt_cancle, R.id.bt_delete, R.id.title_iv_1})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.collection_tab1_txt:
                mViewPager.setCurrentItem(TAB_GOODS);
                break;
            case R.id.collection_tab2_txt:
                // A second tap on the shown information tab opens or closes the filter list
                // instead of switching pages.
                if (currentTab == TAB_INFORMATION) {
                    ll_list.setVisibility(ll_list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    mViewPager.setCurrentItem(TAB_INFORMATION);
                }
                break;
            case R.id.collection_tab3_txt:
                mViewPager.setCurrentItem(TAB_WISH);
                break;
            case R.id.bt_cancle:
                // Cancel only leaves edit mode; nothing is deleted.
                leaveEdit();
                break;
            case R.id.bt_delete:
                deleteInformation();
                break;
            case R.id.title_iv_1:
                // The title button toggles edit mode on the tab shown.
                toggleEdit();
                break;
            default:
                break;
        }
    }
}
