/*
 * A RecyclerView view holder that caches child views by id in a SparseArray, so each id is looked
 * up in the item view only once.
 */
package com.app.lmaq.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // If findViewById returns null, that null is stored, so the next call for the same id
        // searches again. The cast to T is unchecked, so a wrong type fails at the caller.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
