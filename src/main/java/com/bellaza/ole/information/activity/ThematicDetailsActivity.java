/*
 * Shows one web page per article id passed in the launching intent, in a pull-to-next pager that
 * opens at the passed index and tracks the page the user moves to. It also takes the results of
 * picking an album image or taking a camera photo and sends either to a 690 by 900 crop. When the
 * cropped file is non-empty, its path is stored in the shared CollectionUtils instance; an empty
 * crop file is deleted.
 */
package com.bellaza.ole.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.databinding.ActivityThematicDetailsBinding;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.mingle.pulltonextlayout.OnItemSelectListener;
import com.mingle.pulltonextlayout.adapter.PullToNextFragmentAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThematicDetailsActivity extends BaseAppCompatActivity {

    private ActivityThematicDetailsBinding mDataBinding;
    private UploadPhotoHelper mUploadPhotoHelper;
    private int curPosition;
    private List<String> articleIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = (ActivityThematicDetailsBinding) getViewDataBinding();
        Intent intent = getIntent();
        // initData loops over this list, so the intent must carry "param0".
        articleIds = intent.getStringArrayListExtra("param0");
        // The pager opens at page 0 when "param1" is absent.
        curPosition = intent.getIntExtra("param1", 0);
        // The helper is kept in a field because the camera and crop result branches read the photo
        // files it holds.
        mUploadPhotoHelper = new UploadPhotoHelper(this);
        initData();
    }

    private void initData() {
        List list = new ArrayList<>();
        // Each id becomes one page; for example, id "42" yields the cached H5 base URL followed by
        // "ThematicDetail?id=42".
        for (String url : articleIds) {
            String baseUrl = OleCacheUtils.fetchH5NativeBaseUrl();
            String thematicUrl = baseUrl + "ThematicDetail?id=" + url;
            list.add(WebViewFragment.newInstant(url, thematicUrl));
        }
        // Pages are built in the same order as articleIds, so curPosition indexes both the pager
        // and the id list.
        mDataBinding.pullToNextLayout.setAdapter(new PullToNextFragmentAdapter(getSupportFragmentManager(), list), curPosition);

        mDataBinding.pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onSelectItem(int position, View itemView) {
                // Keeps curPosition in step with the page now shown.
                curPosition = position;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thematic_details;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UploadPhotoHelper.REQUEST_CODE_ALBUM:
                // 如果是直接从相册获取
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // The album image is cropped to the same 690 by 900 size as a camera
                        // photo.
                        mUploadPhotoHelper.startPhotoZoom(uri, 690.0f, 900.0f, 690, 900);
                    }
                }
                break;
            case UploadPhotoHelper.REQUEST_CODE_CAMERA:
                File mPhoto = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
                // Only a successful capture whose file exists is cropped.
                if (resultCode == Activity.RESULT_OK && mPhoto.exists()) {
                    mUploadPhotoHelper.startPhotoZoom(Uri.fromFile(mPhoto), 690.0f, 900.0f, 690, 900);
                }
                break;

            // 获取完图片后的回调
            case UploadPhotoHelper.REQUEST_CODE_CROP:
                // If the crop produced no file, the selected image path is left unchanged.
                if (mUploadPhotoHelper.getPhoto().exists()) {
                    long s = FileUtils.fileSize(mUploadPhotoHelper.getPhoto().getPath());
                    // A zero-size crop is treated as a failure and removed, so only a non-empty
                    // image path is published.
                    if (s > 0) {
                        String string = mUploadPhotoHelper.getPhoto().getPath();
                            CollectionUtils.getInstance().setSelectImgPath(string);
                    } else {
                        mUploadPhotoHelper.getPhoto().delete();
                    }
                }
                break;
            default:
                break;
        }
    }
}
