// Stand-in for the nested RecyclerView library (com.andyyuan.nestedvvrecyclerview): a small working replacement written from this app's callers.
package com.andyyuan.nestedvvrecyclerview.kotlin.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row showing one text: the row view itself when it is a TextView, otherwise its first TextView.
 */
public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
        textView = firstTextView(itemView);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
