// Stand-in for the nested RecyclerView library (com.andyyuan.nestedvvrecyclerview): a small working replacement written from this app's callers.
package com.andyyuan.nestedvvrecyclerview.java.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andyyuan.nestedvvrecyclerview.kotlin.holder.SimpleTextViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the outer list: holds the outer items, the titles of the inner pages and the
 * FragmentManager for the inner page fragments. By default each outer item is one line of text;
 * subclasses bring their own rows.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<Object> dataList;
    protected List<String> childTitles;
    protected FragmentManager fragmentManager;

    public MultiTypeAdapter(List<Object> dataList, List<String> childTitles, FragmentManager fragmentManager) {
        this.dataList = dataList != null ? dataList : new ArrayList<Object>();
        this.childTitles = childTitles != null ? childTitles : new ArrayList<String>();
        this.fragmentManager = fragmentManager;
    }

    public List<Object> getDataList() {
        return dataList;
    }

    public List<String> getChildTitles() {
        return childTitles;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleTextViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleTextViewHolder && ((SimpleTextViewHolder) holder).textView != null) {
            ((SimpleTextViewHolder) holder).textView.setText(String.valueOf(dataList.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
