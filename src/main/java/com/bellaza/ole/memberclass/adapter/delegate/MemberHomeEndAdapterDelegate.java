/*
 * Provides an end-of-list footer row for a delegating RecyclerView adapter whose items are
 * Strings. onCreateViewHolder inflates home_holder_end_layout and onBindViewHolder changes
 * nothing, so every footer looks the same whatever its string or position.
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

public class MemberHomeEndAdapterDelegate extends AdapterDelegate<String, MemberHomeEndAdapterDelegate.ViewHolder>{


    private Context mContext;

    public MemberHomeEndAdapterDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_holder_end_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, int i, String s) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
