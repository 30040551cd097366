package com.bellelin.arch.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T; subclasses create and bind their own holders.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected LayoutInflater mInflater;

    /**
     * The adapter owns this list; refreshList and appendToList copy entries in, so later edits to
     * the caller's list do not reach it.
     */
    private final List<T> mList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The item at position, or null past the end of the list.
     */
    public T getItem(int position) {
        // Only positions at or past the end give null; a negative position throws from get.
        return position < mList.size() ? mList.get(position) : null;
    }

    public List<T> getList() {
        // The live list: edits through it are not notified to the RecyclerView.
        return mList;
    }

    /**
     * Replaces the list and redraws it.
     */
    public void refreshList(List<T> list) {
        refreshListNoChanged(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying; for filling it before the adapter is attached.
     */
    public void refreshListNoChanged(List<T> list) {
        mList.clear();
        mList.addAll(list);
    }

    /**
     * Adds list after the current items.
     */
    public void appendToList(List<T> list) {
        int start = mList.size();
        mList.addAll(list);
        // start is read before addAll: with 5 items, adding 3 notifies positions 5 to 7.
        notifyItemRangeInserted(start, list.size());
    }
}
