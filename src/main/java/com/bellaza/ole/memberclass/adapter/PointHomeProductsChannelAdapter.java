/*
 * Renders one row type of a delegating list: two tabs, a horizontal strip of up to ten labelled
 * selectable buttons, and a three-column goods grid. The host asks isForViewType about view type
 * 1006, then calls onCreateViewHolder and onBindViewHolder. Binding stores the holder in custView,
 * builds a fresh goods adapter and wires every click. A tab click sets type and calls
 * channelTypeGoods and then channelGoods(0), while a button click calls channelGoods with its
 * index, and both first notify OnChannelGoodsListener. The fields i, type, custView, templateBean
 * and mAdapter are shared by all these calls, so the public selection methods depend on
 * onBindViewHolder having run first.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberPointGoodsListAdapter;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewProductInfoData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.view.SyncHorizontalScrollView;

import java.util.List;

/**
 * Keeps a single holder reference at a time in custView, so the selection state (i and type)
 * belongs to the adapter instance, not to any one row.
 */
public class PointHomeProductsChannelAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * View type matched by isForViewType. It is a non-final static, so assigning it changes what
     * every instance claims.
     */
    public static int POINT_HOME_PROCUCTS_CHANNEL = 1006;
    /**
     * Index of the highlighted range button, 0 to 9. The constructor seeds it and channelGoods and
     * channelTypeGoods overwrite it. onBindViewHolder reads it, so a rebind redraws the last
     * selection instead of resetting to the first button.
     */
    private int i = 0;
    // selects which set of range labels channelGoods shows
    private int type = 0;
    /**
     * Used for inflating the row and for every color and dimension lookup.
     */
    private Context mContext;
    /**
     * Dereferenced without a null check in every click path, so it must be non-null before the
     * first click.
     */
    private OnChannelGoodsListener mListener;
    /**
     * Holder from the most recent bind. The click handlers and both public selection methods read
     * this field at call time rather than capturing the holder.
     */
    private MarketGiftAreaFourHolder custView;
    /**
     * Data of the most recently bound item. It is pushed into mAdapter at the end of every
     * channelGoods call.
     */
    private List<NewProductInfoData> templateBean;
    /**
     * Replaced with a new instance on each bind, so only the adapter of the latest holder receives
     * data.
     */
    private MemberPointGoodsListAdapter mAdapter;
    /**
     * Optional partner strip supplied at construction. When it is non-null, onBindViewHolder links
     * it to the holder's own strip through setScrollView.
     */
    private SyncHorizontalScrollView syncHorizontalScrollView;
    /**
     * Stays null until setAdver is called and is forwarded unchanged as the fourth listener
     * argument.
     */
    private NewFloorItem adver10;
    /**
     * Stays null until setAdver is called and is forwarded unchanged as the last listener
     * argument.
     */
    private List<NewFloorItem> list;
    /**
     * Stores the two values that every later listener call passes along. Calling it after clicks
     * have happened only affects later clicks.
     */
    public void setAdver(NewFloorItem adver10,List<NewFloorItem> list){
        this.adver10 =adver10;
        this.list =list;
    }
    /**
     * Outward notifications. Each is fired before this adapter updates its own labels and
     * highlight.
     */
    public interface OnChannelGoodsListener{
        /**
         * Receives the range button index, 0 to 9 from the click handlers, or the caller's pos
         * when reached through pointChannelTypeGoods. The third argument is the holder's own
         * strip, not the one passed to the constructor.
         */
        void OnChannelGoodsClick(int position, MarketGiftAreaFourHolder custView, SyncHorizontalScrollView syncHorizontalScrollView,
                                 NewFloorItem adver10, List<NewFloorItem> list);
        /**
         * Receives the tab index, 0 or 1 from the tab clicks, or any int when reached through
         * pointChannelOneTypeGoods.
         */
        void OnChannelTypeGoodsClick(int position, MarketGiftAreaFourHolder custView, SyncHorizontalScrollView syncHorizontalScrollView,
                                     NewFloorItem adver10, List<NewFloorItem> list);
    }
    /**
     * i sets which button the first bind highlights. For example, i = 2 makes the first bind
     * highlight buttonThree.
     */
    public PointHomeProductsChannelAdapter(Context mContext, OnChannelGoodsListener mListener,
                                           int i, SyncHorizontalScrollView syncHorizontalScrollView) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.i = i;
        this.syncHorizontalScrollView=syncHorizontalScrollView;
    }


    /**
     * Matches only the single view type held in POINT_HOME_PROCUCTS_CHANNEL, 1006 unless
     * reassigned.
     */
    @Override
    public boolean isForViewType(int viewType) {
        return viewType == POINT_HOME_PROCUCTS_CHANNEL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent ViewGroup, so the layout root gets no parent-specific layout
        // params at this point.
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_products_channel, null);
        return new MarketGiftAreaFourHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, NewFloorItem item) {
        MarketGiftAreaFourHolder custView = (MarketGiftAreaFourHolder) holder;
        // Saved so the click handlers and public methods can reach the current holder later.
        this.custView = custView;
        // A new goods adapter per bind. The previous one is discarded together with its data.
        mAdapter = new MemberPointGoodsListAdapter(mContext);
        custView.recycler.setAdapter(mAdapter);

        // Must run before the channelGoods call below, because channelGoods ends with
        // mAdapter.setData(templateBean). The raw cast does not check element types, so a list of
        // another type only fails when elements are read.
        templateBean = (List) item.getData();
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean value, int position) {

            }
        });
        // Links the two scroll views only when one was given to the constructor. A null value
        // leaves the holder's strip unlinked.
        if (syncHorizontalScrollView!=null){
            custView.scrollView.setScrollView(syncHorizontalScrollView);
        }
        // Redraws labels and highlight from the stored i and type, so a rebound row shows the last
        // selection.
        channelGoods(i,custView,null);

        // Three columns with fixed size, since the grid's own bounds do not depend on its
        // contents.
        custView.recycler.setLayoutManager(new GridLayoutManager(mContext , 3));
        custView.recycler.setHasFixedSize(true);
        // A recycled holder keeps its decorations, so the count check stops spacing from being
        // added again on every rebind.
        if (custView.recycler.getItemDecorationCount() == 0)
            custView.recycler.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true,false));
        custView.recycler.setItemAnimator(new DefaultItemAnimator());

        // Each of the ten buttons follows the same pattern: notify the listener with the button's
        // index, then highlight that index locally. Both steps use the custView field, so they act
        // on the most recently bound holder.
        custView.buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnChannelGoodsClick(0,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                // Passes null for the strip, so channelGoods does not re-link scroll views on a
                // click.
                channelGoods(0,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(1,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(1,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(2,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(2,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(3,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(3,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(4,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(4,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(5,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(5,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(6,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(6,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(7,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(7,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        custView.buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(8,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(8,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        // Index 9. This button is visible only when type is not 0, because channelGoods hides
        // buttons seven to ten in the type 0 layout.
        custView.buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.OnChannelGoodsClick(9,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                    channelGoods(9,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        // First tab. type is set first because channelGoods reads it to choose between the
        // six-label and ten-label sets, and the selection then resets to button 0.
        custView.pointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                mListener.OnChannelTypeGoodsClick(0,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                channelTypeGoods(0,PointHomeProductsChannelAdapter.this.custView,null);
                // Resets to button 0 after the tab switch, so a range index from the other label
                // set is never left highlighted.
                channelGoods(0,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
        // Second tab, same order as the first. For example, after this click type is 1, all ten
        // buttons show, and button 0 is highlighted.
        custView.pointTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                mListener.OnChannelTypeGoodsClick(1,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                channelTypeGoods(1,PointHomeProductsChannelAdapter.this.custView,null);
                channelGoods(0,PointHomeProductsChannelAdapter.this.custView,null);
            }
        });
    }
    /**
     * Performs the tab-click sequence from code with tab index pos. It works on the stored
     * custView, not on its holder argument, and neither parameter other than pos is read.
     */
    public void pointChannelOneTypeGoods(int pos,  MarketGiftAreaFourHolder custView
    , SyncHorizontalScrollView syncHorizontalScrollView){
        // If no holder has been bound yet, custView is null and the call throws. The exception is
        // caught and dropped, so nothing after the failing step runs.
        try {
            this.type = pos;
            mListener.OnChannelTypeGoodsClick(pos,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
            channelTypeGoods(pos,PointHomeProductsChannelAdapter.this.custView,null);
            channelGoods(0,PointHomeProductsChannelAdapter.this.custView,null);
        } catch (Exception e) {
        }
    }
    /**
     * Performs a button-click sequence from code for index pos. As in the tab variant, it uses the
     * stored custView, and exceptions end the call silently.
     */
    public void pointChannelTypeGoods(int channel ,int pos, MarketGiftAreaFourHolder custView

            , SyncHorizontalScrollView syncHorizontalScrollView){
        try {
                mListener.OnChannelGoodsClick(pos,PointHomeProductsChannelAdapter.this.custView,PointHomeProductsChannelAdapter.this.custView.scrollView,adver10,list);
                channelGoods(pos,PointHomeProductsChannelAdapter.this.custView,null);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the two tab texts and their indicator images. Text color c_ab6e1f and a visible hint
     * mark the chosen tab, and c_222222 with an invisible hint marks the other.
     */
    public void channelTypeGoods(int pos,MarketGiftAreaFourHolder custView,
                                 SyncHorizontalScrollView syncHorizontalScrollView){
        // Writes the tab index into i. Every shown caller follows with channelGoods(0), which
        // overwrites i with 0.
        i = pos;
        // Only 0 and 1 have cases. Any other pos leaves the tab styling unchanged but still
        // updates i.
        switch (pos){
            case 0:
                custView.pointTxt.setTextColor(mContext.getResources().getColor(R.color.c_ab6e1f));
                custView.pointTwoTxt.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.pointHint.setVisibility(View.VISIBLE);
                custView.pointTwoHint.setVisibility(View.INVISIBLE);
                break;
            case 1:
                custView.pointTxt.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.pointTwoTxt.setTextColor(mContext.getResources().getColor(R.color.c_ab6e1f));
                custView.pointHint.setVisibility(View.INVISIBLE);
                custView.pointTwoHint.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Applies the label set chosen by type, highlights button pos and pushes templateBean into
     * mAdapter. The grid data is refreshed on every selection, although the list itself does not
     * change with pos here.
     */
    public void channelGoods(int pos,MarketGiftAreaFourHolder custView,SyncHorizontalScrollView syncHorizontalScrollView){
        // Links the scroll views only when a strip is passed. Every shown caller passes null, so
        // linking happens only in onBindViewHolder.
        if (syncHorizontalScrollView!=null){
            custView.scrollView.setScrollView(syncHorizontalScrollView);
        }
        // Stored so the next bind redraws this selection.
        i = pos;
        // When type is 0, the first button plus five ranges are shown, from 0-2500 up to 50001 and
        // over. Any nonzero type gives the ten-label set.
        if (type == 0) {
            custView.buttonOneTitle.setText("精选商品");
            custView.buttonTwoTitle.setText("0-2500");
            custView.buttonThreeTitle.setText("2501-5000");
            custView.buttonFourTitle.setText("5001-10000");
            custView.buttonFiveTitle.setText("10001-50000");
            custView.buttonSixTitle.setText("50001+以上");
            // GONE rather than INVISIBLE, so the hidden buttons take no space in the horizontal
            // strip.
            custView.buttonSeven.setVisibility(View.GONE);
            custView.buttonEight.setVisibility(View.GONE);
            custView.buttonNine.setVisibility(View.GONE);
            custView.buttonTen.setVisibility(View.GONE);
        } else {
            custView.buttonOneTitle.setText("精选商品");
            custView.buttonTwoTitle.setText("0-500");
            custView.buttonThreeTitle.setText("501-1000");
            custView.buttonFourTitle.setText("1001-2000");
            custView.buttonFiveTitle.setText("2001-3000");
            custView.buttonSixTitle.setText("3001-5000");
            custView.buttonSevenTitle.setText("5001-10000");
            custView.buttonEightTitle.setText("10001-30000");
            custView.buttonNineTitle.setText("30001-50000");
            custView.buttonTenTitle.setText("50001+以上");
            custView.buttonSeven.setVisibility(View.VISIBLE);
            custView.buttonEight.setVisibility(View.VISIBLE);
            custView.buttonNine.setVisibility(View.VISIBLE);
            custView.buttonTen.setVisibility(View.VISIBLE);
        }
        // Highlights exactly one button. For example, with i = 3, buttonFour gets color c_222222
        // and a visible image, while the other nine get b_b5b5b5 and invisible images. Values
        // outside 0 to 9 match no case and leave the previous styling.
        switch (i) {
            // Each case sets all ten buttons, so the previous highlight never needs clearing
            // separately.
            case 0:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonOneImg.setVisibility(View.VISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 1:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonTwoImg.setVisibility(View.VISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 2:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonThreeImg.setVisibility(View.VISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 3:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonFourImg.setVisibility(View.VISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 4:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonFiveImg.setVisibility(View.VISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 5:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonSixImg.setVisibility(View.VISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 6:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonSevenImg.setVisibility(View.VISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 7:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonEightImg.setVisibility(View.VISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 8:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonNineImg.setVisibility(View.VISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTenImg.setVisibility(View.INVISIBLE);
                break;
            case 9:
                custView.buttonOneTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonOneImg.setVisibility(View.INVISIBLE);
                custView.buttonTwoTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonTwoImg.setVisibility(View.INVISIBLE);
                custView.buttonThreeTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonThreeImg.setVisibility(View.INVISIBLE);
                custView.buttonFourTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFourImg.setVisibility(View.INVISIBLE);
                custView.buttonFiveTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonFiveImg.setVisibility(View.INVISIBLE);
                custView.buttonSixTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSixImg.setVisibility(View.INVISIBLE);
                custView.buttonSevenTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonSevenImg.setVisibility(View.INVISIBLE);
                custView.buttonEightTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonEightImg.setVisibility(View.INVISIBLE);
                custView.buttonNineTitle.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                custView.buttonNineImg.setVisibility(View.INVISIBLE);
                custView.buttonTenTitle.setTextColor(mContext.getResources().getColor(R.color.c_222222));
                custView.buttonTenImg.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the styling for every pos, including values with no matching case. mAdapter
        // must be non-null here, so onBindViewHolder must have run first.
        mAdapter.setData(templateBean);
    }

    /**
     * Row holder. Its fields are filled by ButterKnife when the constructor runs and are read
     * directly by the adapter.
     */
    public class MarketGiftAreaFourHolder extends RecyclerView.ViewHolder {
        /**
         * Indicator image next to the first tab's text. channelTypeGoods makes it visible only
         * while tab 0 is selected.
         */
        @BindView(R.id.point_hint) ImageView pointHint;
        @BindView(R.id.point_txt) TextView pointTxt;
        @BindView(R.id.point_layout) LinearLayout pointLayout;
        @BindView(R.id.point_two_hint) ImageView pointTwoHint;
        @BindView(R.id.point_two_txt) TextView pointTwoTxt;
        @BindView(R.id.point_two_layout) LinearLayout pointTwoLayout;


        /**
         * Horizontal strip holding the ten buttons. It can be linked to another strip through
         * setScrollView.
         */
        @BindView(R.id.scrollView) SyncHorizontalScrollView scrollView;
        /**
         * Each button group has a clickable container, a title and an image. The title color and
         * the image visibility mark the selected one.
         */
        @BindView(R.id.button_one) RelativeLayout buttonOne;
        @BindView(R.id.button_one_title) TextView buttonOneTitle;
        @BindView(R.id.button_one_image) ImageView buttonOneImg;


        @BindView(R.id.button_two) RelativeLayout buttonTwo;
        @BindView(R.id.button_two_title) TextView buttonTwoTitle;
        @BindView(R.id.button_two_image) ImageView buttonTwoImg;
        @BindView(R.id.button_three) RelativeLayout buttonThree;
        @BindView(R.id.button_three_title) TextView buttonThreeTitle;
        @BindView(R.id.button_three_image) ImageView buttonThreeImg;
        @BindView(R.id.button_four) RelativeLayout buttonFour;
        @BindView(R.id.button_four_title) TextView buttonFourTitle;
        @BindView(R.id.button_four_image) ImageView buttonFourImg;
        @BindView(R.id.button_five) RelativeLayout buttonFive;
        @BindView(R.id.button_five_title) TextView buttonFiveTitle;
        @BindView(R.id.button_five_image) ImageView buttonFiveImg;
        @BindView(R.id.button_six) RelativeLayout buttonSix;
        @BindView(R.id.button_six_title) TextView buttonSixTitle;
        @BindView(R.id.button_six_image) ImageView buttonSixImg;
        @BindView(R.id.button_seven) RelativeLayout buttonSeven;
        @BindView(R.id.button_seven_title) TextView buttonSevenTitle;
        @BindView(R.id.button_seven_image) ImageView buttonSevenImg;
        @BindView(R.id.button_eight) RelativeLayout buttonEight;
        @BindView(R.id.button_eight_title) TextView buttonEightTitle;
        @BindView(R.id.button_eight_image) ImageView buttonEightImg;
        @BindView(R.id.button_nine) RelativeLayout buttonNine;
        @BindView(R.id.button_nine_title) TextView buttonNineTitle;
        @BindView(R.id.button_nine_image) ImageView buttonNineImg;
        @BindView(R.id.button_ten) RelativeLayout buttonTen;
        @BindView(R.id.button_ten_title) TextView buttonTenTitle;
        @BindView(R.id.button_ten_image) ImageView buttonTenImg;
        /**
         * Three-column grid filled by MemberPointGoodsListAdapter.
         */
        @BindView(R.id.recycler) RecyclerView recycler;


        /**
         * Binding happens here, so every annotated field is non-null once the holder exists, or
         * construction fails if the layout lacks one of the ids.
         */
        public MarketGiftAreaFourHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
