// Stand-in for the DelegationAdapter library (com.kevin.delegationadapter): a small working replacement written from this app's callers.
package com.kevin.delegationadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over header items, data items and footer items (shown in that order),
 * each handed to the delegate that claims it: an {@link ItemData} goes to the delegate added
 * under its tag, any other item to the first untagged delegate whose item type it is an instance
 * of. The data list given to {@link #setDataItems(List)} is kept, not copied, so changes to it
 * show after a notify.
 */
public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AdapterDelegate> delegates = new ArrayList<>();
    private final List<String> delegateTags = new ArrayList<>();

    private List<Object> headerItems = new ArrayList<>();
    private List<Object> dataItems = new ArrayList<>();
    private List<Object> footerItems = new ArrayList<>();

    public void addDelegate(AdapterDelegate delegate) {
        addDelegate(delegate, null);
    }

    public void addDelegate(AdapterDelegate delegate, String tag) {
        delegates.add(delegate);
        delegateTags.add(tag);
    }

    // ---------------------------------------------------------------- items

    @SuppressWarnings("unchecked")
    public void setHeaderItems(List<?> items) {
        headerItems = items == null ? new ArrayList<Object>() : (List<Object>) items;
        notifyDataSetChanged();
    }

    /** Makes {@code item} the only header item. */
    public void setHeaderItem(Object item) {
        List<Object> items = new ArrayList<>();
        items.add(item);
        setHeaderItems(items);
    }

    public List getHeaderItems() {
        return headerItems;
    }

    public void clearHeader() {
        headerItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerItems.size();
    }

    @SuppressWarnings("unchecked")
    public void setDataItems(List<?> items) {
        dataItems = items == null ? new ArrayList<Object>() : (List<Object>) items;
        notifyDataSetChanged();
    }

    public List getDataItems() {
        return dataItems;
    }

    /** Removes the data item equal to {@code item}, if there is one. */
    public void removeDataItem(Object item) {
        int index = dataItems.indexOf(item);
        if (index >= 0) {
            removeDataItemAt(index);
        }
    }

    /** Removes the data item at {@code index} (0 is the first data item, after the headers). */
    public void removeDataItemAt(int index) {
        dataItems.remove(index);
        notifyItemRemoved(headerItems.size() + index);
        notifyItemRangeChanged(headerItems.size() + index, getItemCount() - headerItems.size() - index);
    }

    /** Makes {@code item} the only footer item. */
    public void setFooterItem(Object item) {
        footerItems = new ArrayList<>();
        footerItems.add(item);
        notifyDataSetChanged();
    }

    public List getFooterItems() {
        return footerItems;
    }

    private Object getItem(int position) {
        if (position < headerItems.size()) {
            return headerItems.get(position);
        }
        position -= headerItems.size();
        if (position < dataItems.size()) {
            return dataItems.get(position);
        }
        return footerItems.get(position - dataItems.size());
    }

    private static Object unwrap(Object item) {
        return item instanceof ItemData ? ((ItemData) item).getData() : item;
    }

    /** The index of the delegate that claims {@code item}. */
    private int findDelegate(Object item) {
        if (item instanceof ItemData && ((ItemData) item).getTag() != null) {
            String tag = ((ItemData) item).getTag();
            for (int i = 0; i < delegates.size(); i++) {
                if (tag.equals(delegateTags.get(i))) {
                    return i;
                }
            }
        }
        Object data = unwrap(item);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegateTags.get(i) == null && claims(delegates.get(i), data)) {
                return i;
            }
        }
        for (int i = 0; i < delegates.size(); i++) {
            if (claims(delegates.get(i), data)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for item " + (data == null ? "null" : data.getClass().getName())
                + (item instanceof ItemData ? " tagged " + ((ItemData) item).getTag() : ""));
    }

    private static boolean claims(AdapterDelegate delegate, Object data) {
        return data != null && delegate.getItemClass().isInstance(data);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headerItems.size() + dataItems.size() + footerItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return findDelegate(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDelegate delegate = delegates.get(holder.getItemViewType());
        delegate.onBindViewHolder(holder, position, unwrap(getItem(position)));
    }
}
