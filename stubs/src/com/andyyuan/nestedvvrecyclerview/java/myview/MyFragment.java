// Stand-in for the nested RecyclerView library (com.andyyuan.nestedvvrecyclerview): a small working replacement written from this app's callers.
package com.andyyuan.nestedvvrecyclerview.java.myview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andyyuan.nestedvvrecyclerview.java.adapter.MultiTypeAdapter;
import com.andyyuan.nestedvvrecyclerview.java.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One inner page: a ChildRecyclerView listing the texts given in the "items" argument
 * (a String ArrayList).
 */
public class MyFragment extends Fragment {

    public static final String ARG_ITEMS = "items";

    private ChildRecyclerView childRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        childRecyclerView = new ChildRecyclerView(inflater.getContext());
        childRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        List<Object> items = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getStringArrayList(ARG_ITEMS) != null) {
            items.addAll(arguments.getStringArrayList(ARG_ITEMS));
        }
        childRecyclerView.setAdapter(new MultiTypeAdapter(items, null, getChildFragmentManager()));
        return childRecyclerView;
    }

    public ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }
}
