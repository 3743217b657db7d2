/*
 * Comment form for an activity review, where the user types text, attaches pictures and publishes.
 * A picture comes from the camera or the album, passes through onActivityResult into the
 * compression service started by compressImages, returns by broadcast to CompressingReciver, and
 * reaches uploadImage as a file. Each uploaded picture is put at the front of pics, the list the
 * adapter is built on. pics always ends with an id -1 entry that draws the add button, so every
 * loop over the pictures skips id -1. Publishing sends the uploaded urls together with the text
 * and the intent's id and title.
 */
package com.bellaza.ole.memberclass.activity;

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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.ImageBean;
import com.bellaza.ole.memberclass.adapter.PicAdapter;
import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.utils.lgimagecompressor.CompressServiceParam;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressor;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressorIntentService;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动回顾评论
 *
 */

public class ActivityRetrospectCommentActivity extends BaseActivity {

    @BindView(R.id.title_iv_1)
    TextView title_iv_1;//发布
    @BindView(R.id.comment_edit)
    EditText comment_edit;//评论内容
    @BindView(R.id.comment_tip)
    TextView comment_tip;//评论tip

    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    private PicAdapter picAdapter;

    /**
     * Holds uploaded pictures first and the single id -1 placeholder last; the adapter is
     * constructed on this list.
     */
    private List<ImageBean> pics = new ArrayList<>();
    /**
     * id and title are read from the intent at the end of onCreate and stay null if the launcher
     * did not pass them.
     */
    private String id;//评论id
    private String title;//评论title

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_retrospect_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initPicView and initListener touch them.
        ButterKnife.bind(this);
        //初始化bar
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.activity_retrospect_comment_title,true);
        title_iv_1.setText("发布");
        title_iv_1.setVisibility(View.VISIBLE);

        initPicView();
        // initListener is what creates mUploadPhotoHelper; addPic reads it only after a click, so
        // the callback set up earlier never sees it unset.
        initListener();//初始化监听事件

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    private void initPicView() {
        pics.clear();
        ImageBean imageBean_last = new ImageBean();
        imageBean_last.setId(-1);//最后一张"添加图片"占位的特殊值
        pics.add(imageBean_last);

        recycler_pic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, pics);
        picAdapter.setCallBack(new PicAdapter.PicCallBack() {
            @Override
            public void addPic() {
                //添加评论图片
                if (pics.size() >= 10) {
                    //最多添加9张图片（另有一个添加占位）
                    return;
                }
                // Reached only while pics has 9 or fewer entries, that is at most 8 pictures plus
                // the placeholder, so one more upload brings the count to the limit of 9 pictures.
                mUploadPhotoHelper.getPermission();
            }

            @Override
            public void viewPic(int pos) {
                //预览图片
                previewPhotos(pos);
            }

            @Override
            public void deletePic(int pos) {
                //评论状态下不能删除图片
            }
        });
        recycler_pic.setHasFixedSize(true);
        recycler_pic.setAdapter(picAdapter);
    }

    private void initListener() {

        comment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so whitespace alone still counts as empty and keeps the tip
                // visible.
                String content = comment_edit.getText().toString().trim();

                comment_tip.setVisibility(content.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击"发布"
                String content = comment_edit.getText().toString().trim();

                // Pictures are optional; only text that is empty after trimming is refused, with a
                // toast.
                if (content.length() > 0) {
                    //收集已上传图片的地址
                    ArrayList<String> urls = new ArrayList<>();
                    List<ImageBean> temps = picAdapter.getPics();
                    for (int i = 0; i < temps.size(); i++) {
                        // Skips the add placeholder, and urls keep the list order with the newest
                        // upload first.
                        if (temps.get(i).getId() != -1) {
                            urls.add(temps.get(i).getImageUrl());
                        }
                    }
                    sendContentComment(urls);//发送评论
                } else {
                    ToastUtil.showToast(R.string.activity_retrospect_comment_edit_tip);
                }
            }
        });

        //图片选择工具类
        mUploadPhotoHelper = new UploadPhotoHelper(this);

        // Registered here and unregistered in onDestroy; compression results only arrive while
        // this receiver is registered.
        registerCompressingReciver();
    }

    private void previewPhotos(int pos) {
        List<ImageBean> temps = picAdapter.getPics();
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        for (ImageBean temp : temps) {
            // Dropping the placeholder leaves the real pictures at the same indexes because it
            // sits last, so pos still points at the picture that was tapped.
            if (temp.getId() != -1) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = temp.getImageUrl();

                imageItems.add(imageItem);
            }
        }

        Intent preview = new Intent(this, PicPreviewActivity.class);

        preview.putExtra("extra_image_items", imageItems);
        preview.putExtra("selected_image_position", pos);
        preview.putExtra("extra_from_items", true);
        // The preview opens in view-only mode on remote paths: edit mode is off and is_from_net is
        // on.
        preview.putExtra("is_edit_mode", false);
        preview.putExtra("is_from_net", true);

        // Request code 1003 has no branch in onActivityResult here.
        this.startActivityForResult(preview, 1003);
    }

    private UploadPhotoHelper mUploadPhotoHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK camera result reaches this branch. compressImages returns early on a null
        // file.
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            //拍照返回
            File file = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
            compressImages(this, file);
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            //相册返回
            if (data != null) {
                // The picked uri is turned into a File, and a null result is ignored by
                // compressImages.
                File file = FileUtils.uri2File(data.getData(), this);
                compressImages(this, file);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 压缩图片
     */
    private void compressImages(Context context, File imgFile) {
        if (imgFile == null) {
            return;
        }
        CompressServiceParam param = new CompressServiceParam();
        // Only the target sizes and the source path go to the service; its output comes back
        // through the broadcast that CompressingReciver handles.
        param.setOutHeight(1920);  // 设置你想要压缩的高度
        param.setOutWidth(1080); // 设置你想要压缩的宽度
        param.setMaxFileSize(1204);// 设置你想要压缩的大小
        param.setSrcImageUri(imgFile.getAbsolutePath());
        LGImgCompressorIntentService.startActionCompress(context, param);
    }

    private CompressingReciver reciver;

    private void registerCompressingReciver() {

        reciver = new CompressingReciver();

        IntentFilter filter = new IntentFilter();
        // Only intents with this action reach CompressingReciver.
        filter.addAction("gui.com.lgimagecompressor.message.broadcast");
        registerReceiver(reciver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // reciver is null only if initListener never ran.
        if (null != reciver) {
            unregisterReceiver(reciver);
        }
    }

    /**
     * 压缩广播
     */
    private class CompressingReciver extends BroadcastReceiver {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is absent; any flag other than 1 leads to no action.
            int flag = intent.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);

            if (flag == 0) {
                //压缩中
                return;
            }
            if (flag == 1) {
                //压缩完成
                ArrayList<LGImgCompressor.CompressResult> compressedRes = (ArrayList<LGImgCompressor.CompressResult>) intent.getSerializableExtra("gui.com.lgimagecompressor.message.result");

                List<File> files = new ArrayList<>();
                // Only results with status 0 become files; if none pass, uploadImage is still
                // called with an empty list.
                for (LGImgCompressor.CompressResult result : compressedRes) {

                    if (result.getStatus() == 0) {
                        File file = new File(result.getOutPath());
                        files.add(file);
                    }
                }
                uploadImage(files);
            }
        }
    }

    //上传图片 列表
    private void uploadImage(List<File> files) {
        ServiceManger.getInstance().uploadPicToCrv(files, new BaseRequestCallback<ImageResultBean>() {
            @Override
            public void onSuccess(ImageResultBean imageBean) {
                // A missing path counts as a failure and shows a toast without changing pics.
                if (imageBean != null && !TextUtils.isEmpty(imageBean.getPath())) {
                    ImageBean pic = new ImageBean();
                    // The server id is cast to int; the adapter and the loops above treat only -1
                    // as special.
                    pic.setId((int) imageBean.getId());
                    pic.setImageUrl(imageBean.getPath());

                    // Inserting at index 0 keeps the placeholder last and puts the newest picture
                    // first.
                    pics.add(0, pic);
                    picAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showToast("图片上传失败！");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(ActivityRetrospectCommentActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
            }

        });

    }

    //发送评论
    private void sendContentComment(List<String> images) {
        Map<String, Object> params = new HashMap<>();
        // The text is trimmed again here, so it matches what the publish check tested.
        params.put("comment_content", comment_edit.getText().toString().trim());
        params.put("content_id", id);
        params.put("content_name", title);
        // Gson writes this list as a JSON array of url strings, which is empty when no picture was
        // uploaded.
        params.put("image_urls", images);
        params.put("type", "MEMBER_CLASSROOM");

        // The dialog opened here is closed in onEnd.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().sendContentComment(new Gson().toJson(params)
                , new BaseRequestCallback<OleBaseResponse>() {
                    @Override
                    public void onSuccess(OleBaseResponse oleBaseResponse) {
                        // Success depends on a state_code of 200 in the body, not on onSuccess
                        // alone; any other code shows the server message and keeps the form open.
                        if (oleBaseResponse.getState_code() == 200) {
                            ToastUtil.showToast("评论成功");
                            // Subscribers listening for this string can reload their comment lists
                            // before this screen closes.
                            EventBus.getDefault().post("refresh_class_comment_list");
                            finish();
                        } else {
                            ToastUtil.showToast(oleBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissProgressDialog();
                    }
                });
    }

}
