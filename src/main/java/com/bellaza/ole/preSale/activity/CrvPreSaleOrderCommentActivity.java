/*
 * Shows each product of a pre-sale order as a row with a comment box and a photo grid, then sends
 * every row's comment in one JSON request. Photos flow in a chain: tapping a grid's add cell
 * stores the row in currentIndex and calls uploadPhotoHelper.getPermission(). A camera or album
 * result reaching onActivityResult starts the compression service. Its broadcast reaches
 * CompressingReciver, which uploads the compressed files, and the upload callback adds the
 * returned image to the adapter at currentIndex. Row index is the shared key across orderItems,
 * adapterMap and the children of ll_product_item, and submitEvlua relies on that.
 */
package com.bellaza.ole.preSale.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.preSale.adapter.PreSalePicAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderCommentRequest;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.utils.lgimagecompressor.CompressServiceParam;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressor;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressorIntentService;
import com.bellaza.sdk.utils.TextUtil;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CrvPreSaleOrderCommentActivity extends BaseActivity{

    @BindView(R.id.ll_product_item)
    LinearLayout ll_product_item;
    @BindView(R.id.bt_applay)
    Button bt_applay;// 提交评价按钮

    /**
     * Set once in initUI to orderItems.size(), which is the number of rows built.
     */
    private int count;// 订单商品的个数
    private LayoutInflater inflater;
    private long serviceStartTime;//service开始执行时间
    private UploadPhotoHelper uploadPhotoHelper;//图片选取帮助类
    /**
     * Keys run from 0 to count - 1 and match both orderItems indices and child positions in
     * ll_product_item.
     */
    private Map<Integer, PreSalePicAdapter> adapterMap = new HashMap<>();// 每个商品对应的图片适配器，key=商品的下标
    private Map<Integer, List<ImageBean>> picsMap = new HashMap<>();
    private final int PICK_PHOTO = 0x11;
    // 当前正在选图的商品索引.默认为-1
    private int currentIndex = -1;

    private CrvPreSaleOrderInfo orderInfo;
    private boolean isEditMode = true;//页面进入是否可以编辑
    /**
     * Holds the regular products followed by the after-sale products, and this order fixes each
     * row's index.
     */
    private List<CrvPreSaleOrderInfo.ProductsBean> orderItems = new ArrayList<>();

    /**
     * Created lazily by registerCompressingReciver, so only one receiver is registered however
     * many rows exist. Null means there is nothing to unregister in onDestroy.
     */
    private CompressingReciver reciver;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_crv_pre_sale_comment_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initUI, because initUI fills ll_product_item.
        ButterKnife.bind(this);
        uploadPhotoHelper = new UploadPhotoHelper(this);
        inflater = LayoutInflater.from(this);
        initTitleViews();
        initUI();
        initEvent();
    }

    /**
     * The same page key is used for the page start and end calls and for every tracked event.
     */
    private final String pageName = "pageview_appraise_product";
    @Override
    protected void onResume() {
        super.onResume();
        OleStatService.onPageStart(this, pageName);
    }

    private void initUI() {
        title_name_tv.setText(getString(R.string.evalua_order));
        // Precondition: the starting Intent carries a CrvPreSaleOrderInfo under "orderData". A
        // missing "isEditMode" extra defaults to editable.
        orderInfo = (CrvPreSaleOrderInfo) getIntent().getSerializableExtra("orderData");
        isEditMode =  getIntent().getBooleanExtra("isEditMode",true);
        orderItems.clear();
        // For example, 2 products and 1 after-sale product give rows 0 and 1 for the products and
        // row 2 for the after-sale item.
        if (orderInfo.getProducts() != null){
            orderItems.addAll(orderInfo.getProducts());
        }
        if (orderInfo.getAfterSaleProducts() != null){
            orderItems.addAll(orderInfo.getAfterSaleProducts());
        }
        count = orderItems.size();
        // Clearing first keeps child positions equal to orderItems indices.
        ll_product_item.removeAllViews();
        // 填充订单商品item
        for (int index = 0; index < count; index++) {
            List<ImageBean> picBeans = new ArrayList<>();
            picBeans.clear();
            // The bean with id -1 stands for the add cell, and previewPhotos filters it out by
            // that id.
            ImageBean addBtnBean = new ImageBean();
            addBtnBean.setId(-1);
            picBeans.add(addBtnBean);
            // The 10 passed here is also the list size at which addPic stops.
            final PreSalePicAdapter adapter = new PreSalePicAdapter(this, picBeans,10);
            // 存一份到存放商品图片列表的容器
            adapterMap.put(index, adapter);

            // Inflated without a parent, so the row gets its layout params when addView attaches
            // it.
            View itemView = inflater.inflate(R.layout.merchant_evaluation_orde_item_layout, null);
            View view_line = itemView.findViewById(R.id.view_line);
            // Only the first row hides its divider.
            if(index == 0){
                view_line.setVisibility(View.GONE);
            }else{
                view_line.setVisibility(View.VISIBLE);
            }
            ImageView img = (ImageView) itemView.findViewById(R.id.img);// 商品图片
            TextView name = (TextView) itemView.findViewById(R.id.name);// 商品名称
            TextView price = (TextView) itemView.findViewById(R.id.price);// 商品价格
            TextView num = (TextView) itemView.findViewById(R.id.num);// 购买数量

             EditText et_evlua_product = (EditText) itemView.findViewById(R.id.et_evlua_product);// 评价编辑框
            TextView tx_evlua_product = (TextView)itemView.findViewById(R.id.tx_evlua_product);// 评价内容
            RecyclerView rv_photo = (RecyclerView) itemView.findViewById(R.id.rv_photo);// 图片列表

            LoadImageUtil.getInstance().loadImage(img, orderItems.get(index).getImageUrl());
            name.setText(orderItems.get(index).getName());
            // The price string is parsed as a float, and a non-numeric value throws
            // NumberFormatException. For example, "12.5" is shown as "¥12.50".
            float realPrice = Float.valueOf(orderItems.get(index).getExcutePrice());
            price.setText("¥" + new DecimalFormat("0.00").format(realPrice));
            num.setText("x" + orderItems.get(index).getQuantity());

            // Read-only mode shows the text view instead of the edit box.
            if(!isEditMode){
                et_evlua_product.setVisibility(View.GONE);
                tx_evlua_product.setVisibility(View.VISIBLE);
            }else{
                et_evlua_product.setVisibility(View.VISIBLE);
                tx_evlua_product.setVisibility(View.GONE);
                // Runs for every editable row, but the null check inside registers just one
                // receiver.
                registerCompressingReciver();
            }
            et_evlua_product.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Logs one stat event for each text change, so typing logs once per keystroke.
                    OleStatService.onEvent(mContext, pageName, "appraise_input_words", "填写评价文字");
                }
            });
            GridLayoutManager manager = new GridLayoutManager(this, 4);
            // 让RecyclerView按内容自动测量高度
            manager.setAutoMeasureEnabled(true);
            rv_photo.setLayoutManager(manager);
            rv_photo.setTag(index);
            rv_photo.setAdapter(adapter);

            // The anonymous callback needs an effectively final copy of the loop index.
            final int finalIndex = index;
            adapter.setCallBack(new PreSalePicAdapter.PicCallBack() {
                @Override
                public void addPic() {
                    List<ImageBean> lists = adapter.getPics();

                    // Nothing happens once the adapter's list holds 10 entries.
                    if (lists.size() == 10) return;
                    // Remembers which row the next uploaded image belongs to, and uploadImage
                    // reads it when the upload returns.
                    currentIndex = finalIndex ;
                    uploadPhotoHelper.getPermission();
                }

                @Override
                public void viewPic(int position) {
                    previewPhotos(adapter, position);
                }

                @Override
                public void deletePic(int position) {

                }
            });

            ll_product_item.addView(itemView);
        }
    }

    private void initEvent() {
        title_back_layout.setOnClickListener(this);
        bt_applay.setOnClickListener(this);
    }

    /**
     * 进入图片预览
     *
     * @param adapter
     * @param position
     */
    private void previewPhotos(PreSalePicAdapter adapter, int position) {
        List<ImageBean> lists = adapter.getPics();
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        // Skips the add cell, so the preview receives only real images.
        for (ImageBean imageBean : lists) {
            if (imageBean.getId() != -1) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = imageBean.getImageUrl();
                imageItems.add(imageItem);
            }
        }
        Intent intent = new Intent(this, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_from_net", true);
        // Request code 1003 gets no handling of its own in onActivityResult and only reaches
        // super.
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4369: 拍照返回；32: 相册选图返回
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            this.compressImages(this, uploadPhotoHelper.getCapturePhotoHelper().getPhoto());
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
            this.compressImages(this, FileUtils.uri2File(data.getData(), this));
        }
        // Super runs after both branches, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动压缩图片任务
     *
     * @param context
     * @param compressImage
     */
    private void compressImages(Context context, File compressImage) {
        // A null file returns early, so no compression starts and no broadcast arrives.
        if (compressImage == null)
            return;
        CompressServiceParam param = new CompressServiceParam();
        param.setOutHeight(1920);
        param.setOutWidth(1080);
        param.setMaxFileSize(1204);
        param.setSrcImageUri(compressImage.getAbsolutePath());
        // The result comes back asynchronously as a broadcast, which CompressingReciver handles.
        LGImgCompressorIntentService.startActionCompress(context, param);
    }

    /*
    * 页面点击事件
    * */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 返回
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.bt_applay:// 提交评价
                // The first row with an empty comment shows a toast and returns, so nothing is
                // submitted until every row has text.
                for (int i = 0; i < ll_product_item.getChildCount(); i++) {
                    View childItem = ll_product_item.getChildAt(i);
                    EditText et_evlua_product = (EditText) childItem.findViewById(R.id.et_evlua_product);// 评价编辑框
                    String content = et_evlua_product.getText().toString();
                    if (TextUtil.isEmpty(content)) {
                        ToastUtil.showToast("请填写商品评价");
                        return;
                    }
                }
                submitEvlua();// 提交评论
                break;
        }
    }


    /**
     * 提交评论
     **/
    private void submitEvlua() {
        OleStatService.onEvent(mContext, pageName, "appraise_submit", "提交评价");
        showProgressDialog(R.string.waiting);
        CrvPreSaleOrderCommentRequest model = new CrvPreSaleOrderCommentRequest();
        model.setOrderId(orderInfo.getId());
        List<CrvPreSaleOrderCommentRequest.CommentContent> commentContents = new ArrayList<>();
        // Each key is a row index, so orderItems.get(key) and getChildAt(key) refer to the same
        // product as the adapter.
        for (int key : adapterMap.keySet()) {
            CrvPreSaleOrderCommentRequest.CommentContent commentContent = new CrvPreSaleOrderCommentRequest.CommentContent();
            PreSalePicAdapter adapter = adapterMap.get(key);// 取出当前商品的图片列表
            // The goods id string is parsed with Long.valueOf.
            commentContent.setGoodsId(Long.valueOf(orderItems.get(key).getId()));
            View child = ll_product_item.getChildAt(key);// 取出每一个商品的控件
            EditText text = (EditText) child.findViewById(R.id.et_evlua_product);
            commentContent.setContent(text.getText().toString());
            // 图片累加
            List<ImageBean> lists = adapter.getPics();
            StringBuilder stringBuilder = new StringBuilder();
            // Beans whose URL is null or empty are skipped. The rest are joined with commas, so
            // URLs a and b give "a,b,".
            for (ImageBean imageBean : lists) {
                if (!TextUtils.isEmpty(imageBean.getImageUrl())) {
                    stringBuilder.append(imageBean.getImageUrl());
                    stringBuilder.append(",");
                }
            }
            String image;
            String stringBuilderS = stringBuilder.toString();
            if (TextUtils.isEmpty(stringBuilderS)) {
                image = "";
            } else {
                // Removes the trailing comma, so "a,b," becomes "a,b". With no URLs the image
                // field is "".
                image = stringBuilderS.substring(0, stringBuilderS.length() - 1);
            }
            commentContent.setImageUrl(image);

            commentContents.add(commentContent);
        }
        // 无论商品一个还是多个都在这里
        model.setContent(commentContents);
        orderAppraiseAdd(model);//调用提交编辑
    }

    /**
     * 提交评价
     **/
    public void orderAppraiseAdd(CrvPreSaleOrderCommentRequest requestBean) {
        // A null request sends nothing.
        if (requestBean != null) {
            String postParamBeanJson = new Gson().toJson(requestBean);
            ServiceManger.getInstance().crvPreSaleOrderComment(postParamBeanJson, new BaseRequestCallback<CrvBaseResponseData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable is handed to the base activity, which owns its lifetime.
                    addDisposable(d);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // Dismisses the dialog that submitEvlua showed, whatever the outcome.
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(CrvBaseResponseData responseBean) {
                    // A stateCode of 0 counts as success. It posts the event string for other
                    // subscribers and closes the page, and any other code keeps the page open.
                    if (responseBean.getStateCode() == 0) {
                        ToastUtil.showToast("订单评价成功");
                        EventBus.getDefault().post("event_pre_sale_order_appraise_add_success");
                        finish();
                    } else {
                        ToastUtil.showToast("订单评价失败");
                    }
                }
            });
        }
    }

    private class CompressingReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {
            // Defaults to -1 when the extra is absent. Any flag other than 0 or 1 is ignored.
            int flag = data.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);
            // 0: 压缩进行中
            if (flag == 0) {
                return;
            }
            // 1: 压缩完成
            if (flag == 1) {
                ArrayList<LGImgCompressor.CompressResult> resultList = (ArrayList<LGImgCompressor.CompressResult>)
                        data.getSerializableExtra("gui.com.lgimagecompressor.message.result");
                List<File> files = new ArrayList<>();
                for (LGImgCompressor.CompressResult result : resultList) {
                    // Only results with status 0 are kept, and the others are dropped silently.
                    if (result.getStatus() == 0) {
                        files.add(new File(result.getOutPath()));
                    }
                }
                // All kept files go out in one upload call.
                uploadImage(files);
            }
        }
    }

    private void registerCompressingReciver() {
        if(reciver == null){
            reciver = new CompressingReciver();
            IntentFilter intentFilter = new IntentFilter("gui.com.lgimagecompressor.message.broadcast");
            registerReceiver(reciver,intentFilter);
        }
    }

    /**
     * 上传图片到服务端
     *
     * @param files
     */
    private void uploadImage(List<File> files) {
        //上传图片
        ServiceManger.getInstance().uploadPicToCrv(files, new BaseRequestCallback<ImageResultBean>() {
            @Override
            public void onSuccess(ImageResultBean response) {
                // A response with an empty path is handled the same as a failed upload.
                if (response != null && !TextUtils.isEmpty(response.getPath())) {
                    ImageBean imageBean = new ImageBean();
                    // The long id is narrowed to int.
                    imageBean.setId((int) response.getId());
                    imageBean.setImageUrl(response.getPath());
                    // The row is read when the response arrives, so it is the last row whose add
                    // cell was tapped.
                    PreSalePicAdapter indexAdatper = adapterMap.get(currentIndex);
                    indexAdatper.addIndexBean(imageBean);

                } else {
                    Toast.makeText(CrvPreSaleOrderCommentActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(CrvPreSaleOrderCommentActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume.
        OleStatService.onPageEnd(this, pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is non-null only if a row was built in edit mode.
        if(reciver != null){
            unregisterReceiver(reciver);
        }
    }

}
