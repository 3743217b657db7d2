// Stand-in for the DelegationAdapter library (com.kevin.delegationadapter): a small working replacement written from this app's callers.
package com.kevin.delegationadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes and binds the rows of one kind of item in a {@link DelegationAdapter}. A delegate added
 * without a tag takes the items that are instances of {@code T}; one added with a tag takes the
 * {@link ItemData} items with that tag.
 *
 * @param <T>  the item type this delegate binds
 * @param <VH> its view holder
 */
public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    private Class<?> itemClass;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    /**
     * @param position the row's adapter position, counting header rows
     */
    public abstract void onBindViewHolder(VH holder, int position, T item);

    /** The class given for {@code T} where the subclass names it; Object when it does not. */
    Class<?> getItemClass() {
        if (itemClass == null) {
            itemClass = findItemClass();
        }
        return itemClass;
    }

    private Class<?> findItemClass() {
        Class<?> type = getClass();
        while (type != null && type.getSuperclass() != AdapterDelegate.class) {
            type = type.getSuperclass();
        }
        if (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    Type raw = ((ParameterizedType) argument).getRawType();
                    if (raw instanceof Class) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return Object.class;
    }
}
