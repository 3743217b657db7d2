package com.bellaza.ole.supermarket.interfaces;

/**
 * itemTouchHelper的回调
 */
public interface ItemTouchHelperAdapter {

    /**
     * item拖拽移动
     * @param fromPosition
     *         开始位置
     * @param toPosition
     *         结束位置
     */
    void onItemMove(int fromPosition, int toPosition);

}
