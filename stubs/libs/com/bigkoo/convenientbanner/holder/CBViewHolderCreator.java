// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small replacement written for this project.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Gives the page layout and the Holder for a page view inflated from it. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
