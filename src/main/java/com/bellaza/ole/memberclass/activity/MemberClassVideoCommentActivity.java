/*
 * Screen for writing a comment on a video, with optional attached pictures. Captured or picked
 * pictures go to a compression service, whose broadcast returns compressed files; these are
 * uploaded, and each uploaded image is added to the front of the pics list shown in a three-column
 * grid. An add placeholder with id -1 sits at the end of that grid. Tapping the title-bar text
 * sends the trimmed comment text, the intent's id and title, and the URLs of every non-placeholder
 * image as JSON. On success it posts an EventBus refresh message and closes the screen.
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

public class MemberClassVideoCommentActivity extends BaseActivity {

    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    @BindView(R.id.title_iv_1)
    TextView title_iv_1;
    @BindView(R.id.comment_tip)
    TextView comment_tip;
    @BindView(R.id.comment_edit)
    EditText comment_edit;


    /**
     * Read from the intent extras "id" and "title" and sent as content_id and content_name.
     */
    private String id;
    private String title;

    /**
     * Handed to PicAdapter. Uploaded images are inserted at index 0, so the -1 placeholder added
     * by initPicView stays last.
     */
    private List<ImageBean> pics = new ArrayList<ImageBean>();

    private PicAdapter picAdapter;

    private UploadPhotoHelper mUploadPhotoHelper;//上传图片工具类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_video_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.activity_retrospect_comment_title,true);
        title_iv_1.setText("发布");
        title_iv_1.setVisibility(View.VISIBLE);
        // initPicView runs before initListener creates mUploadPhotoHelper. addPic uses the helper
        // only on a user tap, which comes after onCreate returns.
        initPicView();
        initListener();
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
    }

    /**
     * 初始化图片列表
     */
    private void initPicView(){
        pics.clear();
        ImageBean picBean = new ImageBean();
        picBean.setId(-1);
        pics.add(picBean);
        recycler_pic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter=new PicAdapter(this,pics);
        picAdapter.setCallBack(new PicAdapter.PicCallBack() {
            @Override
            public void addPic() {
                // The count includes the placeholder, so 10 entries means nine real images; after
                // that, taps on add do nothing.
                if (pics.size()==10){ //已达图片数量上限
                    return;
                }
                // The helper starts the permission and camera or album flow, whose result returns
                // through onActivityResult.
                mUploadPhotoHelper.getPermission();
            }

            @Override
            public void deletePic(int position) {

            }

            @Override
            public void viewPic(int position) {
                    previewPhotos(position);
            }
        });
        recycler_pic.setHasFixedSize(true);
        recycler_pic.setAdapter(picAdapter);

    }

    private void initListener(){
        comment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tip's visibility follows the trimmed text, so input that is only spaces
                // keeps the tip shown.
                String content = comment_edit.getText().toString().trim();
                comment_tip.setVisibility(content.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment after trimming is refused with a toast, and nothing is sent.
                if(comment_edit.getText().toString().trim().length()<=0){
                    ToastUtil.showToast(R.string.activity_retrospect_comment_edit_tip);
                    return;
                }
                List<ImageBean> tempList = picAdapter.getPics();
                List<String> imageList = new ArrayList<String>();
                for (int i=0; i<tempList.size();i++){
                    // The placeholder entry is skipped, so only uploaded image URLs are submitted.
                    if (tempList.get(i).getId()!=-1)
                        imageList.add(tempList.get(i).getImageUrl());
                }

                sendContentComment(imageList);
            }
        });
        mUploadPhotoHelper = new UploadPhotoHelper(this);
        // The receiver registered here is unregistered in onDestroy.
        registerCompressingReciver();
    }

    /**
     * 图片预览
     */
    private void previewPhotos(int position) {

        // Because the placeholder sits at the end, a tapped real image has the same index in this
        // filtered list, so position can be passed through unchanged.
        List<ImageBean> tempList = picAdapter.getPics();
        ArrayList<ImageItem> imageList = new ArrayList<ImageItem>();
        for (ImageBean itemPath:tempList){
            if (itemPath.getId()!=-1) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = itemPath.getImageUrl();
                imageList.add(imageItem);
            }
        }
        Intent intent = new Intent(this, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", imageList);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_edit_mode", false);
        intent.putExtra("is_from_net", true);
        // Request code 1003 has no branch in onActivityResult, so the preview's result only
        // reaches super.
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result uses the photo file kept by the capture helper, and an album result
        // converts the returned URI to a file. Both need RESULT_OK, and the album branch also
        // needs data.
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {   //来自拍照后的回调
            this.compressImages(this, mUploadPhotoHelper.getCapturePhotoHelper().getPhoto());

        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            this.compressImages(this, FileUtils.uri2File(data.getData(),this));
        }
        // super runs for every request code, including the handled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }
    //压缩图片
    private void compressImages(Context context, File file){
        // A null file ends here, and nothing is compressed or uploaded.
        if (file==null)
            return;
        // Asks the service to limit output to 1080 wide by 1920 high, with 1204 as the max file
        // size setting. The outcome arrives later as a broadcast, not as a return value.
        CompressServiceParam param = new CompressServiceParam();
        param.setOutHeight(1920);
        param.setOutWidth(1080);

        param.setMaxFileSize(1204);
        param.setSrcImageUri(file.getAbsolutePath());
        LGImgCompressorIntentService.startActionCompress(context, param);

    }
    //注册压缩广播
    private void registerCompressingReciver() {
        reciver = new CompressingReciver();
        IntentFilter intentFilter = new IntentFilter();
        // This action must match the one the compressor service broadcasts, or results never
        // arrive.
        intentFilter.addAction("gui.com.lgimagecompressor.message.broadcast");
        registerReceiver(reciver, intentFilter);
    }
    //压缩图广播接收器
    private CompressingReciver reciver;

    //压缩图广播接收器
    private class CompressingReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A flag of 0 (start) is ignored and 1 carries results. Any other value, including -1
            // when the extra is missing, does nothing.
            int flag = intent.getIntExtra("gui.com.lgimagecompressor.message.flag", -1);
            if(flag == 0) {
                //压缩开始，无需处理
                return;
            } else if (flag == 1) {
                ArrayList<LGImgCompressor.CompressResult> results = (ArrayList<LGImgCompressor.CompressResult>)
                        intent.getSerializableExtra("gui.com.lgimagecompressor.message.result");
                List<File> files = new ArrayList<File>();
                // Only results with status 0 are uploaded; if none succeed, uploadImage still runs
                // with an empty list.
                for(LGImgCompressor.CompressResult result : results) {
                    if(result.getStatus() == 0) {
                        files.add( new File(result.getOutPath()));
                    }
                }
                uploadImage(files);
            }
        }

    }

    private void uploadImage(List<File> files){
        ServiceManger.getInstance().uploadPicToCrv(files, new BaseRequestCallback<ImageResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ImageResultBean result) {
                // A null result or an empty path shows a toast and adds nothing.
                if(result==null|| TextUtils.isEmpty(result.getPath())){
                    ToastUtil.showToast("图片上传失败！");
                    return;
                }

                ImageBean addBean = new ImageBean();
                addBean.setId((int)result.getId());
                addBean.setImageUrl(result.getPath());
                // Inserting at 0 puts the newest image first and keeps the placeholder last.
                pics.add(0,addBean);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(MemberClassVideoCommentActivity.this,"上传图片失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reciver is set in initListener during onCreate; the null check covers the case where
        // that did not happen.
        if(reciver != null) unregisterReceiver(reciver);
    }
    private void sendContentComment(List<String> imageList){
        // Gson turns this map into the JSON request body, with image_urls as an array of strings.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("comment_content",comment_edit.getText().toString().trim());
        map.put("content_id", id);
        map.put("content_name", title);
        map.put("image_urls", imageList);
        map.put("type", "VIDEO");


        // The dialog is dismissed in onEnd, not in onSuccess.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().sendContentComment(new Gson().toJson(map), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                // Success here is state_code 200. On any other code the server's message is shown
                // and the screen stays open.
                if(result.getState_code()==200){
                    ToastUtil.showToast("评论成功");
                    // Subscribers listening for this exact string refresh the video comment list.
                    EventBus.getDefault().post("refresh_video_comment_list");
                    finish();
                }else {
                    ToastUtil.showToast(result.getMessage());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });

    }

}
