/*
 * Lets the user write a text review and attach photos for each product of an order, then submits
 * all rows in one request. initUI builds one row per product, regular products first and
 * after-sale ones after, and gives each row its own PicAdapter keyed by row position. Tapping add
 * in a row records that position, and the picked or captured photo goes to a compression service.
 * A broadcast receiver passes the finished files to an upload, and the returned URL is added to
 * the row the photo was picked for. On submit, every row must have text; each row's image URLs are
 * joined with commas and the request is posted as JSON.
 */
package com.bellaza.ole.merchant.activity;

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
import com.bellaza.ole.merchant.adapter.PicAdapter;
import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.merchant.model.MerchantOrderCommentRequest;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.net.CrvBaseResponseData;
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

/**
 * 评价
 */
public class MerchantOrderCommentActivity extends BaseActivity {
    @BindView(R.id.ll_product_item)
    LinearLayout ll_product_item;
    @BindView(R.id.bt_applay)
    Button bt_applay;
    /**
     * One picture adapter per product row, keyed by the row's position in orderItems and in
     * ll_product_item.
     */
    private Map<Integer, PicAdapter> adapterMap = new HashMap();
    private Map<Integer, List<ImageBean>> picsMap = new HashMap<>();
    private UploadPhotoHelper uploadPhotoHelper;
    private final int PICK_PHOTO = 17;
    /**
     * Created and registered once, only in edit mode; unregistered in onDestroy.
     */
    private CompressingReciver reciver;
    private long serviceStartTime;
    private MerchantOrderInfo orderInfo;
    /**
     * Regular products followed by after-sale products; a row's index here matches its child index
     * in ll_product_item and its adapterMap key.
     */
    private List<MerchantOrderInfo.ProductsBean> orderItems = new ArrayList<>();
    /**
     * Row whose add-picture button was tapped last; -1 until the first tap.
     */
    private int currentIndex = -1;
    /**
     * Product positions of photos sent for compression, in the order they were sent.
     */
    private List<Integer> pendingIndexes = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Read from the "isEditMode" extra. True shows the editable text box and registers the
     * compression receiver; false shows a plain text view.
     */
    private boolean isEditMode=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_comment_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initUI, which fills ll_product_item; inflater is set first for
        // the same reason, since initUI inflates each row with it.
        ButterKnife.bind(this);
        uploadPhotoHelper = new UploadPhotoHelper(this);
        inflater = LayoutInflater.from(this);
        initTitleViews();
        initUI();
        initEvent();
    }

    /**
     * 页面统计
     */
    private final String pageName="pageview_appraise_product";
    @Override
    protected void onResume() {
        super.onResume();
        OleStatService.onPageStart(this,pageName);
    }
    private int count;
    private void initUI() {
        title_name_tv.setText(getString(R.string.evalua_order));
        // orderInfo is used without a null check, so the "orderData" extra must be present.
        orderInfo = (MerchantOrderInfo) getIntent().getSerializableExtra("orderData");
        isEditMode = getIntent().getBooleanExtra("isEditMode",true);
        orderItems.clear();
        if(orderInfo.getProducts()!=null){
            orderItems.addAll(orderInfo.getProducts());
        }
        if(orderInfo.getAfterSaleProducts()!=null){
            orderItems.addAll(orderInfo.getAfterSaleProducts());
        }
        count = orderItems.size();
        // Clearing the container keeps row indexes in step with orderItems.
        ll_product_item.removeAllViews();
        for (int a = 0; a < count; a++) {
            final int index = a;
            List<ImageBean> p = new ArrayList<>();
            p.clear();
            ImageBean item = new ImageBean();
            // The id -1 entry is a placeholder; previewPhotos skips entries with this id.
            item.setId(-1);
            p.add(item);
            final PicAdapter adapter = new PicAdapter(this, p, 10);
            adapterMap.put(index, adapter);
            View view = inflater.inflate(R.layout.merchant_evaluation_orde_item_layout, null);
            View line = view.findViewById(R.id.view_line);
            // A divider line is shown above every row except the first.
            if (index == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            ImageView img = (ImageView) view.findViewById(R.id.img);
            TextView productName = (TextView) view.findViewById(R.id.name);
            TextView productPrice = (TextView) view.findViewById(R.id.price);
            TextView productNum = (TextView) view.findViewById(R.id.num);
            EditText et = (EditText) view.findViewById(R.id.et_evlua_product);
            TextView tx = (TextView) view.findViewById(R.id.tx_evlua_product);
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_photo);

            LoadImageUtil.getInstance().loadImage(img, orderItems.get(a).getImageUrl());
            productName.setText(orderItems.get(a).getName());
            // The price string is parsed as a float and shown with two decimals, e.g. "12.5"
            // becomes "¥12.50".
            float f =Float.valueOf(orderItems.get(a).getExcutePrice());
            DecimalFormat df = new DecimalFormat("0.00");
            productPrice.setText("¥" + df.format(f));
            productNum.setText("x" + orderItems.get(a).getQuantity());
            if(!isEditMode){//只读模式
                et.setVisibility(View.GONE);
                tx.setVisibility(View.VISIBLE);
            }else{
                et.setVisibility(View.VISIBLE);
                tx.setVisibility(View.GONE);
                // Called once per row, but the null check in registerCompressingReciver keeps a
                // single receiver.
                registerCompressingReciver();
            }
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // afterTextChanged fires on each edit, so this event is logged for every
                    // change, not once per row.
                    OleStatService.onEvent(mContext,pageName,"appraise_input_words","填写评价文字");
                }
            });
            GridLayoutManager gr = new GridLayoutManager(this, 4);
            gr.setAutoMeasureEnabled(true);
            rv.setLayoutManager(gr);
            rv.setTag(index);
            rv.setAdapter(adapter);
            adapter.setCallBack(new PicAdapter.PicCallBack() {
                @Override
                public void addPic() {
                    // No picker is opened once the adapter reports ten pictures, the same number
                    // given to its constructor.
                    if (adapter.getPics().size() == 10) {
                        return;
                    }
                    // The row position is stored before asking for permission, because the photo
                    // later arrives in onActivityResult with no row information.
                    currentIndex = index;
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
            ll_product_item.addView(view);
        }
    }

    private void initEvent() {
        title_back_layout.setOnClickListener(this);
        bt_applay.setOnClickListener(this);
    }

    private void previewPhotos(PicAdapter adapter, int position) {
        List<ImageBean> picBeanList = adapter.getPics();
        //生成预览大图
        ArrayList<ImageItem> picItemList = new ArrayList<>();
        for (ImageBean image : picBeanList) {
            // Placeholder entries are left out of the preview list, while position is passed
            // through unchanged.
            if (image.getId() == -1) continue;
            ImageItem picItem = new ImageItem();
            picItem.path = image.getImageUrl();
            picItemList.add(picItem);
        }
        Intent intent = new Intent(this, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", picItemList);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_from_net", true);
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For 4369 the photo comes from the capture helper on an OK result. For 32 only an OK
        // result with data is used. A null file is ignored in compressImages.
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            compressImages(this, uploadPhotoHelper.getCapturePhotoHelper().getPhoto());
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            compressImages(this, FileUtils.uri2File(data.getData(), this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressImages(Context context, File inputPath) {
        if (inputPath == null) {
            return;
        }
        // The row is queued before compression starts, so uploadImage can match results to rows
        // first in, first out. Picking for row 0 and then row 2 queues [0, 2], and the next two
        // results go to rows 0 and 2.
        pendingIndexes.add(currentIndex);
        //图片压缩
        CompressServiceParam cparam = new CompressServiceParam();
        cparam.setOutHeight(1920);
        cparam.setOutWidth(1080);
        cparam.setMaxFileSize(1204);
        cparam.setSrcImageUri(inputPath.getAbsolutePath());
        // Compression runs in LGImgCompressorIntentService; its outcome comes back as a broadcast
        // that CompressingReciver handles.
        LGImgCompressorIntentService.startActionCompress(context, cparam);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.bt_applay://提交评价
                // Every row's EditText must hold text; the first empty one stops submission with a
                // toast.
                for(int a=0;a<ll_product_item.getChildCount();a++){
                    View v2 = ll_product_item.getChildAt(a);
                    EditText et = (EditText) v2.findViewById(R.id.et_evlua_product);
                    if(TextUtil.isEmpty(et.getText().toString())){
                        ToastUtil.showToast("请填写商品评价");
                        return;
                    }
                }
                submitEvlua();
                break;
        }
    }
    private void submitEvlua(){
        OleStatService.onEvent(mContext,pageName,"appraise_submit","提交评价");
    // The dialog opened here is closed in the onEnd callback of orderAppraiseAdd.
    showProgressDialog(R.string.waiting);
    MerchantOrderCommentRequest finishCommentRequest = new MerchantOrderCommentRequest();
    finishCommentRequest.setOrderId(orderInfo.getId());

    List<MerchantOrderCommentRequest.CommentContent> contentList = new ArrayList<>();
        // Each key c serves both as the orderItems index and as the child index in
        // ll_product_item, which holds because initUI adds rows in orderItems order.
        for (Integer c : adapterMap.keySet()) {
        MerchantOrderCommentRequest.CommentContent content = new MerchantOrderCommentRequest.CommentContent();
        PicAdapter adapter = adapterMap.get(c);
        content.setGoodsId(Long.valueOf(orderItems.get(c).getId()));
        content.setContent(((EditText)ll_product_item.getChildAt(c).findViewById(R.id.et_evlua_product)).getText().toString());
        List<ImageBean> pics = adapter.getPics();


        StringBuilder urls = new StringBuilder();
        // Null or empty URLs are skipped and the rest are joined with commas, then the trailing
        // comma is cut off. URLs a and b give "a,b," and then "a,b"; no URLs give an empty string.
        for (ImageBean image : pics) {
            if (!TextUtils.isEmpty(image.getImageUrl())) {
                urls.append(image.getImageUrl()).append(",");
            }
        }
        String str = urls.toString();
        if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        content.setImageUrl(str);
        contentList.add(content);
    }

        finishCommentRequest.setContent(contentList);
    orderAppraiseAdd(finishCommentRequest);
}

    /**
     * 订单评价接口
     *
     * @param finishCommentRequest
     */
    public void orderAppraiseAdd( MerchantOrderCommentRequest finishCommentRequest) {
        if (finishCommentRequest != null) {
            // The request object is serialized to JSON with Gson and sent as a string.
            String param = new Gson().toJson(finishCommentRequest);
            ServiceManger.getInstance().orderComment(param, new BaseRequestCallback<CrvBaseResponseData>() {

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(CrvBaseResponseData data) {
                    // A state code of 0 posts the "order_appraise_add_success" string on the
                    // default EventBus and closes the page. Any other code keeps the page open
                    // with a failure toast.
                    if (data.getStateCode() == 0) {
                        ToastUtil.showToast("订单评价成功");
                        EventBus.getDefault().post("order_appraise_add_success");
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
        public void onReceive(Context context, Intent intent) {
            // Flag 0 marks a start and is ignored, and flag 1 carries the result list. Any other
            // value, including a missing extra (-1), does nothing.
            int flag = intent.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);
            if(flag == 0){
                //开始压缩
                return;
            }else if(flag == 1){
                //压缩结束
                List<LGImgCompressor.CompressResult> results = (ArrayList<LGImgCompressor.CompressResult>) intent.getSerializableExtra("gui.com.lgimagecompressor.message.result");
                List<File> files = new ArrayList<>();
                for(LGImgCompressor.CompressResult rs : results){
                    // Only results with status 0 are kept; if none are, an empty list is still
                    // passed to uploadImage.
                    if(rs.getStatus()==0){
                        files.add(new File(rs.getOutPath()));
                    }
                }
                uploadImage(files);
            }
        }
    }


    private void uploadImage(List<File> files) {
        // Takes the oldest queued row; with an empty queue it falls back to the last tapped row.
        // The pairing is right only if results arrive in the order the compressions were started.
        final int index = pendingIndexes.isEmpty() ? currentIndex : pendingIndexes.remove(0);
        ServiceManger.getInstance().uploadPicToCrv(files, new BaseRequestCallback<ImageResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ImageResultBean data) {
                // A missing body or an empty path counts as a failed upload and shows the same
                // toast as onFailed.
                if (data == null || TextUtils.isEmpty(data.getPath())) {
                    Toast.makeText(MerchantOrderCommentActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageBean image = new ImageBean();
                // The returned id is cast to int for the ImageBean.
                image.setId((int) data.getId());
                image.setImageUrl(data.getPath());
                // The image goes into the grid of the product it was picked for.
                adapterMap.get(index).addIndexBean(image);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(MerchantOrderCommentActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void registerCompressingReciver() {
        if (reciver == null) {
            reciver = new CompressingReciver();
            // Listens for the compressor's broadcast action, which carries both the start and the
            // finish messages.
            IntentFilter filter = new IntentFilter("gui.com.lgimagecompressor.message.broadcast");
            registerReceiver(reciver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        OleStatService.onPageEnd(this,pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a receiver that was registered, which happens only in edit mode, is unregistered.
        if (reciver != null) {
            unregisterReceiver(reciver);
        }
    }
}
