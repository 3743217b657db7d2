/*
 * Creates RecyclerView holders from the R.layout.item layout and hands each one the click listener
 * stored at that moment. The constructor keeps only the context and ignores the list argument.
 * Neither onBindViewHolder overload sets any holder content.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.holder.MarketHomeCommonHolder;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

import java.util.List;

public class MarketHomeCommonAdapter extends RecyclerView.Adapter<MarketHomeCommonHolder> {

    private Context context;
    private OnItemClickListener mClickListener;

    public MarketHomeCommonAdapter(Context context, List list) {
        this.context = context;
    }
    
    @Override
    public MarketHomeCommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             // The view is inflated against the parent without attaching, so its XML layout params
             // apply. The holder gets the listener as it is now; a listener set later does not
             // reach holders already made.
             View view = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
             return new MarketHomeCommonHolder(view,mClickListener);
        }

    @Override
    public void onBindViewHolder(MarketHomeCommonHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(MarketHomeCommonHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return 0;
    }
        
    /**
     * Call this before the first holders are created so that every holder gets the listener.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
            mClickListener = clickListener;
        }
}
