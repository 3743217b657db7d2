/*
 * Supplies a row that only inflates `item_video_detail_button` and shows it unchanged. No data is
 * bound to the row, and no click handling is attached here.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class MemberVideoDetailButtonAdapterDelegate extends AdapterDelegate<String, MemberVideoDetailButtonAdapterDelegate.ViewHolder> {

    private Context mContext;



    public MemberVideoDetailButtonAdapterDelegate(Context context) {
        this.mContext = context;

    }



    @NotNull
    @Override
    public MemberVideoDetailButtonAdapterDelegate.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail_button, parent, false);
        return new MemberVideoDetailButtonAdapterDelegate.ViewHolder(view);
    }

    /**
     * The bind step is empty, so the String item and the position are ignored and the inflated
     * layout appears exactly as defined.
     */
    @Override
    public void onBindViewHolder(@NotNull MemberVideoDetailButtonAdapterDelegate.ViewHolder viewHolder, int position, String item) {

    }

    /**
     * The holder declares no bound fields, so the `ButterKnife.bind` call attaches nothing to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
