package com.bellaza.ole.base.activity;

/**
 * 查看图片（他人上传的评价、售后凭证等，只看不改）：与 NoTitlePicPreviewActivity 是同一个页面。
 * 读取 "extra_image_items"（ArrayList&lt;ImageItem&gt;）、"selected_image_position"、"is_from_net"；
 * 调用方另带的 "extra_from_items" 与 "is_edit_mode"（恒为 false）在只看模式下无需处理
 */
public class PicPreviewActivity extends NoTitlePicPreviewActivity {
}
