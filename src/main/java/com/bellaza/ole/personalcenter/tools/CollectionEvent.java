/*
 * Lists the collection events for information and goods, covering folder creation, editing and
 * removal and adding a collection, plus ZZNUMBER.
 */
package com.bellaza.ole.personalcenter.tools;

public enum CollectionEvent {

    //资讯-创建文件夹
    INFORMATION_CREATE_FOLDER,

    //资讯-编辑文件夹
    INFORMATION_UPDATE_FOLDER,

    //资讯-移除文件夹
    INFORMATION_DELETE_FOLDER,

    //资讯-添加收藏
    INFORMATION_ADD_COLLECTION,

    //商品-创建文件夹
    GOODS_CREATE_FOLDER,

    //商品-编辑文件夹
    GOODS_UPDATE_FOLDER,

    //商品-移除文件夹
    GOODS_DELETE_FOLDER,

    //商品-添加收藏
    GOODS_ADD_COLLECTION,

    ZZNUMBER

}
