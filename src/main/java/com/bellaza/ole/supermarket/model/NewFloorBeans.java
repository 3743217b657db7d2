/*
 * Wraps one NewFloorListBean under datas, which is null until setDatas() is called.
 */
package com.bellaza.ole.supermarket.model;

public class NewFloorBeans {
    private NewFloorListBean datas;

    public NewFloorListBean getDatas() {
        return datas;
    }

    public void setDatas(NewFloorListBean datas) {
        this.datas = datas;
    }


}
