/*
 * Lists seller invoices in a RecyclerView, showing each amount after a yuan sign together with the
 * purchaser name. Rows are supplied through the constructor, setData, addData or addAllData, and
 * each of these changes redraws the whole list. A tap on a row passes that row's bean to the
 * registered OnItemClickListener. The divider is hidden under the last row only.
 */
package com.bellaza.ole.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, and the add methods create a list first.
     */
    private List<SellerInvoiceMainBean> mData;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InvoiceListAdapter(Context context, List<SellerInvoiceMainBean> data){
        mContext=context;
        this.mData=data;
    }

    public void setData(List<SellerInvoiceMainBean> data){
        // Keeps the caller's list reference instead of copying it, so later changes to that list
        // appear here after the next notify.
        mData=data;
        notifyDataSetChanged();
    }
    public void addData(SellerInvoiceMainBean bean){
        if(mData==null){
            mData=new ArrayList<>();
        }
        mData.add(bean);
        // A full refresh is used because adding changes which row is last, and the old last row
        // must get its divider back.
        notifyDataSetChanged();
    }
    public void addAllData(List<SellerInvoiceMainBean> beans){
        if(mData==null){
            mData=new ArrayList<>();
        }
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public InvoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_invoice, null);
        InvoiceHolder holder=new InvoiceHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InvoiceHolder holder, int position) {
        final SellerInvoiceMainBean sellerInvoiceMainBean = mData.get(position);
        // The amount is concatenated exactly as returned, e.g. a value printing as 128.50 shows
        // "¥128.50".
        holder.tvInvoiceMoney.setText("¥" + sellerInvoiceMainBean.getAmountWithTax());
        holder.tvCompany.setText(sellerInvoiceMainBean.getPurchaserName());
        // A new listener is set on every bind so a recycled holder reports the bean it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(sellerInvoiceMainBean);
            }
        });
        // With 3 rows, position 2 hides the line and positions 0 and 1 show it; the else branch is
        // needed because a recycled holder may still have it hidden.
        if(position == mData.size() - 1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if(mData!=null){
            return mData.size();
        }else{
            return 0;
        }
    }

    class InvoiceHolder extends RecyclerView.ViewHolder{

        public TextView tvInvoiceMoney;
        public TextView tvCompany;
        public final ImageView ivGd;
        public final View line;

        public InvoiceHolder(View view) {
            super(view);
            tvInvoiceMoney = (TextView) view.findViewById(R.id.tv_invoice_money);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            ivGd = (ImageView) view.findViewById(R.id.iv_gd);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface  OnItemClickListener{
        void onItemClick(SellerInvoiceMainBean sellerInvoiceMainBean);
    };
}
