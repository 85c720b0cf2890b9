// Stand-in for the LRecyclerView library (com.github.jdsjlzx): a small replacement written for this project.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** position is the position in the wrapped adapter (headers not counted). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
