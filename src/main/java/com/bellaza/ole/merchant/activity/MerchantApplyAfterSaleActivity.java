/*
 * Drives a screen where a merchant requests after-sale service for one order, passed in the intent
 * extra "data". The screen loads the order's returnable goods and shows one row per item, each
 * with a checkbox and a quantity stepper. It also offers a choice between return-and-refund and
 * refund-only, a reason picked from a server list, a free-text description and up to nine photos.
 * The row views themselves hold the selection state: switchButton, getAfterSaleAmount and the
 * submit handler all re-read each row's checkbox, its count text and the SPU code tagged on
 * tx_apply_amount. Photos travel from the camera or album result, through compression in
 * LGImgCompressorIntentService, to a broadcast caught by CompressingReciver and then to
 * uploadImage. A successful submit posts an EventBus event and closes the screen.
 */
package com.bellaza.ole.merchant.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.ImageBean;
import com.bellaza.ole.merchant.adapter.PicAdapter;
import com.bellaza.ole.merchant.adapter.ReasonSelectAdapter;
import com.bellaza.ole.merchant.model.AfterSaleGoods;
import com.bellaza.ole.merchant.model.AfterSaleReasonInfo;
import com.bellaza.ole.merchant.model.ApplyAfterSalesRequest;
import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.merchant.model.MerchantAfterSaleAmountRequest;
import com.bellaza.ole.merchant.model.MerchantAfterSaleAmountResponseData;
import com.bellaza.ole.merchant.model.MerchantAfterSaleGoodsItem;
import com.bellaza.ole.merchant.model.MerchantAfterSaleGoodsResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.merchant.model.RefundItem;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.utils.lgimagecompressor.CompressServiceParam;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressor;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressorIntentService;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtools.view.dialog.RxDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MerchantApplyAfterSaleActivity extends BaseActivity {

    /**
     * Posted on the default EventBus as a plain String after a successful submit, so subscribers
     * match on this exact value.
     */
    public static final String MERCHANT_APPLY_AFTER_SALES_SUCCESS = "merchant_apply_after_sales_success";

    //Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * Shows the refund-breakdown text assembled in getAfterSaleGoods and getAfterSaleAmount.
     */
    @BindView(R.id.tx_tk_info)
    TextView tx_tk_info;
    /**
     * Shows the server's total return amount.
     */
    @BindView(R.id.tx_tk)
    TextView tx_tk;
    /**
     * Shows the server's total freight amount.
     */
    @BindView(R.id.tx_yf)
    TextView tx_yf;
    @BindView(R.id.rl_yf)
    RelativeLayout rl_yf;
    /**
     * Its text doubles as state: switchButton treats the placeholder "选择申请原因" as "no reason
     * chosen".
     */
    @BindView(R.id.tx_reason)
    TextView tx_reason;
    @BindView(R.id.rl_reason)
    RelativeLayout rl_reason;
    @BindView(R.id.tx_pic_num)
    TextView tx_pic_num;
    @BindView(R.id.edit_desc)
    EditText edit_desc;
    /**
     * Reflects whether every row checkbox is checked. It is set by select-all, by each row toggle
     * and once after the rows are built.
     */
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.cb_TKTH)
    CheckBox cb_TKTH;
    @BindView(R.id.cb_TK)
    CheckBox cb_TK;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.kf_layout)
    RelativeLayout kf_layout;
    @BindView(R.id.rl_cb_all)
    RelativeLayout rl_cb_all;
    /**
     * Holds one inflated row per returnable item. Its children are read by index in several
     * places, so rows must stay in the order initProductView added them.
     */
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;

    /**
     * Deserialized from the "data" extra. Its id keys every server request, and its product beans
     * are the ones flipped by select-all.
     */
    private MerchantOrderInfo merchantOrderInfo;
    private int position;
    /**
     * Adapter over the shared pics list. Its getPics and getItemCount feed submit, preview and the
     * photo counter.
     */
    private PicAdapter picAdapter;

    /**
     * Sent to the server as "REFUND" when 1 and "RETURN_GOODS" otherwise.
     */
    private int type; //售后类型 0：退货退款；1：仅退款

    /**
     * Replaced on each non-empty reason load and handed to a new ReasonSelectAdapter every time
     * the reason dialog opens.
     */
    private List<AfterSaleReasonInfo> reasonList;
    /**
     * Set when the reason dialog closes and cleared when a new reason list loads. applyAfterSale
     * reads its text.
     */
    private AfterSaleReasonInfo currentReason;
    /**
     * Mirrors the description box. applyAfterSale reads edit_desc directly rather than this field.
     */
    private String desc;
    private UploadPhotoHelper mUploadPhotoHelper;

    /**
     * Registered from initListener and unregistered in onDestroy.
     */
    private CompressingReciver reciver;
    /**
     * Recomputed only by switchButton (and set false in getReason). The submit click does nothing
     * while it is false.
     */
    private boolean canApply=false;
    /**
     * The default of 12 pairs with the default type of 0, so the first getReason call fetches
     * return-and-refund reasons.
     */
    private int reasonType=12; //申请原因标签类型，11：退款，12：退货

    /**
     * Backing list shared with picAdapter. The entry with id -1 is the "add" tile. Uploaded photos
     * are inserted at index 0, so that tile always stays last.
     */
    private List<ImageBean> pics=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_apply_after_sale_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any @BindView field is touched by the calls below.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        title_name_tv.setText("申请售后");
        // Precondition: callers put a MerchantOrderInfo under "data". Later requests call getId on
        // it.
        merchantOrderInfo = (MerchantOrderInfo) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);

        // Zero placeholders until getAfterSaleGoods answers.
        tx_tk.setText("¥0.00");
        tx_yf.setText("¥0.00");
        tx_tk_info.setText("¥0.00");

        mUploadPhotoHelper = new UploadPhotoHelper(this);
        // At this point the product list is empty, so switchButton leaves canApply false and the
        // submit button grey.
        switchType();
        switchButton();
        initListener();
        // Runs asynchronously. The product rows only exist once its success callback runs
        // initProductView.
        getAfterSaleGoods();
        initPicView();
        // Fetches reasons for the default reasonType 12.
        getReason();

    }

    private void initPicView(){
        // Resets to a single add-tile entry (id -1). The grid shows four tiles per row.
        pics.clear();
        ImageBean imageBean=new ImageBean();
        imageBean.setId(-1);
        pics.add(imageBean);
        recycler_pic.setLayoutManager(new GridLayoutManager(this,4));
        picAdapter=new PicAdapter(this,pics);
        picAdapter.setCallBack(new PicAdapter.PicCallBack() {
            @Override
            public void addPic() {
                // Ten entries means nine photos plus the add tile, so no further picking is
                // started.
                if(pics.size()==10){
                    return;
                }
                // Camera and album results come back through onActivityResult with
                // UploadPhotoHelper's request codes.
                mUploadPhotoHelper.getPermission();
            }

            @Override
            public void deletePic(int position) {
                // Recomputes the counter from the adapter, minus one for the add tile. For
                // example, four items give "3/9张".
                tx_pic_num.setText((picAdapter.getItemCount()-1)+"/9张");
            }

            @Override
            public void viewPic(int position) {
                previewPhotos(position);
            }
        });
        recycler_pic.setHasFixedSize(true);
        recycler_pic.setAdapter(picAdapter);
    }

    private void initListener() {
        //跳转客服
        kf_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
            }
        });

        registerCompressingReciver();

        // Switching to return-and-refund sets reasonType to 12 and reloads reasons. A non-empty
        // result clears the chosen reason, so the user must pick again.
        cb_TKTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type=0;
                reasonType=12;
                switchType();
                getReason();
            }
        });
        cb_TK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // switchType reads only type, so setting reasonType after it does not change the
                // checkbox result. getReason then loads the refund-only list (11).
                type=1;
                switchType();
                reasonType=11;
                getReason();
            }
        });

        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canApply){
                    return;
                }
                // Photo URLs are joined with commas and the trailing comma is cut. Two URLs "a"
                // and "b" give "a,b", and no URLs give "".
                String urlStr="";
                List<ImageBean> beans=picAdapter.getPics();
                StringBuilder sb=new StringBuilder();
                for(ImageBean bean:beans){
                    // Entries with an empty URL are left out of the joined string.
                    if(!TextUtils.isEmpty(bean.getImageUrl())) {
                        sb.append(bean.getImageUrl());
                        sb.append(",");
                    }
                }
                urlStr=sb.toString();
                if(!TextUtils.isEmpty(urlStr))
                    urlStr=urlStr.substring(0,urlStr.length()-1);

                int count=ll_product_list.getChildCount();
                List<RefundItem> list=new ArrayList<>();
                for(int i=0;i<count;i++) {
                    View itemView = ll_product_list.getChildAt(i);
                    CheckBox checkBox = itemView.findViewById(R.id.cb_check);
                    TextView tx_select_count = itemView.findViewById(R.id.tx_select_count);
                    int productCount = 0;
                    // An empty count text counts as zero, so Integer.valueOf never sees "".
                    if(StringUtils.isEmpty(tx_select_count.getText().toString())){
                        productCount=0;
                    }else {
                        productCount=Integer.valueOf(tx_select_count.getText().toString());
                    }
                    // Only rows that are checked and have a count above zero become RefundItems. A
                    // checked row stepped down to 0 is left out.
                    if(checkBox.isChecked()&&productCount>0){
                        RefundItem item=new RefundItem();
                        item.setQuantity(productCount);
                        // Row i gets its SPU code from the tag set in initProductView, so it
                        // matches the server's goods list the rows were built from.
                        item.setSpuCode((String) itemView.findViewById(R.id.tx_apply_amount).getTag());
                        list.add(item);
                    }
                }
                // Submits with isAllRefund fixed at 1, together with the joined photo URLs and the
                // selected items.
                applyAfterSale(1,urlStr,list);
            }
        });

        //全选
        rl_cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the opposite of cb_all's current state. For example, if cb_all
                // is checked, every row and product bean is unchecked.
                boolean isSelectAll=cb_all.isChecked();

                // Flips the order's product beans. The rows themselves are updated separately
                // below, through their checkboxes.
                for (MerchantOrderInfo.ProductsBean bean:merchantOrderInfo.getProducts()){
                    bean.setChecked(!isSelectAll);
                }

                int count=ll_product_list.getChildCount();
                    for (int i=0;i<count;i++) {
                        View itemView = ll_product_list.getChildAt(i);
                        CheckBox checkBox = itemView.findViewById(R.id.cb_check);
                        checkBox.setChecked(!isSelectAll);
                    }

                cb_all.setChecked(!isSelectAll);
                // Both refreshes read the row checkboxes just set above.
                switchButton();
                getAfterSaleAmount();
            }
        });

        //选择原因
        rl_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog and adapter are built on every click, so each opening starts from
                // the current reasonList.
                final RxDialog dialog = new RxDialog(MerchantApplyAfterSaleActivity.this, 0.0f, Gravity.BOTTOM);
                View view1 = LayoutInflater.from(MerchantApplyAfterSaleActivity.this).inflate(R.layout.dialog_select_reason_layout, null);
                ViewGroup.LayoutParams params =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                view1.setLayoutParams(params);
                dialog.setContentView(view1);
                dialog.setFullScreenWidth();

                RelativeLayout rl_close=view1.findViewById(R.id.rl_close);
                rl_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });
                RecyclerView recyclerView=view1.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(MerchantApplyAfterSaleActivity.this));
                final ReasonSelectAdapter adapter=new ReasonSelectAdapter(MerchantApplyAfterSaleActivity.this,reasonList);
                // Picking a reason only dismisses the dialog. The selection is read in the dismiss
                // listener below.
                adapter.setSelectCallBack(new ReasonSelectAdapter.selectCallBack() {
                    @Override
                    public void onSelected() {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                // Every dismissal path (close button, selection or any other) ends here. A null
                // selection puts the placeholder back, which switchButton treats as "no reason".
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        currentReason=adapter.getSelectPosition();
                        if(currentReason==null){
                            // The label must be set before switchButton, because switchButton
                            // decides canApply from this text.
                            tx_reason.setText("选择申请原因");
                            switchButton();
                        }else {
                            tx_reason.setText(currentReason.getReason());
                            switchButton();
                        }

                    }
                });
                dialog.show();
            }
        });

        //描述说明
        edit_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                desc=s.toString();
            }
        });

    }

    private void initProductView(final List<AfterSaleGoods> products){
        // Clears earlier rows so a reload never duplicates items.
        ll_product_list.removeAllViews();
        // Stays true only if every item arrives already checked. An empty list leaves it true.
        boolean allChecked=true;

            for(int i=0;i<products.size();i++) {
                final int index=i;
                final AfterSaleGoods bean=products.get(i);
                View convertView = LayoutInflater.from(this).inflate(R.layout.merchant_order_product_apply_list_layout, null, false);
                final CheckBox cb_check = convertView.findViewById(R.id.cb_check);
                ImageView im_product = convertView.findViewById(R.id.im_product);
                TextView tx_product_name = convertView.findViewById(R.id.tx_product_name);
                TextView tx_stock = convertView.findViewById(R.id.tx_stock);
                TextView tx_apply_amount = convertView.findViewById(R.id.tx_apply_amount);
                TextView tx_price = convertView.findViewById(R.id.tx_price);
                TextView tx_total_count=convertView.findViewById(R.id.tx_total_count);
                ImageView im_add = convertView.findViewById(R.id.im_add);
                ImageView im_min = convertView.findViewById(R.id.im_min);
                final TextView tx_select_count = convertView.findViewById(R.id.tx_select_count);
                RelativeLayout rl_box=convertView.findViewById(R.id.rl_box);

                LoadImageUtil.getInstance().loadImage(im_product, bean.getImageUrl(), R.drawable.bg_default, null);
                tx_product_name.setText(bean.getName());
                tx_total_count.setText("x"+bean.getQuantity());
                // Each row starts with the full returnable quantity selected, matching
                // setSelectCount below.
                tx_select_count.setText(bean.getQuantity()+"");
                // Formats the price to two decimals. For example, a price of 12.5 shows "¥12.50".
                tx_price.setText("¥"+new DecimalFormat("0.00").format(Float.valueOf(bean.getExcutePrice())));
                tx_apply_amount.setText("¥"+bean.getReturnAmount());
                // The SPU code is stored on this view's tag. Submit, amount requests and amount
                // updates all read it from here.
                tx_apply_amount.setTag(bean.getSpuCode());
                tx_stock.setText("可申请数量为" + bean.getQuantity() + "件");

                im_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String count = tx_select_count.getText().toString();
                        // Parses the displayed count. Clicks at the maximum are ignored; for
                        // example, with quantity 3 and count 3, pressing plus does nothing.
                        int selectCount = Integer.valueOf(count);
                        Integer total = Integer.valueOf(bean.getQuantity());
                        if (selectCount == total) {
                            return;
                        }
                        selectCount += 1;
                        tx_select_count.setText(selectCount + "");
                        // Mirrors the count into the goods model. The request builders read the
                        // row text, not this value.
                        products.get(index).setSelectCount(selectCount);

                        // The button state and the server amount are both recomputed after every
                        // step.
                        switchButton();
                        getAfterSaleAmount();
                    }
                });
                im_min.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String count = tx_select_count.getText().toString();
                        int selectCount = Integer.valueOf(count);
                        // Zero is the floor. A checked row at 0 is then skipped by the submit and
                        // amount requests.
                        if (selectCount == 0) {
                            return;
                        }
                        selectCount -= 1;
                        tx_select_count.setText(selectCount + "");
                        products.get(index).setSelectCount(selectCount);

                        switchButton();
                        getAfterSaleAmount();
                    }
                });
                // Keeps the model's selected count equal to the initial row text set above.
                bean.setSelectCount(bean.getQuantity());
                if (bean.isChecked()) {
                    cb_check.setChecked(true);
                } else {
                    cb_check.setChecked(false);
                    allChecked=false;
                }

                rl_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the row checkbox from any tap on the row box and copies the new
                        // state into the goods model.
                        cb_check.setChecked(!cb_check.isChecked());
                        products.get(index).setChecked(cb_check.isChecked());

                        int childCount=ll_product_list.getChildCount();
                        int checkNum=0;

                        for(int j=0;j<childCount;j++){
                            if(((CheckBox) ll_product_list.getChildAt(j).findViewById(R.id.cb_check)).isChecked()){
                                checkNum++;
                            }
                        }
                        // cb_all is checked only when every row is checked. The count uses the
                        // row checkboxes, which select-all also updates.
                        if(checkNum==childCount){
                            cb_all.setChecked(true);
                        }else {
                            cb_all.setChecked(false);
                        }
                        switchButton();
                        getAfterSaleAmount();
                    }
                });

                ll_product_list.addView(convertView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            // The select-all box starts checked only when every row starts checked.
            cb_all.setChecked(allChecked);

    }

    //获取退货原因列表
    private void getReason(){
        // Uses reasonType as it is at call time, so the type listeners set it before calling.
        ServiceManger.getInstance().getCrvAfterSalesReason(reasonType,new BaseRequestCallback<List<AfterSaleReasonInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<AfterSaleReasonInfo> afterSaleReasonInfos) {
                // A null or empty reply leaves the previous list, label and chosen reason
                // untouched.
                if(afterSaleReasonInfos!=null&&afterSaleReasonInfos.size()>0){
                    // The Gson round trip builds new AfterSaleReasonInfo objects instead of
                    // keeping the callback's list.
                    reasonList=new Gson().fromJson(new Gson().toJson(afterSaleReasonInfos),new TypeToken<List<AfterSaleReasonInfo>>(){}.getType());
                    tx_reason.setText("选择申请原因");
                    // Dropping the old reason goes with resetting the label. After this,
                    // switchButton leaves canApply false.
                    currentReason=null;
                    canApply=false;
                    switchButton();
                }
            }

            @Override
            public void onEnd() {
                // Closes the BaseActivity loading dialog on both completion and failure.
                mDialog.dissmissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String error) {
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * 改变退货或退款点击效果
     */
    private void switchType(){
        // Keeps the two type checkboxes mutually exclusive. Any type other than 0 is shown as
        // refund-only.
        if(type==0){
            cb_TKTH.setChecked(true);
            cb_TK.setChecked(false);
        }else {
            cb_TKTH.setChecked(false);
            cb_TK.setChecked(true);
        }
    }


    /**
     * 切换提交按钮样式
     */
    public void switchButton() {
        // Enabled means at least one checked row has a non-zero count and a reason label other
        // than the placeholder. For example, one checked row at count 0 plus one unchecked row
        // gives false.
        boolean isBtnEnable = false;

        int count = ll_product_list.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = ll_product_list.getChildAt(i);
            CheckBox checkBox = itemView.findViewById(R.id.cb_check);
            TextView tx_select_count = itemView.findViewById(R.id.tx_select_count);
            int productCount = 0;
            if(StringUtils.isEmpty(tx_select_count.getText().toString())){
                productCount=0;
            }else {
                productCount=Integer.valueOf(tx_select_count.getText().toString());
            }
            if (checkBox.isChecked()&&productCount!=0) {
                isBtnEnable = true;
                break;
            }
        }

        if (isBtnEnable) {
            canApply=true;
            // The reason check compares against the same placeholder text set in getReason and the
            // dialog's dismiss listener. Those strings must stay identical.
            if("选择申请原因".equals(tx_reason.getText().toString())){
                canApply=false;
            }else {
                canApply=true;
            }
        } else {
            canApply=false;
        }
        // The background is the only visual cue; the submit click checks canApply itself.
        if(canApply){
            submit.setBackgroundResource(R.drawable.bg_910_shape);
        }else {
            submit.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }

    }

    private void uploadImage(List<File> files) {
        ServiceManger.getInstance().uploadPicToCrv(files, new BaseRequestCallback<ImageResultBean>() {
            @Override
            public void onSuccess(ImageResultBean imageResultBean) {
                // Only a result with a non-empty path is added to the grid; anything else shows an
                // upload-failed toast.
                if (imageResultBean != null && !TextUtils.isEmpty(imageResultBean.getPath())) {
                    ImageBean bean=new ImageBean();
                    bean.setId((int) imageResultBean.getId());
                    bean.setImageUrl(imageResultBean.getPath());
                    // Inserting at index 0 keeps the add tile last and the newest photo first.
                    pics.add(0,bean);
                    picAdapter.notifyDataSetChanged();
                    // Same counter rule as deletePic: item count minus the add tile.
                    tx_pic_num.setText((picAdapter.getItemCount()-1)+"/9张");
                } else {
                    ToastUtil.showToast("图片上传失败！");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Toast.makeText(MerchantApplyAfterSaleActivity.this,"上传图片失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取售后金额
    private void getAfterSaleAmount(){
        // Builds the item list by the same rules as the submit handler, so the quoted amount
        // matches what would be submitted.
        MerchantAfterSaleAmountRequest request=new MerchantAfterSaleAmountRequest();
        int count = ll_product_list.getChildCount();
        List<RefundItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View itemView = ll_product_list.getChildAt(i);
            CheckBox checkBox = itemView.findViewById(R.id.cb_check);
            TextView tx_select_count = itemView.findViewById(R.id.tx_select_count);
            int productCount = 0;
            if (StringUtils.isEmpty(tx_select_count.getText().toString())) {
                productCount = 0;
            } else {
                productCount = Integer.valueOf(tx_select_count.getText().toString());
            }
            if (checkBox.isChecked() && productCount > 0) {
                RefundItem item = new RefundItem();
                item.setQuantity(productCount);
                // Same as on submit: row i takes its SPU code from the tag set in
                // initProductView, so it matches the goods list the rows were built from.
                item.setSpuCode((String) itemView.findViewById(R.id.tx_apply_amount).getTag());
                list.add(item);
            }
        }
        // The request is keyed by the order id and sent as a JSON string body.
        request.setOrderId(merchantOrderInfo.getId());
        request.setRefundItems(list);
        ServiceManger.getInstance().getAfterSaleAmount(new Gson().toJson(request), new BaseRequestCallback<MerchantAfterSaleAmountResponseData>() {
            @Override
            public void onSuccess(MerchantAfterSaleAmountResponseData data) {
                // Totals are updated only on stateCode 0 with data present. Otherwise they are
                // reset to zero below.
                if(data.getStateCode()==0&&data.getData()!=null){
                    tx_tk.setText("¥"+data.getData().getTotalReturnAmount());
                    tx_yf.setText("¥"+data.getData().getTotalFreightAmount());

                    List<MerchantAfterSaleGoodsItem> goodsList=data.getData().getGoodsList();
                    // Reuses the row count taken before the request and matches each row's tag to
                    // a returned item's code.
                    for (int i = 0; i < count; i++) {
                        View itemView = ll_product_list.getChildAt(i);
                        TextView tx_apply_amount=itemView.findViewById(R.id.tx_apply_amount);
                        String code=(String) tx_apply_amount.getTag();

                        if(goodsList!=null&&goodsList.size()>0){
                            for(MerchantAfterSaleGoodsItem item:goodsList){
                                if(code.equals(item.getItemCode())){
                                    double price=item.getReturnAmount();
                                    // Formats the per-row amount to two decimals. For example,
                                    // 15.5 shows "¥15.50". Rows with no matching code keep their
                                    // old text.
                                    tx_apply_amount.setText("¥"+new DecimalFormat("0.00").format(price));
                                }
                            }
                        }else {
                            // When the reply lists no goods, every row shows "¥0.0".
                            tx_apply_amount.setText("¥0.0");
                        }
                    }

                    // Each non-zero part is appended with a trailing "，". The last character is
                    // then cut and "）" added. For example, non-zero gift-card and cash amounts
                    // give "（礼品卡退款：…元，现金退款：…元）". If all parts are zero, the cut removes the "（"
                    // and only "）" is shown.
                    StringBuffer sb=new StringBuffer();
                    sb.append("（");
                    // Converting through String.valueOf then Float.valueOf turns the value into a
                    // float for the zero test.
                    if((Float.valueOf(String.valueOf(data.getData().getTotalGiftCardAmount()))!=0)){
                        sb.append("礼品卡退款："+String.valueOf(data.getData().getTotalGiftCardAmount())+"元，");
                    }
                    if((Float.valueOf(String.valueOf(data.getData().getTotalPickCouponAmount())))!=0){
                        sb.append("提货券退款："+String.valueOf(data.getData().getTotalPickCouponAmount())+"元，");
                    }
                    if((Float.valueOf(String.valueOf(data.getData().getTotalCashAmount())))!=0){
                        sb.append("现金退款："+String.valueOf(data.getData().getTotalCashAmount())+"元，");
                    }
                    if(Float.valueOf(String.valueOf(data.getData().getSaleReturnPoints()))!=0){
                        sb.append("退积分："+String.valueOf(data.getData().getSaleReturnPoints())+"积分，");
                    }
                    String msg=sb.toString().substring(0,sb.toString().length()-1);
                    tx_tk_info.setText(msg+"）");
                }else {
                    // Only the totals are reset here; the breakdown and per-row amounts keep their
                    // previous text.
                    tx_tk.setText("¥0.00");
                    tx_yf.setText("¥0.00");
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Toast.makeText(MerchantApplyAfterSaleActivity.this,error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    //获取售后商品信息
    private void getAfterSaleGoods() {
        // The only caller of initProductView, so rows appear only after this request succeeds.
        ServiceManger.getInstance().getAfterSaleGoods(merchantOrderInfo.getId(), new BaseRequestCallback<MerchantAfterSaleGoodsResponseData>() {
            @Override
            public void onSuccess(MerchantAfterSaleGoodsResponseData data) {
                if(data.getStateCode()==0&&data.getData()!=null){
                    tx_tk.setText("¥"+data.getData().getTotalReturnAmount());
                    tx_yf.setText("¥"+data.getData().getTotalFreightAmount());

                    // Builds the breakdown by the same rules as getAfterSaleAmount, including the
                    // trailing-separator cut.
                    StringBuffer sb=new StringBuffer();
                    sb.append("（");
                    if((Float.valueOf(String.valueOf(data.getData().getTotalGiftCardAmount()))!=0)){
                        sb.append("礼品卡退款："+String.valueOf(data.getData().getTotalGiftCardAmount())+"元，");
                    }
                    if((Float.valueOf(String.valueOf(data.getData().getTotalPickCouponAmount())))!=0){
                        sb.append("提货券退款："+String.valueOf(data.getData().getTotalPickCouponAmount())+"元，");
                    }
                    if((Float.valueOf(String.valueOf(data.getData().getTotalCashAmount())))!=0){
                        sb.append("现金退款："+String.valueOf(data.getData().getTotalCashAmount())+"元，");
                    }
                    if(Float.valueOf(String.valueOf(data.getData().getSaleReturnPoints()))!=0){
                        sb.append("退积分："+String.valueOf(data.getData().getSaleReturnPoints())+"积分，");
                    }
                    String msg=sb.toString().substring(0,sb.toString().length()-1);
                    tx_tk_info.setText(msg+"）");

                    List<AfterSaleGoods> products=data.getData().getGoods();
                    // Rows are built after the totals are shown. Any later selection change goes
                    // through getAfterSaleAmount.
                    initProductView(products);
                }else {
                    Toast.makeText(MerchantApplyAfterSaleActivity.this,"获取退货商品信息失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Toast.makeText(MerchantApplyAfterSaleActivity.this,error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results both go to compression. The upload itself happens later, when
        // CompressingReciver gets the finished broadcast.
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            //拍照路径
            File file = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
            //压缩
            compressImages(this, file);

        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            //相册路径
            if (data != null) {
                File file = null;
                Uri uri = data.getData();
                // The album Uri is converted to a File before compression. A null File is ignored
                // by compressImages.
                file = FileUtils.uri2File(uri, this);
                compressImages(this, file);
            }

        }
        // Every other request code, including the preview's 1003, is handled only by the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressImages(Context context, final File file) {
        // A missing file simply ends the flow with no toast.
        if (file == null)
            return;
        CompressServiceParam param = new CompressServiceParam();
        int PIC_WIDTH = 1080;
        int PIC_HEIGHT = 1920;
        //图片压缩为高：1920，宽：1080
        param.setOutHeight(PIC_HEIGHT);
        param.setOutWidth(PIC_WIDTH);
        // Passed through to the compressor as its size limit.
        int maxFileSize = 1204;
        param.setMaxFileSize(maxFileSize);
        param.setSrcImageUri(file.getAbsolutePath());
        // Runs as an IntentService. The result comes back as a broadcast, not as a return value.
        LGImgCompressorIntentService.startActionCompress(context, param);
    }

    private void registerCompressingReciver() {
        reciver = new CompressingReciver();
        // This action string must match the one the compressor broadcasts, or no result is ever
        // received.
        IntentFilter filter = new IntentFilter("gui.com.lgimagecompressor.message.broadcast");//可以考虑将字符串提出出去。
        // On Android 13 and later the receiver is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(reciver, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(reciver, filter);
        }
    }

    /**
     * 压缩的结果接收器
     */
    private class CompressingReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing flag reads as -1 and is ignored. Flag 0 (in progress) does nothing, and
            // flag 1 (done) triggers the upload.
            int flag = intent.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);
            if (flag == 0) {//压缩结果集提醒：正在压缩
            } else if (flag == 1) {//压缩结果集提醒：压缩完成
                ArrayList<LGImgCompressor.CompressResult> list = (ArrayList<LGImgCompressor.CompressResult>) intent.getSerializableExtra("gui.com.lgimagecompressor.message.result");
                List<File> resultFiles = new ArrayList<>();
                for (LGImgCompressor.CompressResult result : list) {
                    // Only results with status 0 are uploaded; the others are dropped without a
                    // message.
                    if (result.getStatus() == 0) {
                        File file = new File(result.getOutPath());
                        resultFiles.add(file);
                    }
                }
                //上传图片
                uploadImage(resultFiles);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initListener has registered the receiver.
        if (reciver != null) {
            unregisterReceiver(reciver);
        }
    }

    //提交售后申请
    private void applyAfterSale(int isAllRefund,String questionPic,List<RefundItem> list){
        ApplyAfterSalesRequest request=new ApplyAfterSalesRequest();
        request.setOrderId(merchantOrderInfo.getId());
        // When canApply is true, the label differs from the placeholder. The label only leaves the
        // placeholder when currentReason is set, so this is non-null on the submit path.
        request.setReason(currentReason.getReason());
        // The description is read from the box and trimmed at submit time.
        request.setQuestionDescription(edit_desc.getText().toString().trim());
        request.setIsAllRefund(isAllRefund);
        request.setType(type==1?"REFUND":"RETURN_GOODS");
        request.setQuestionPic(questionPic);
        request.setRefundItems(list);
        String req=new Gson().toJson(request);
        ServiceManger.getInstance().applyAfterSale(req, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if(data.getStateCode()==0){
                    Toast.makeText(MerchantApplyAfterSaleActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    // Subscribers are notified before finish closes the screen. A non-zero
                    // stateCode keeps the screen open with the server message.
                    EventBus.getDefault().post(MERCHANT_APPLY_AFTER_SALES_SUCCESS);
                    finish();
                }else {
                    Toast.makeText(MerchantApplyAfterSaleActivity.this,"提交失败:"+data.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Toast.makeText(MerchantApplyAfterSaleActivity.this,"提交失败:"+error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 预览图片
     */
    private void previewPhotos(int position) {
        // Add-tile entries (id -1) are skipped. Because the add tile is always last, a photo's
        // adapter position equals its index in items.
        List<ImageBean> list=picAdapter.getPics();
        ArrayList<ImageItem> items = new ArrayList<>();
        for(ImageBean bean:list){
            if(bean.getId()!=-1){
                ImageItem item=new ImageItem();
                item.path=bean.getImageUrl();
                items.add(item);
            }
        }
        Intent intent = new Intent(this, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", items);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_edit_mode", false);
        intent.putExtra("is_from_net", true);
        // Request code 1003 matches neither upload branch in onActivityResult.
        startActivityForResult(intent, 1003);
    }
}
