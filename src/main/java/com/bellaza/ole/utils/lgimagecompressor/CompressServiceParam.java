package com.bellaza.ole.utils.lgimagecompressor;

import java.io.Serializable;

/**
 * 一次压缩的要求：源图路径、输出的最大宽高（像素）、输出文件的最大大小（KB）
 */
public class CompressServiceParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private int outWidth;
    private int outHeight;
    private int maxFileSize;
    private String srcImageUri;

    public int getOutWidth() {
        return outWidth;
    }

    public void setOutWidth(int outWidth) {
        this.outWidth = outWidth;
    }

    public int getOutHeight() {
        return outHeight;
    }

    public void setOutHeight(int outHeight) {
        this.outHeight = outHeight;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public String getSrcImageUri() {
        return srcImageUri;
    }

    public void setSrcImageUri(String srcImageUri) {
        this.srcImageUri = srcImageUri;
    }
}
