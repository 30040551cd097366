package com.bellelin.arch.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder base for {@link BaseRecyclerAdapter}; subclasses keep their own item bindings.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds only the item view; RecyclerView reuses the holder, so a bind must set every view
     * again.
     */
    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
