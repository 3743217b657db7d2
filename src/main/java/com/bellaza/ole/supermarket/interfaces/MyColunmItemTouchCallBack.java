/*
 * Drives drag-to-reorder for the column manager list through ItemTouchHelper. Dragging is allowed
 * only while the adapter's getCurrentState() returns true, and never for the item at position 0.
 * Each accepted move is forwarded to the adapter's onItemMove, and swiping is never enabled.
 */
package com.bellaza.ole.supermarket.interfaces;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.bellaza.ole.supermarket.adapter.MyColumManagerAdapter;

public class MyColunmItemTouchCallBack extends ItemTouchHelper.Callback {

    private MyColumManagerAdapter adapter;

    public MyColunmItemTouchCallBack(MyColumManagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置RecycleView 滑动方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with editing on, the holder at position 3 gets up, down, left and right drag
        // flags, while position 0 gets none in either state.
        if(viewHolder.getAdapterPosition() ==0||((!adapter.getCurrentState()))) {
            return makeMovementFlags(0, 0);
        }else{
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }

    /**
     * 在拖拽时，item的位置不断变化，回调该方法
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Rejecting a drop onto position 0 keeps the first item fixed even when another item is
        // dragged over it.
        if(toPosition ==0) return false;
        adapter.onItemMove(fromPosition, toPosition);
        return true;
    }

    /**
     * Left empty because both branches above pass 0 as the swipe flags, so no swipe is ever
     * started.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    }
