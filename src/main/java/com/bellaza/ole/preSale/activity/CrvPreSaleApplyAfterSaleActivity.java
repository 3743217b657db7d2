/*
 * Lets the user file a refund or return-goods request against a pre-sale order passed in the
 * launching intent. onCreate asks the server for the order's returnable goods and for the reasons
 * that match the current type, and builds one row view per good inside ll_product_list. Row check
 * state, chosen count and SPU code (kept as the tag of tx_apply_amount) live only in those views,
 * so switchButton, getAfterSaleAmount and the submit handler each rescan the rows to read them.
 * Pictures go from the add slot to the permission helper, onActivityResult, the compression
 * service, its broadcast receiver, the upload call, and finally into pics at index 0. A successful
 * submit posts an EventBus string and finishes the screen one second later.
 */
package com.bellaza.ole.preSale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.bellaza.ole.merchant.adapter.ReasonSelectAdapter;
import com.bellaza.ole.merchant.model.AfterSaleGoods;
import com.bellaza.ole.merchant.model.AfterSaleReasonInfo;
import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.preSale.adapter.PreSalePicAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleAmountRequest;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleAmountResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleGoodsItem;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleGoodsResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleApplyAfterSalesRequest;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.preSale.model.RefundItem;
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

/**
 * 预售商物申请售后
 */
public class CrvPreSaleApplyAfterSaleActivity extends BaseActivity {

    /**
     * Order read from the "data" extra; its id keys the goods, amount and submit requests.
     */
    private CrvPreSaleOrderInfo crvPreSaleOrderInfo;
    private int position;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.rl_cb_all)
    RelativeLayout rl_cb_all;
    @BindView(R.id.cb_TKTH)
    CheckBox cb_TKTH;
    @BindView(R.id.cb_TK)
    CheckBox cb_TK;
    @BindView(R.id.tx_reason)
    TextView tx_reason;
    @BindView(R.id.rl_reason)
    RelativeLayout rl_reason;
    @BindView(R.id.edit_desc)
    EditText edit_desc;
    @BindView(R.id.tx_pic_num)
    TextView tx_pic_num;
    @BindView(R.id.tx_tk)
    TextView tx_tk;
    @BindView(R.id.tx_yf)
    TextView tx_yf;
    @BindView(R.id.rl_yf)
    RelativeLayout rl_yf;
    @BindView(R.id.kf_layout)
    RelativeLayout kf_layout;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    private PreSalePicAdapter picAdapter;
    /**
     * Shared with picAdapter. initPicView seeds it with one id -1 entry that previewPhotos skips
     * and the count label subtracts; uploads go in at index 0, so that entry stays last.
     */
    private List<ImageBean> pics = new ArrayList<>();
    /**
     * Set when the reason dialog is dismissed and cleared when a new reason list loads;
     * applyAfterSale dereferences it, so submit must stay gated until a reason is shown.
     */
    private AfterSaleReasonInfo currentReason;
    /**
     * Mirrors edit_desc through the text watcher; applyAfterSale reads the EditText itself rather
     * than this field.
     */
    private String desc;
    private UploadPhotoHelper mUploadPhotoHelper;
    /**
     * Replaced on each non-empty reason load by a fresh Gson round-trip copy of the server list,
     * and handed to every new reason dialog.
     */
    private List<AfterSaleReasonInfo> reasonList;
    /**
     * Computed by switchButton and cleared by getReason; the submit click returns early while it
     * is false.
     */
    private boolean canApply = false;
    /**
     * 0 means return goods and 1 means refund; applyAfterSale maps it to "RETURN_GOODS" or
     * "REFUND". Defaults to 0.
     */
    private int type;
    // 退货类型  14，退款类型 13
    private int reasonType = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        title_name_tv.setText("申请售后");

        crvPreSaleOrderInfo = (CrvPreSaleOrderInfo) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);

        // Totals show zero until the goods or amount replies fill them in.
        tx_tk.setText("¥0.00");
        tx_yf.setText("¥0.00");


        mUploadPhotoHelper = new UploadPhotoHelper(this);
        // With type still 0 this checks the return-goods option.
        switchType();
        // No rows exist yet, so this leaves canApply false and the submit background grey.
        switchButton();
        // Also registers the compression broadcast receiver that onDestroy unregisters.
        initListener();
        // 获取售后商品
        getAfterSaleGoods();

        initPicView();
        // 获取原因
        getReason();
    }

    /**
     * Resets the picture list to the single id -1 slot and wires the adapter callbacks that add,
     * delete and preview pictures.
     */
    private void initPicView() {
        pics.clear();
        ImageBean imageBean = new ImageBean();
        imageBean.setId(-1);
        pics.add(imageBean);
        recycler_pic.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new PreSalePicAdapter(this, pics);
        picAdapter.setCallBack(new PreSalePicAdapter.PicCallBack() {
            @Override
            public void addPic() {
                // Ten entries means nine pictures plus the id -1 slot, matching the "/9张" cap in
                // the label.
                if (pics.size() == 10) {
                    return;
                }
                mUploadPhotoHelper.getPermission();
            }

            @Override
            public void deletePic(int position) {
                // Only the label is refreshed here; the count is the adapter's item count minus
                // the slot, e.g. 4 items show "3/9张".
                tx_pic_num.setText((picAdapter.getItemCount() - 1) + "/9张");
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

        kf_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service area opens MessageActivity.
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
            }
        });

        registerCompressingReciver();

        cb_TKTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching type also switches the reason category and reloads reasons; a
                // non-empty reply clears the chosen reason and disables submit.
                type = 0;
                reasonType = 14;
                switchType();
                getReason();
            }
        });

        cb_TK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                // switchType reads only type, so setting reasonType after it makes no difference.
                switchType();
                reasonType = 13;
                getReason();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button always stays clickable; its background only shows the state, and this
                // flag is the real gate.
                if (!canApply) {
                    return;
                }
                // 处理图片
                List<ImageBean> pics = picAdapter.getPics();
                StringBuilder stringBuilder = new StringBuilder();
                // Entries with empty URLs are skipped; the rest are joined with commas.
                for (ImageBean picture : pics) {
                    if (!TextUtils.isEmpty(picture.getImageUrl())) {
                        stringBuilder.append(picture.getImageUrl());
                        stringBuilder.append(",");
                    }
                }
                String s = stringBuilder.toString();
                String questionPic = "";
                // Strips the trailing comma, e.g. "a,b," becomes "a,b"; with no URLs questionPic
                // stays empty.
                if (!TextUtils.isEmpty(s)) {
                    questionPic = s.substring(0, s.length() - 1);
                }

                // Same scan as getAfterSaleAmount: only checked rows with a count above zero
                // become refund items, keyed by the SPU code tagged on tx_apply_amount.
                int childCount = ll_product_list.getChildCount();
                List<RefundItem> refundItems = new ArrayList<>();
                for (int k = 0; k < childCount; k++) {
                    View productChild = ll_product_list.getChildAt(k);
                    CheckBox cb_check = productChild.findViewById(R.id.cb_check);
                    TextView tx_select_count = productChild.findViewById(R.id.tx_select_count);
                    int selectCount;
                    if (StringUtils.isEmpty(tx_select_count.getText().toString())) {
                        selectCount = 0;
                    } else {
                        // Counts are written by this class as plain integers; other text would
                        // make Integer.valueOf throw.
                        selectCount = Integer.valueOf(tx_select_count.getText().toString());
                    }
                    if (cb_check.isChecked()) {
                        if (selectCount > 0) {
                            RefundItem refundItem = new RefundItem();
                            refundItem.setQuantity(selectCount);
                            refundItem.setSpuCode((String) productChild.findViewById(R.id.tx_apply_amount).getTag());
                            refundItems.add(refundItem);
                        }
                    }
                }
                // 整单退货标记固定为 1
                applyAfterSale(1,questionPic,refundItems);
            }
        });

        // Toggles every row to the opposite of cb_all's current state, e.g. checked becomes all
        // unchecked, both on the order's product beans and on each row checkbox, then recomputes
        // submit state and re-fetches the refund amount.
        rl_cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cb_all.isChecked();
                for (CrvPreSaleOrderInfo.ProductsBean product : crvPreSaleOrderInfo.getProducts()) {
                    product.setChecked(!checked);
                }
                int childCount = ll_product_list.getChildCount();
                for (int k = 0; k < childCount; k++) {
                    View productChild = ll_product_list.getChildAt(k);
                    CheckBox cb_check = productChild.findViewById(R.id.cb_check);
                    cb_check.setChecked(!checked);
                }
                cb_all.setChecked(!checked);
                switchButton();
                // 获取退款金额
                getAfterSaleAmount();
            }
        });

        // Each tap builds a new bottom dialog with a fresh ReasonSelectAdapter over the current
        // reasonList.
        rl_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialog dialog = new RxDialog(CrvPreSaleApplyAfterSaleActivity.this, 0, Gravity.BOTTOM);
                View inflate = LayoutInflater.from(CrvPreSaleApplyAfterSaleActivity.this).inflate(R.layout.dialog_select_reason_layout, null);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inflate.setLayoutParams(layoutParams);
                dialog.setContentView(inflate);
                dialog.setFullScreenWidth();

                RelativeLayout rl_close = inflate.findViewById(R.id.rl_close);
                rl_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                RecyclerView recyclerView = inflate.findViewById(R.id.recycler);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CrvPreSaleApplyAfterSaleActivity.this);
                recyclerView.setLayoutManager(linearLayoutManager);
                final ReasonSelectAdapter reasonSelectAdapter = new ReasonSelectAdapter(CrvPreSaleApplyAfterSaleActivity.this, reasonList);
                // Choosing a reason only dismisses; the choice is read in the dismiss listener
                // below, so closing by any route applies the same logic.
                reasonSelectAdapter.setSelectCallBack(new ReasonSelectAdapter.selectCallBack() {
                    @Override
                    public void onSelected() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                recyclerView.setAdapter(reasonSelectAdapter);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 设置选择原因
                        currentReason = reasonSelectAdapter.getSelectPosition();
                        if (currentReason == null) {
                            tx_reason.setText("选择申请原因");
                            switchButton();
                        } else {
                            tx_reason.setText(currentReason.getReason());
                            switchButton();
                        }
                    }
                });
                dialog.show();
            }
        });

        edit_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps desc equal to the full text after every edit.
                desc = s.toString();
            }
        });
    }

    /**
     * Rebuilds all rows from the goods list. Each row starts at its full quantity, and its
     * checkbox follows the good's checked flag. cb_all ends checked only if every good was
     * checked; an empty list leaves it checked.
     */
    private void initProductView(final List<AfterSaleGoods> products) {
        ll_product_list.removeAllViews();
        boolean allChecked = true;
        for (int k = 0; k < products.size(); k++) {
            final AfterSaleGoods bean = products.get(k);
            // Row layout is inflated without a parent, and addView at the end of the loop supplies
            // the layout params.
            View productChild = LayoutInflater.from(CrvPreSaleApplyAfterSaleActivity.this).inflate(R.layout.merchant_order_product_apply_list_layout, null, false);
            final CheckBox cb_check = productChild.findViewById(R.id.cb_check);
            ImageView im_product = productChild.findViewById(R.id.im_product);
            TextView tx_product_name = productChild.findViewById(R.id.tx_product_name);
            TextView tx_stock = productChild.findViewById(R.id.tx_stock);
            TextView tx_apply_amount = productChild.findViewById(R.id.tx_apply_amount);
            TextView tx_price = productChild.findViewById(R.id.tx_price);
            TextView tx_total_count = productChild.findViewById(R.id.tx_total_count);
            ImageView im_add = productChild.findViewById(R.id.im_add);
            ImageView im_min = productChild.findViewById(R.id.im_min);
            final TextView tx_select_count = productChild.findViewById(R.id.tx_select_count);
            RelativeLayout rl_box = productChild.findViewById(R.id.rl_box);
            LoadImageUtil.getInstance().loadImage(im_product, bean.getImageUrl(), R.drawable.bg_default, null);
            tx_product_name.setText(bean.getName());
            tx_total_count.setText("x" + bean.getQuantity() + "");
            tx_select_count.setText(bean.getQuantity() + "");
            // The price string is parsed as a float and shown with two decimals, e.g. "12.5" gives
            // "¥12.50"; a non-numeric price would throw here.
            tx_price.setText("¥" + new DecimalFormat("0.00").format(Float.valueOf(bean.getExcutePrice())) + "");
            // The first per-row amount is the server's value as is; getAfterSaleAmount later
            // replaces it with a two-decimal value.
            tx_apply_amount.setText("¥" + bean.getReturnAmount());
            // The SPU code tag is the key that submit, the amount request and the amount reply
            // matching all use to identify this row.
            tx_apply_amount.setTag(bean.getSpuCode());
            tx_stock.setText("可申请数量为" + bean.getQuantity() + "件");

            // Captured copy of the loop index for the listeners.
            final int index = k;

            im_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = Integer.valueOf(tx_select_count.getText().toString());
                    // Upper bound is the good's quantity, e.g. quantity 3 stops the count at 3.
                    if (i == Integer.valueOf(bean.getQuantity()).intValue()) {
                        return;
                    }
                    tx_select_count.setText((i + 1) + "");
                    products.get(index).setSelectCount(i + 1);
                    switchButton();
                    // 获取退款金额
                    getAfterSaleAmount();
                }
            });

            im_min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = Integer.valueOf(tx_select_count.getText().toString());
                    // Lower bound is zero; a checked row at zero is left out of refund items and
                    // cannot enable submit on its own.
                    if (i == 0) {
                        return;
                    }
                    tx_select_count.setText((i - 1) + "");
                    products.get(index).setSelectCount(i - 1);
                    switchButton();
                    // 获取退款金额
                    getAfterSaleAmount();
                }
            });
            // 设置默认选择数量
            bean.setSelectCount(bean.getQuantity());
            // The checkbox state comes from the good's own checked flag, not from cb_all.
            if (bean.isChecked()) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
                allChecked = false;
            }
            final int rowIndex = k;
            rl_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After toggling this row, every row is recounted so cb_all is checked only
                    // when all rows are checked.
                    cb_check.setChecked(!cb_check.isChecked());
                    products.get(rowIndex).setChecked(cb_check.isChecked());
                    int childCount = ll_product_list.getChildCount();
                    int isCheckedNum = 0;
                    for (int k = 0; k < childCount; k++) {
                        if (((CheckBox) ll_product_list.getChildAt(k).findViewById(R.id.cb_check)).isChecked()) {
                            isCheckedNum++;
                        }
                    }
                    if (isCheckedNum == childCount) {
                        cb_all.setChecked(true);
                    } else {
                        cb_all.setChecked(false);
                    }
                    switchButton();
                    // 获取退款金额
                    getAfterSaleAmount();
                }
            });
            ll_product_list.addView(productChild, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        cb_all.setChecked(allChecked);
    }


    /**
     * Fetches reasons for the current reasonType. A non-empty reply replaces reasonList and resets
     * the reason label, currentReason and canApply. A null or empty reply leaves the previous list
     * and choice in place.
     */
    private void getReason() {
        ServiceManger.getInstance().getCrvPreSaleAfterSalesReason(reasonType, new BaseRequestCallback<List<AfterSaleReasonInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<AfterSaleReasonInfo> mybeans) {
                if (mybeans != null && mybeans.size() > 0) {
                    reasonList = (List<AfterSaleReasonInfo>) new Gson().fromJson(new Gson().toJson(mybeans),
                            new TypeToken<List<AfterSaleReasonInfo>>() {
                            }.getType());
                    tx_reason.setText("选择申请原因");
                    currentReason = null;
                    canApply = false;
                    switchButton();
                }
            }

            @Override
            public void onEnd() {
                // The inherited mDialog is dismissed both on end and on failure.
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String msg) {
                mDialog.dissmissDialog();
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Keeps the two type checkboxes exclusive; any type other than 0 is shown as refund.
     */
    private void switchType() {
        if (type == 0) {
            cb_TKTH.setChecked(true);
            cb_TK.setChecked(false);
        } else {
            cb_TKTH.setChecked(false);
            cb_TK.setChecked(true);
        }
    }
    /**
     * canApply becomes true only when some checked row has a non-zero count and tx_reason no
     * longer shows the placeholder. For example, one checked row at count 2 with a reason chosen
     * enables submit, while the same row at count 0 does not. The loop stops at the first
     * qualifying row.
     */
    public void switchButton() {
        int childCount = ll_product_list.getChildCount();
        boolean isAllPrice = false;
        for (int i = 0; i < childCount; i++) {
            View productChild = ll_product_list.getChildAt(i);
            CheckBox cb_check = productChild.findViewById(R.id.cb_check);
            TextView tx_select_count = productChild.findViewById(R.id.tx_select_count);
            int selectCount;
            if (StringUtils.isEmpty(tx_select_count.getText().toString())) {
                selectCount = 0;
            } else {
                selectCount = Integer.valueOf(tx_select_count.getText().toString());
            }
            if (cb_check.isChecked()) {
                if (selectCount != 0) {
                    isAllPrice =  true;
                    break;
                }
            }
        }
        if (isAllPrice) {
            // The placeholder string is compared literally, so it must match the text set in
            // getReason and the dismiss listener.
            if(!"选择申请原因".equals(tx_reason.getText().toString())) {
                canApply = true;
            } else {
                canApply = false;
            }
        } else {
            canApply = false;
        }
        // Only the background changes here; clicks are filtered by canApply in the submit handler.
        if (canApply) {
            submit.setBackgroundResource(R.drawable.bg_910_shape);
        } else {
            submit.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }
    }



    /**
     * Uploads the compressed files. A successful reply carries one result bean, which becomes one
     * picture inserted at index 0 ahead of the id -1 slot, and the count label is then refreshed.
     */
    private void uploadImage(List<File> file) {
        ServiceManger.getInstance().uploadPicToCrv(file, new BaseRequestCallback<ImageResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ImageResultBean bean) {
                // A reply with no path counts as a failure even though the call itself succeeded.
                if (bean == null || TextUtils.isEmpty(bean.getPath())) {
                    ToastUtil.showToast("图片上传失败！");
                } else {
                    ImageBean imageBean = new ImageBean();
                    // The server id is narrowed to int for ImageBean.
                    imageBean.setId((int) bean.getId());
                    imageBean.setImageUrl(bean.getPath());
                    pics.add(0, imageBean);
                    picAdapter.notifyDataSetChanged();
                    tx_pic_num.setText((picAdapter.getItemCount() - 1) + "/9张");

                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(CrvPreSaleApplyAfterSaleActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds refund items with the same rules as submit and asks the server for totals. The
     * request is sent even when no row qualifies, with an empty item list.
     */
    private void getAfterSaleAmount() {
        CrvPreSaleAfterSaleAmountRequest request = new CrvPreSaleAfterSaleAmountRequest();
        int childCount = ll_product_list.getChildCount();
        List<RefundItem> refundItems = new ArrayList<>();
        for (int k = 0; k < childCount; k++) {
            View productChild = ll_product_list.getChildAt(k);
            CheckBox cb_check = productChild.findViewById(R.id.cb_check);
            TextView tx_select_count = productChild.findViewById(R.id.tx_select_count);
            int selectCount;
            if (StringUtils.isEmpty(tx_select_count.getText().toString())) {
                selectCount = 0;
            } else {
                selectCount = Integer.valueOf(tx_select_count.getText().toString());
            }
            if (cb_check.isChecked()) {
                if (selectCount > 0) {
                    RefundItem refundItem = new RefundItem();
                    refundItem.setQuantity(selectCount);
                    refundItem.setSpuCode((String) productChild.findViewById(R.id.tx_apply_amount).getTag());
                    refundItems.add(refundItem);
                }
            }
        }
        request.setOrderId(crvPreSaleOrderInfo.getId());
        request.setRefundItems(refundItems);
        ServiceManger.getInstance().getCrvPreSaleAfterSaleAmount(new Gson().toJson(request), new BaseRequestCallback<CrvPreSaleAfterSaleAmountResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CrvPreSaleAfterSaleAmountResponseData data) {
                if (data.getStateCode() == 0 && data.getData() != null) {
                    tx_tk.setText("¥" + data.getData().getTotalReturnAmount());
                    tx_yf.setText("¥" + data.getData().getTotalFreightAmount());
                    List<CrvPreSaleAfterSaleGoodsItem> goodsList = data.getData().getGoodsList();
                    // Uses childCount captured when the request was built.
                    for (int i = 0; i < childCount; i++) {

                        View productChild = ll_product_list.getChildAt(i);
                        TextView tx_apply_amount = productChild.findViewById(R.id.tx_apply_amount);
                        String spuCode = (String) tx_apply_amount.getTag();
                        if (goodsList != null && goodsList.size() > 0) {
                            for (CrvPreSaleAfterSaleGoodsItem goodsItem : goodsList) {
                                // A row whose SPU code matches a returned item code gets that
                                // item's amount with two decimals; rows with no match keep their
                                // previous text.
                                if (spuCode.equals(goodsItem.getItemCode())) {
                                    double price = goodsItem.getReturnAmount();
                                    tx_apply_amount.setText("¥" + new DecimalFormat("0.00").format(price) + "");
                                }
                            }
                        } else {
                            // When the reply has no goods list, every row shows "¥0.0".
                            tx_apply_amount.setText("¥" + "0.0");
                        }

                    }
                } else {

                    // A non-zero state code or missing data resets both totals to zero but leaves
                    // row amounts untouched.
                    tx_tk.setText("¥0.00");
                    tx_yf.setText("¥0.00");
                }
            }
        });
    }

    private void getAfterSaleGoods() {
        // Requests the returnable goods by order id and pre-sale type. On success it fills the
        // totals and builds the rows; otherwise it shows a toast.
        ServiceManger.getInstance().getCrvPreSaleAfterSaleGoods(crvPreSaleOrderInfo.getId(), crvPreSaleOrderInfo.getPreSaleType(), new BaseRequestCallback<CrvPreSaleAfterSaleGoodsResponseData>() {
            @Override
            public void onSuccess(CrvPreSaleAfterSaleGoodsResponseData data) {
                if (data.getStateCode() == 0 && data.getData() != null) {
                    tx_tk.setText("¥" + data.getData().getTotalReturnAmount());
                    tx_yf.setText("¥" + data.getData().getTotalFreightAmount());
                    List<AfterSaleGoods> goods = data.getData().getGoods();
                    initProductView(goods);
                } else {
                    Toast.makeText(CrvPreSaleApplyAfterSaleActivity.this, "获取退货商品信息失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(CrvPreSaleApplyAfterSaleActivity.this, msg, Toast.LENGTH_SHORT).show();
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
        // Collects every picture except the id -1 slot. The position is forwarded unchanged, so it
        // lines up with photos only while that slot comes after every real picture.
        List<ImageBean> data = picAdapter.getPics();
        ArrayList<ImageItem> photos = new ArrayList<>();
        for (ImageBean picture : data) {
            if (!(picture.getId() == -1)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = picture.getImageUrl();
                photos.add(imageItem);
            }
        }
        Intent intentPreview = new Intent(this, PicPreviewActivity.class);
        intentPreview.putExtra("extra_image_items", photos);
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra("is_edit_mode", false);
        intentPreview.putExtra("is_from_net", true);
        // Result code 1003 has no branch in onActivityResult and falls through to super.
        startActivityForResult(intentPreview, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result uses the file the capture helper wrote. An album result converts the
        // returned URI to a file. Either way the file goes to compression, and the result comes
        // back through CompressingReciver.
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            compressImages(this, mUploadPhotoHelper.getCapturePhotoHelper().getPhoto());
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            compressImages(this, FileUtils.uri2File(data.getData(), this));
        }
        // super runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressImages(Context context, File outPath) {
        // A missing file, e.g. when the URI cannot be converted, is dropped without feedback.
        if (outPath == null) {
            return;
        }
        CompressServiceParam compressServiceParam = new CompressServiceParam();
        // Output bounds of 1080 by 1920 and the 1204 size cap are passed to the compressor as they
        // stand.
        compressServiceParam.setOutHeight(1920);
        compressServiceParam.setOutWidth(1080);
        compressServiceParam.setMaxFileSize(1204);
        compressServiceParam.setSrcImageUri(outPath.getAbsolutePath());
        LGImgCompressorIntentService.startActionCompress(context, compressServiceParam);
    }

    private void registerCompressingReciver() {
        reciver = new CompressingReciver();
        // The receiver reads its flag and result extras under the same prefix as this action.
        IntentFilter filter = new IntentFilter("gui.com.lgimagecompressor.message.broadcast");
        registerReceiver(reciver, filter);//注册广播
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registration in initListener; the null check covers a destroy before
        // registration ran.
        if (reciver != null) {
            unregisterReceiver(reciver);
        }
    }

    /**
     * Flag 0 (start) and any other value, including the -1 default, are ignored. Flag 1 gathers
     * the output files of results with status 0 and uploads them; if none succeeded, uploadImage
     * still gets an empty list.
     */
    private class CompressingReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int compressFlag = intent.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);
            switch (compressFlag) {
                // 开始压缩
                case 0:
                    break;
                // 压缩完成
                case 1:
                    ArrayList<LGImgCompressor.CompressResult> compressResults = (ArrayList<LGImgCompressor.CompressResult>) intent.getSerializableExtra("gui.com.lgimagecompressor.message.result");
                    List<File> files = new ArrayList<>();
                    for (LGImgCompressor.CompressResult compressResult : compressResults) {
                        if (compressResult.getStatus() == 0) {
                            File file = new File(compressResult.getOutPath());
                            files.add(file);
                        }
                    }
                    uploadImage(files);
                    break;
            }
        }
    }

    /**
     * Assigned only in registerCompressingReciver and read by onDestroy.
     */
    private CompressingReciver reciver;

    /**
     * Assembles the submit request from the order id, chosen reason, trimmed description, picture
     * URLs and refund items. currentReason must be non-null, which holds only once the canApply
     * gate has passed.
     */
    private void applyAfterSale(int isAllRefund,String questionPic,List<RefundItem> refundItems) {
        CrvPreSaleApplyAfterSalesRequest parentRequest = new CrvPreSaleApplyAfterSalesRequest();
        parentRequest.setOrderId(crvPreSaleOrderInfo.getId());
        parentRequest.setReason(currentReason.getReason());
        parentRequest.setQuestionDescription(edit_desc.getText().toString().trim());
        parentRequest.setIsAllRefund(isAllRefund);
        // Any type other than 1 is sent as a return-goods request.
        parentRequest.setType(type == 1 ? "REFUND" : "RETURN_GOODS");
        parentRequest.setQuestionPic(questionPic);
        parentRequest.setRefundItems(refundItems);

        String json = new Gson().toJson(parentRequest);
        ServiceManger.getInstance().applyCrvPreSaleAfterSale(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData crvBaseResponseData) {
                if (crvBaseResponseData.getStateCode() == 0) {
                    Toast.makeText(CrvPreSaleApplyAfterSaleActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // On success the event post and finish wait one second, so the screen stays
                    // open with its toast during that time.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners elsewhere can match on this string constant to learn that
                            // a request was filed.
                            EventBus.getDefault().post(CRV_PRE_SALE_APPLY_AFTER_SALES_SUCCESS);
                            finish();
                        }
                    }, 1000);
                } else {
                    // A non-zero state code shows the server message and keeps the screen open for
                    // another try.
                    Toast.makeText(CrvPreSaleApplyAfterSaleActivity.this, "提交失败:" + crvBaseResponseData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(CrvPreSaleApplyAfterSaleActivity.this, "提交失败:" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }




    @Override
    protected int getLayoutId() {
        // Every @BindView id used above must exist in this layout, or binding fails.
        return R.layout.activity_merchant_apply_after_sale_layout;
    }

    /**
     * Event payload posted on EventBus after a successful submit.
     */
    public static final String CRV_PRE_SALE_APPLY_AFTER_SALES_SUCCESS = "crv_presale_apply_after_sales_success";
}
