/*
 * Runs the screen where a user applies for an after-sale request on one order, either
 * return-and-refund or refund-only. onCreate reads the order id and shop code from the intent,
 * then asks ServiceManger for the refundable goods and the list of reasons. The goods become one
 * row view per item in ll_product_list. Each checkbox or quantity change re-runs switchButton,
 * which gates the submit button, and getAfterSaleAmount, which has the server recompute the refund
 * totals. Photos travel from the camera or album through onActivityResult to the compressor
 * service, come back by broadcast to CompressingReciver, and go to uploadImage, which adds them to
 * pics. Row index i always pairs with afterSaleGoods.get(i), and the placeholder text in tx_reason
 * doubles as the "no reason chosen" flag.
 */
package com.bellaza.ole.personalcenter.activity;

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
import com.bellaza.ole.personalcenter.adapter.OleAfterSaleReasonSelectAdapter;
import com.bellaza.ole.personalcenter.model.OleAfterSaleAmountRequest;
import com.bellaza.ole.personalcenter.model.OleAfterSaleAmountResponseData;
import com.bellaza.ole.personalcenter.model.OleAfterSaleGoods;
import com.bellaza.ole.personalcenter.model.OleAfterSaleGoodsItem;
import com.bellaza.ole.personalcenter.model.OleAfterSaleGoodsResponseData;
import com.bellaza.ole.personalcenter.model.OleAfterSalePicAdapter;
import com.bellaza.ole.personalcenter.model.OleAfterSaleReasonInfo;
import com.bellaza.ole.personalcenter.model.OleAfterSaleReasonResponse;
import com.bellaza.ole.personalcenter.model.OleApplyAfterSaleResultResponse;
import com.bellaza.ole.personalcenter.model.OleApplyAfterSalesRequest;
import com.bellaza.ole.personalcenter.model.OleRefundItem;
import com.bellaza.ole.personalcenter.model.OleUploadFileResponse;
import com.bellaza.ole.shopping.activity.NewAfterSaleDetailActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.utils.lgimagecompressor.CompressServiceParam;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressor;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressorIntentService;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtools.view.dialog.RxDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Title views, mContext, mDialog, addDisposable and the progress-dialog helpers come from
 * BaseActivity; every request here hands its Disposable to addDisposable.
 */
public class NewApplyAfterSaleActivity extends BaseActivity {
    @BindView(R.id.cb_TKTH)
    CheckBox cb_TKTH;

    @BindView(R.id.cb_TK)
    CheckBox cb_TK;

    @BindView(R.id.kf_layout)
    RelativeLayout kf_layout;
    private int type; //0是退款退货  1仅退款
    private String mShopCode, orderId;
    private int position;
    /**
     * Recomputed by switchButton and reset to false by getReason; the submit click does nothing
     * while this is false.
     */
    private boolean canApply = false;
    /**
     * Sent to getOleAfterSalesReason to pick the reason set, as RETURN_GOODS or RETURN_MONEY; the
     * submit request instead derives its type from the type field.
     */
    private String reasonType = "RETURN_GOODS";

    @BindView(R.id.tx_tk)
    TextView tx_tk;
    @BindView(R.id.tx_tk_info)
    TextView tx_tk_info;
    @BindView(R.id.tx_yf)
    TextView tx_yf;
    @BindView(R.id.tx_bzf)
    TextView tx_bzf;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.rl_cb_all)
    RelativeLayout rl_cb_all;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.ll_total_fee)
    LinearLayout ll_total_fee;
    @BindView(R.id.tx_reason)
    TextView tx_reason;
    @BindView(R.id.rl_reason)
    RelativeLayout rl_reason;
    @BindView(R.id.edit_desc)
    EditText edit_desc;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @BindView(R.id.tx_pic_num)
    TextView tx_pic_num;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl_yf)
    RelativeLayout rl_yf;
    /**
     * Goods list as returned by the server; its order matches the child order of ll_product_list,
     * so spu codes are looked up by row index.
     */
    private List<OleAfterSaleGoods> afterSaleGoods;
    private OleAfterSalePicAdapter picAdapter;
    /**
     * Built by getReason from plain strings and handed to the reason dialog's adapter; it stays
     * null until a reason request returns a non-empty list.
     */
    private List<OleAfterSaleReasonInfo> reasonList;
    /**
     * Null means no reason is chosen. applyAfterSale dereferences it without a check: submit only
     * gets there when canApply is true, which requires tx_reason to differ from the placeholder,
     * and that text is set only together with a non-null reason.
     */
    private OleAfterSaleReasonInfo currentReason;
    /**
     * Backing list of the photo grid; the entry with id -1 is the "add" tile, and uploads are
     * inserted at index 0 so that tile always stays last.
     */
    private List<ImageBean> pics = new ArrayList<>();
    private UploadPhotoHelper mUploadPhotoHelper;
    /**
     * Mirrors the description box through the text watcher; applyAfterSale reads edit_desc
     * directly instead.
     */
    private String desc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_apply_after_sale_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is touched, which is everything below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        title_name_tv.setText("申请售后");
        // shop_code is only forwarded to the detail screen after a successful submit; orderId keys
        // every request.
        orderId = getIntent().getStringExtra("orderId");
        position = getIntent().getIntExtra("position", 0);
        mShopCode = getIntent().getStringExtra("shop_code");
        tx_tk.setText("¥0.00");
        tx_tk_info.setText("¥0.00");
        tx_yf.setText("¥0.00");
        tx_bzf.setText("¥0.00");
        mUploadPhotoHelper = new UploadPhotoHelper(this);
        // No product rows exist yet, so switchButton sets canApply to false and paints the grey
        // background until goods and a reason arrive.
        switchType();
        switchButton();
        initListener();
        // The goods and reason requests run asynchronously, so nothing here depends on which one
        // returns first.
        getAfterSaleGoods();
        initPicView();
        getReason();
        ll_total_fee.setVisibility(View.VISIBLE);
    }

    /**
     * Seeds the grid with only the add tile (id -1) and wires the adapter callbacks for adding,
     * deleting and previewing.
     */
    private void initPicView() {
        pics.clear();
        ImageBean imageBean = new ImageBean();
        imageBean.setId(-1);
        pics.add(imageBean);
        recycler_pic.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new OleAfterSalePicAdapter(this, pics);
        picAdapter.setCallBack(new OleAfterSalePicAdapter.PicCallBack() {
            @Override
            public void addPic() {
                // With five uploaded photos plus the add tile the list holds six, so a sixth photo
                // is refused.
                if (pics.size() == 6) {
                    return;
                }
                // A captured or picked image comes back through onActivityResult under
                // UploadPhotoHelper's request codes.
                mUploadPhotoHelper.getPermission();
            }

            @Override
            public void deletePic(int position) {
                // Only the label is updated here; the count excludes the add tile, so two photos
                // plus the tile gives "2/5张".
                tx_pic_num.setText(picAdapter.getItemCount() - 1 + "/5张");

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
                startActivity(new Intent()
                        .setClass(mContext, MessageActivity.class));
            }
        });

        // The receiver registered here is the only path by which compressed images reach
        // uploadImage; onDestroy unregisters it.
        registerCompressingReciver();

        cb_TKTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching type reloads the reasons, and a successful reload clears any chosen
                // reason and disables submit.
                type = 0;
                reasonType = "RETURN_GOODS";
                switchType();
                getReason();
            }
        });

        cb_TK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                switchType();
                // Order against switchType does not matter, because switchType reads only type.
                reasonType = "RETURN_MONEY";

                getReason();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canApply) {
                    return;
                }
                // Only entries with an image URL are joined, which skips the add tile; URLs a and
                // b become the single string "a,b" once the trailing comma is cut.
                List<ImageBean> pics = picAdapter.getPics();
                StringBuilder sb = new StringBuilder();
                for (ImageBean ioItem : pics) {
                    if (!TextUtils.isEmpty(ioItem.getImageUrl())) {
                        sb.append(ioItem.getImageUrl()).append(",");
                    }
                }

                List<String> questionPics = new ArrayList<>();
                String string = sb.toString();
                // All URLs go into one comma-separated element, so the list holds zero or one
                // entry.
                if (!TextUtils.isEmpty(string))
                    questionPics.add(string.substring(0, string.length() - 1));

                // Builds the same refund items as getAfterSaleAmount: only checked rows whose
                // displayed count is above zero, each carrying the spu code of the same index in
                // afterSaleGoods.
                int childCount = ll_product_list.getChildCount();
                List<OleRefundItem> refundItems = new ArrayList<>();
                for (int i = 0; i < childCount; i++) {
                    View childAt = ll_product_list.getChildAt(i);
                    CheckBox cb_check = childAt.findViewById(R.id.cb_check);
                    TextView tx_select_count = childAt.findViewById(R.id.tx_select_count);
                    int selectCount = StringUtils.isEmpty(tx_select_count.getText().toString()) ? 0 : Integer.valueOf(tx_select_count.getText().toString());
                    if (cb_check.isChecked() && selectCount > 0) {
                        OleRefundItem refundItem = new OleRefundItem();
                        refundItem.setQuantity(selectCount);
                        refundItem.setSpu_code(afterSaleGoods.get(i).getSpu_code());
                        refundItems.add(refundItem);
                    }
                }
                // The whole-refund flag is always sent as 1 from this button.
                applyAfterSale(1, questionPics, refundItems);
            }
        });

        rl_cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles everything to the opposite of cb_all's current state. For example, if
                // cb_all is checked, every model flag and row box is cleared, submit turns grey,
                // and the amount request is sent with an empty item list.
                if (afterSaleGoods != null && afterSaleGoods.size() > 0) {
                    boolean checked = cb_all.isChecked();
                    for (OleAfterSaleGoods goods : afterSaleGoods) {
                        goods.setChecked(!checked);
                    }
                    int childCount = ll_product_list.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = ll_product_list.getChildAt(i);
                        CheckBox cb_check = childAt.findViewById(R.id.cb_check);
                        cb_check.setChecked(!checked);
                    }
                    cb_all.setChecked(!checked);
                    switchButton();
                    getAfterSaleAmount();
                }
            }
        });

        rl_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // A new bottom dialog and adapter are built on each tap, so a selection from
                    // an earlier dialog is not carried over into the adapter.
                    RxDialog dialog = new RxDialog(NewApplyAfterSaleActivity.this, 0.0f, Gravity.BOTTOM);
                    View dialogView = LayoutInflater.from(NewApplyAfterSaleActivity.this).inflate(R.layout.dialog_select_reason_layout, null);
                    dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.setContentView(dialogView);
                    dialog.setFullScreenWidth();
                    RelativeLayout rl_close = dialogView.findViewById(R.id.rl_close);
                    rl_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(NewApplyAfterSaleActivity.this));
                    OleAfterSaleReasonSelectAdapter reasonSelectAdapter = new OleAfterSaleReasonSelectAdapter(NewApplyAfterSaleActivity.this, reasonList);
                    reasonSelectAdapter.setSelectCallBack(new OleAfterSaleReasonSelectAdapter.selectCallBack() {
                        @Override
                        public void onSelected() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    recyclerView.setAdapter(reasonSelectAdapter);
                    // Runs for every dismissal, whether through close, a pick or an outside tap,
                    // and copies the adapter's selection (or null) into currentReason and
                    // tx_reason before re-checking the button.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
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
            }
        });

        edit_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the final text is needed, so the other two callbacks are left empty.
            @Override
            public void afterTextChanged(Editable s) {
                desc = s.toString();
            }
        });
    }

    /**
     * Rebuilds every row from products, in order; that order is what the index-based lookups in
     * switchButton, the submit handler and getAfterSaleAmount rely on. allChecked ends true only
     * if every product arrived checked.
     */
    private void initProductView(List<OleAfterSaleGoods> products) {
        ll_product_list.removeAllViews();
        boolean allChecked = true;
        for (int i = 0; i < products.size(); i++) {
            OleAfterSaleGoods bean = products.get(i);

            View layoutView = LayoutInflater.from(this).inflate(R.layout.merchant_order_product_apply_list_layout, null, false);
            CheckBox cb_check = layoutView.findViewById(R.id.cb_check);
            ImageView im_product = layoutView.findViewById(R.id.im_product);
            TextView tx_product_name = layoutView.findViewById(R.id.tx_product_name);
            TextView tx_stock = layoutView.findViewById(R.id.tx_stock);
            TextView tx_apply_amount = layoutView.findViewById(R.id.tx_apply_amount);
            TextView tx_price = layoutView.findViewById(R.id.tx_price);
            TextView tx_total_count = layoutView.findViewById(R.id.tx_total_count);
            ImageView im_add = layoutView.findViewById(R.id.im_add);
            ImageView im_min = layoutView.findViewById(R.id.im_min);
            TextView tx_select_count = layoutView.findViewById(R.id.tx_select_count);
            RelativeLayout rl_box = layoutView.findViewById(R.id.rl_box);
            LoadImageUtil.getInstance().loadImage(im_product, bean.getImage_url(), R.drawable.bg_default, null);
            tx_product_name.setText(bean.getName());
            tx_total_count.setText("x" + bean.getQuantity());
            // Each row starts with the full refundable quantity selected.
            tx_select_count.setText(bean.getQuantity() + "");

            // sale_price is parsed from a string and shown with two decimals, so "12.5" displays
            // as "12.50". A point price is shown with the cash part only when the cash amount is
            // above zero.
            String format = new DecimalFormat("0.00").format(Float.valueOf(bean.getSale_price()));
            int point_amount = bean.getPoint_amount();
            if (point_amount > 0) {
                if (Double.valueOf(bean.getSale_price()) > 0) {
                    tx_price.setText(point_amount + "积分  \n+ ¥" + format);
                } else {
                    tx_price.setText(point_amount + "积分");
                }
            } else {
                tx_price.setText("¥" + format);
            }
            int return_points = bean.getReturn_points();

            // The initial refund amount uses the server's return_points and return_amount;
            // getAfterSaleAmount later overwrites it per row.
            if (return_points > 0) {
                if (Double.valueOf(bean.getReturn_amount()) > 0) {
                    tx_apply_amount.setText(return_points + "积分+ ¥" + bean.getReturn_amount());
                } else {
                    tx_apply_amount.setText(return_points + "积分");
                }
            } else {
                tx_apply_amount.setText("¥" + bean.getReturn_amount());
            }
            // The spu code is stored as the tag so getAfterSaleAmount can match response items
            // back to this row.
            tx_apply_amount.setTag(bean.getSpu_code());

            tx_stock.setText("可申请数量为" + bean.getQuantity() + "件");
            // Effectively final copy of i so the click listeners can index products.
            int index = i;
            im_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count lives in the row's text view. At the full quantity, for example 3
                    // of 3, the tap is ignored.
                    int count = Integer.valueOf(tx_select_count.getText().toString());
                    if (count == Integer.valueOf(bean.getQuantity())) {
                        return;
                    }
                    count++;
                    tx_select_count.setText(count + "");
                    products.get(index).setSelectCount(count);
                    switchButton();
                    getAfterSaleAmount();
                    // The fee block is visible only when the row just changed sits at its full
                    // quantity; other rows are not consulted.
                    if (count < bean.getQuantity()) {
                        changeFeeLayout(false);
                    } else {
                        changeFeeLayout(true);
                    }
                }
            });


            im_min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = Integer.valueOf(tx_select_count.getText().toString());
                    // The minus button stops at 1, so these buttons never bring a row to zero.
                    if (count == 1) {
                        return;
                    }
                    count--;
                    tx_select_count.setText(count + "");
                    products.get(index).setSelectCount(count);
                    switchButton();
                    getAfterSaleAmount();

                    if (count < bean.getQuantity()) {
                        changeFeeLayout(false);
                    } else {
                        changeFeeLayout(true);
                    }
                }
            });

            // Matches the model's select count to the initial text, which was also set to the full
            // quantity.
            bean.setSelectCount(bean.getQuantity());
            if (bean.isChecked()) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
                allChecked = false;
            }

            CheckBox finalCb_check = cb_check;
            int position = i;
            // Flips the row box and the model flag together, then counts the checked products.
            // cb_all is checked only when that count equals the number of rows, for example 3 of
            // 3.
            rl_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalCb_check.setChecked(!finalCb_check.isChecked());
                    products.get(position).setChecked(!products.get(position).isChecked());
                    int i1 = ll_product_list.getChildCount();
                    int count = 0;
                    for (int j = 0; j < products.size(); j++) {
                        if (products.get(j).isChecked()) {
                            count++;
                        }
                    }
                    if (count == i1) {
                        cb_all.setChecked(true);
                    } else {
                        cb_all.setChecked(false);
                    }
                    switchButton();
                    getAfterSaleAmount();
                }
            });


            ll_product_list.addView(layoutView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        cb_all.setChecked(allChecked);
    }

    /**
     * INVISIBLE rather than GONE keeps the fee block's space in the layout when hidden.
     */
    private void changeFeeLayout(boolean flag) {
        if (flag) {
            ll_total_fee.setVisibility(View.VISIBLE);
        } else {
            ll_total_fee.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches the reasons for the current reasonType. Only a non-empty list replaces reasonList
     * and resets the selection; an empty or missing list leaves the previous reasons and choice in
     * place.
     */
    private void getReason() {
        ServiceManger.getInstance()
                .getOleAfterSalesReason(reasonType, new BaseRequestCallback<OleAfterSaleReasonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        // mDialog is dismissed on completion and again on failure.
                        mDialog.dissmissDialog();
                    }

                    @Override
                    public void onSuccess(OleAfterSaleReasonResponse response) {
                        if (response != null && response.getData() != null && response.getData().getReason_list() != null && response.getData().getReason_list().size() > 0) {

                            reasonList = new ArrayList<>();
                            List<String> reason_list = response.getData().getReason_list();
                            for (String reason : reason_list) {
                                OleAfterSaleReasonInfo reasonInfo = new OleAfterSaleReasonInfo();
                                reasonInfo.setReason(reason);
                                reasonList.add(reasonInfo);
                            }
                            // Reasons from the other type may not apply, so the label goes back to
                            // the placeholder and submit is disabled until a new pick.
                            tx_reason.setText("选择申请原因");
                            currentReason = null;
                            canApply = false;
                            switchButton();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        mDialog.dissmissDialog();
                    }
                });
    }

    /**
     * Keeps the two type boxes mutually exclusive based on type: 0 checks return-and-refund, any
     * other value checks refund-only.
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
     * Reads the live row views, not the model: submit is enabled only if some checked row shows a
     * count other than zero and tx_reason no longer holds the placeholder text.
     */
    public void switchButton() {
        boolean changeBt = false;
        int childCount = ll_product_list.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ll_product_list.getChildAt(i);
            CheckBox cb_check = childAt.findViewById(R.id.cb_check);
            TextView tx_select_count = childAt.findViewById(R.id.tx_select_count);
            int selectCount = StringUtils.isEmpty(tx_select_count.getText().toString()) ? 0 : Integer.valueOf(tx_select_count.getText().toString());
            if (cb_check.isChecked() && selectCount != 0) {
                changeBt = true;
                break;
            }
        }
        if (changeBt) {
            canApply = true;
            if (!"选择申请原因".equals(tx_reason.getText().toString())) {
                canApply = true;
            } else {
                canApply = false;
            }
        } else {
            canApply = false;
        }

        // The background is the only visual cue; the click handler itself re-checks canApply.
        if (canApply) {
            submit.setBackgroundResource(R.drawable.bg_910_shape);
        } else {
            submit.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }
    }

    /**
     * Sends the compressed files in one call. Each successful response adds exactly one image,
     * inserted at the front, so [add tile] becomes [image, add tile] and the label reads "1/5张".
     */
    private void uploadImage(List<File> files) {
        ServiceManger.getInstance()
                .oleFilesUpload(files, "6", new BaseRequestCallback<OleUploadFileResponse>() {

                    @Override
                    public void onSuccess(OleUploadFileResponse response) {
                        if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getPath())) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setId((int) response.getData().getId());
                            imageBean.setImageUrl(response.getData().getPath());
                            pics.add(0, imageBean);
                            picAdapter.notifyDataSetChanged();
                            tx_pic_num.setText(picAdapter.getItemCount() - 1 + "/5张");
                        } else {
                            ToastUtil.showToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        Toast.makeText(NewApplyAfterSaleActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The detail screen receives the after-sale id as param0 and the shop code as param1.
     */
    private void goAfterSaleDetail(String afterSaleId) {
        Intent intent = new Intent(mContext, NewAfterSaleDetailActivity.class);
        intent.putExtra("param0", afterSaleId);
        intent.putExtra("param1", mShopCode);
        startActivity(intent);
    }

    /**
     * Sends the checked rows and their counts as Gson JSON so the server can price the refund. It
     * is called on every selection change, so several responses can arrive in turn, and the last
     * one to land sets the display.
     */
    private void getAfterSaleAmount() {
        OleAfterSaleAmountRequest request = new OleAfterSaleAmountRequest();
        int childCount = ll_product_list.getChildCount();
        List<OleRefundItem> refundItems = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            View childAt = ll_product_list.getChildAt(i);
            CheckBox cb_check = childAt.findViewById(R.id.cb_check);
            TextView tx_select_count = childAt.findViewById(R.id.tx_select_count);
            int selectCount = StringUtils.isEmpty(tx_select_count.getText().toString()) ? 0 : Integer.valueOf(tx_select_count.getText().toString());
            if (cb_check.isChecked() && selectCount > 0) {
                OleRefundItem refundItem = new OleRefundItem();
                refundItem.setQuantity(selectCount);
                refundItem.setSpu_code(afterSaleGoods.get(i).getSpu_code());
                refundItems.add(refundItem);
            }
        }

        request.setOrder_id(orderId);
        request.setRefund_items(refundItems);
        String s = new Gson().toJson(request);
        ServiceManger.getInstance()
                .getOleAfterSaleAmount(s, new BaseRequestCallback<OleAfterSaleAmountResponseData>() {
                    @Override
                    public void onSuccess(OleAfterSaleAmountResponseData response) {
                        // This endpoint treats a state code of 0 as success, whereas the goods and
                        // submit calls expect 200.
                        if (response.getStateCode() == 0 && response.getData() != null) {
                            tx_tk.setText("¥" + response.getData().getTotal_return_amount());
                            tx_yf.setText("¥" + response.getData().getTotal_freight_amount());
                            tx_bzf.setText("¥" + response.getData().getTotal_package_amount());
                            List<OleAfterSaleGoodsItem> goodsItems = response.getData().getRefund_goods_list();


                            // childCount was captured before the request, and rows are matched to
                            // response items by the spu code tag rather than by position.
                            for (int i = 0; i < childCount; i++) {
                                View childAt = ll_product_list.getChildAt(i);
                                TextView tx_apply_amount = childAt.findViewById(R.id.tx_apply_amount);
                                String spu_code = (String) tx_apply_amount.getTag();
                                // With no per-item list in the response, every row shows "¥0.0".
                                if (goodsItems == null || goodsItems.size() <= 0) {
                                    tx_apply_amount.setText("¥0.0");
                                } else {

                                    for (OleAfterSaleGoodsItem goodsItem : goodsItems) {
                                        if (!spu_code.equals(goodsItem.getSpu_code())) {
                                            continue;
                                        }
                                        // Points are held in a double, so 100 points display as
                                        // "100.0积分".
                                        double return_amount = goodsItem.getReturn_points();
                                        if (return_amount > 0) {
                                            if (Double.valueOf(goodsItem.getReturn_amount()) > 0) {
                                                String format = new DecimalFormat("0.00").format(goodsItem.getReturn_amount());
                                                tx_apply_amount.setText("¥" + format);
                                                tx_apply_amount.setText(return_amount + "积分+ ¥" + format);
                                            } else {
                                                tx_apply_amount.setText(return_amount + "积分");
                                            }
                                        } else {
                                            double amount = goodsItem.getReturn_amount();
                                            String format = new DecimalFormat("0.00").format(amount);
                                            tx_apply_amount.setText("¥" + format);
                                        }
                                    }
                                }
                            }

                            // Each non-zero part is appended with a trailing "，", the last
                            // character is cut and "）" is added. Gift card 10.0 and cash 5.0 give
                            // "（礼品卡退款：10.0元，现金退款：5.0元）". If every part is zero, the cut removes
                            // the opening bracket itself, leaving only "）".
                            StringBuffer tx_tk_Str = new StringBuffer();
                            tx_tk_Str.append("（");
                            if (Float.valueOf(String.valueOf(response.getData().getTotal_gift_card_amount())) != 0) {
                                tx_tk_Str.append("礼品卡退款：" + String.valueOf(response.getData().getTotal_gift_card_amount()) + "元，");
                            }
                            if (Float.valueOf(String.valueOf(response.getData().getTotal_pick_coupon_amount())) != 0) {
                                tx_tk_Str.append("提货券退款：" + String.valueOf(response.getData().getTotal_pick_coupon_amount()) + "元，");
                            }
                            if (Float.valueOf(String.valueOf(response.getData().getTotal_cash_amount())) != 0) {
                                tx_tk_Str.append("现金退款：" + String.valueOf(response.getData().getTotal_cash_amount()) + "元，");
                            }
                            if (Float.valueOf(String.valueOf(response.getData().getSale_return_points())) != 0) {
                                tx_tk_Str.append("退积分：" + String.valueOf(response.getData().getSale_return_points()) + "积分，");
                            }
                            String substring = tx_tk_Str.toString().substring(0, tx_tk_Str.toString().length() - 1);
                            tx_tk_info.setText(substring + "）");

                        } else {
                            // On a non-success code only the three totals are zeroed; the
                            // breakdown line and row amounts keep their previous text.
                            tx_tk.setText("¥0.00");
                            tx_yf.setText("¥0.00");
                            tx_bzf.setText("¥0.00");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        Toast.makeText(NewApplyAfterSaleActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the refundable goods for orderId. A state code of 200 fills the totals and breakdown
     * the same way getAfterSaleAmount does, then builds the rows when the list is non-empty.
     */
    private void getAfterSaleGoods() {
        ServiceManger.getInstance()
                .getOleAfterSaleGoods(orderId, new BaseRequestCallback<OleAfterSaleGoodsResponseData>() {
                    @Override
                    public void onSuccess(OleAfterSaleGoodsResponseData response) {
                        Log.i(" OLE自营 退货信息:" + new Gson().toJson(response));
                        if (response != null && response.getState_code() == 200 && response.getData() != null) {

                            // With points, the cash part is appended only when it is above zero;
                            // for example, 50 points and 0 cash show "50积分".
                            if (response.getData().getSale_return_points() > 0) {
                                if (response.getData().getTotal_return_amount() > 0) {
                                    tx_tk.setText(response.getData().getSale_return_points() + "积分 + ¥" + response.getData().getTotal_return_amount());
                                } else {
                                    tx_tk.setText(response.getData().getSale_return_points() + "积分");
                                }
                            } else {
                                tx_tk.setText("¥" + response.getData().getTotal_return_amount());
                            }
                            StringBuffer tx_tk_Str = new StringBuffer();
                            tx_tk_Str.append("（");
                            if (Float.valueOf(String.valueOf(response.getData().getTotal_gift_card_amount())) != 0) {
                                tx_tk_Str.append("礼品卡退款：" + String.valueOf(response.getData().getTotal_gift_card_amount()) + "元，");
                            }
                            if (Float.valueOf(String.valueOf(response.getData().getTotal_pick_coupon_amount())) != 0) {
                                tx_tk_Str.append("提货券退款：" + String.valueOf(response.getData().getTotal_pick_coupon_amount()) + "元，");
                            }
                            if (Float.valueOf(String.valueOf(response.getData().getTotal_cash_amount())) != 0) {
                                tx_tk_Str.append("现金退款：" + String.valueOf(response.getData().getTotal_cash_amount()) + "元，");
                            }
                            if (Float.valueOf(String.valueOf(response.getData().getSale_return_points())) != 0) {
                                tx_tk_Str.append("退积分：" + String.valueOf(response.getData().getSale_return_points()) + "积分，");
                            }
                            String substring = tx_tk_Str.toString().substring(0, tx_tk_Str.toString().length() - 1);
                            tx_tk_info.setText(substring + "）");
                            tx_yf.setText("¥" + response.getData().getTotal_freight_amount());
                            tx_bzf.setText("¥" + response.getData().getTotal_package_amount());
                            List<OleAfterSaleGoods> refund_goods_list = response.getData().getRefund_goods_list();
                            // Stored even when null or empty, in which case no rows are built and
                            // submit stays disabled.
                            afterSaleGoods = refund_goods_list;
                            if (afterSaleGoods != null && afterSaleGoods.size() > 0) {
                                initProductView(refund_goods_list);
                            }
                        } else {
                            // The server's message is preferred, with a fixed fallback text.
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                Toast.makeText(NewApplyAfterSaleActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(NewApplyAfterSaleActivity.this, "获取退货商品信息失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        Toast.makeText(NewApplyAfterSaleActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * The add tile is skipped. Because uploads are inserted at the front and the tile stays last,
     * an image's adapter position equals its index in imageItems.
     */
    private void previewPhotos(int position) {

        List<ImageBean> data = picAdapter.getPics();
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (ImageBean bank : data) {
            int id = bank.getId();
            if (id == -1) {
                continue;
            }
            ImageItem imageItem = new ImageItem();
            imageItem.path = bank.getImageUrl();
            imageItems.add(imageItem);
        }

        Intent intent = new Intent(this, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_edit_mode", false);
        intent.putExtra("is_from_net", true);
        // Request code 1003 has no branch in onActivityResult, so the preview's result is passed
        // straight to the superclass.
        startActivityForResult(intent, 1003);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A camera shot uses the file held by the capture helper, while an album pick needs both
        // RESULT_OK and a data URI, which is converted to a File.
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            compressImages(this, mUploadPhotoHelper.getCapturePhotoHelper().getPhoto());
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM) {
            if (resultCode == RESULT_OK && data != null) {
                File file = FileUtils.uri2File(data.getData(), this);
                compressImages(this, file);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the compressor service for output within 1080x1920 and the given size limit. The result
     * arrives later as a broadcast, not as a return value; a null source is ignored.
     */
    private void compressImages(Context context, File src) {
        if (src == null) {
            return;
        }
        CompressServiceParam param = new CompressServiceParam();
        param.setOutHeight(1920);
        param.setOutWidth(1080);
        param.setMaxFileSize(1204);
        param.setSrcImageUri(src.getAbsolutePath());
        LGImgCompressorIntentService.startActionCompress(context, param);
    }

    private class CompressingReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Flag 0 is ignored, flag 1 carries the result list, and any other value (including
            // the default -1 for a missing flag) does nothing.
            int msgFlag = intent.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);
            if (msgFlag == 0) {
                return;
            }
            if (msgFlag == 1) {
                ArrayList<LGImgCompressor.CompressResult> resultList = (ArrayList<LGImgCompressor.CompressResult>) intent.getSerializableExtra("gui.com.lgimagecompressor.message.result");
                List<File> files = new ArrayList<>();
                for (LGImgCompressor.CompressResult bean : resultList) {
                    // Only results with status 0 are uploaded, and all of them go in one upload
                    // call; if none pass, uploadImage still receives an empty list.
                    if (bean.getStatus() == 0) {
                        File file = new File(bean.getOutPath());
                        files.add(file);
                    }
                }
                uploadImage(files);
            }
        }
    }

    private void registerCompressingReciver() {
        // Registered at runtime for the compressor's broadcast action; the reference is kept so
        // onDestroy can unregister it.
        reciver = new CompressingReciver();
        IntentFilter filter = new IntentFilter("gui.com.lgimagecompressor.message.broadcast");
        registerReceiver(reciver, filter);
    }


    private CompressingReciver reciver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initListener never ran.
        if (reciver != null) {
            unregisterReceiver(reciver);
        }
    }


    /**
     * Assumes currentReason is non-null, which the canApply gate on submit ensures. type 1 is sent
     * as REFUND and anything else as RETURN_GOODS.
     */
    private void applyAfterSale(int isAllRefund, List<String> questionPics, List<OleRefundItem> refundItems) {
        showProgressDialog("请求中...", null);
        OleApplyAfterSalesRequest request = new OleApplyAfterSalesRequest();
        request.setOrder_id(orderId);
        request.setReason(currentReason.getReason());
        // The description is read from the EditText and trimmed here, not taken from the desc
        // field.
        request.setQuestion_description(edit_desc.getText().toString().trim());
        request.setIs_all_refund(isAllRefund);
        request.setType(type == 1 ? "REFUND" : "RETURN_GOODS");
        request.setQuestion_pics(questionPics);
        request.setRefund_items(refundItems);
        String s = new Gson().toJson(request);
        ServiceManger.getInstance()
                .applyOleAfterSale(s, new BaseRequestCallback<OleApplyAfterSaleResultResponse>() {
                    @Override
                    public void onSuccess(OleApplyAfterSaleResultResponse data) {
                        dismissProgressDialog();
                        // Success needs state code 200 and a data body. The event string is posted
                        // first so other listeners can refresh, then the screen finishes, and the
                        // detail screen opens one second later with the returned after-sale id.
                        if (data != null && data.getState_code() == 200 && data.getData() != null) {
                            EventBus.getDefault().post("ole_apply_after_sales_success");
                            finish();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goAfterSaleDetail(data.getData().getAftersale_id());
                                }
                            }, 1000);
                        } else {
                            // The server's message is shown when present; otherwise the fixed
                            // failure text. The network-failure path shows the same fixed text.
                            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                ToastUtil.showToast(data.getMessage());
                            } else {
                                ToastUtil.showToast("提交失败!");
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissProgressDialog();
                        super.onFailed(message);
                        ToastUtil.showToast("提交失败!");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

}
