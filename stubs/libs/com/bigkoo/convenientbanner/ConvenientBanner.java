// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small replacement written for this project.
// A RelativeLayout showing one page per item (inflated from the creator's layout and filled by its
// Holder), switched by a horizontal swipe, wrapping round at the ends when it can loop, with a row
// of indicator dots (the first drawable for the other pages, the second for the page shown).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final FrameLayout pageContainer;
    private final LinearLayout indicatorContainer;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private int currentItem;
    private float downX;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new FrameLayout(context);
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorContainer, params);
    }

    /**
     * Every page is inflated and filled once here and kept as a child, whereas the library fills
     * its pages through an adapter as they scroll into view.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        pageContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (T data : datas) {
            View page = inflater.inflate(holderCreator.getLayoutId(), pageContainer, false);
            Holder<T> holder = holderCreator.createHolder(page);
            holder.updateUI(data);
            pageContainer.addView(page);
        }
        currentItem = 0;
        updatePages();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorIds = pageIndicatorId;
        updatePages();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicatorContainer.getLayoutParams()).addRule(CENTER_HORIZONTAL);
        indicatorContainer.requestLayout();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    turnPage(dx < 0 ? 1 : -1);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void turnPage(int step) {
        int count = pageContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int next = currentItem + step;
        if (canLoop) {
            next = (next + count) % count;
        } else if (next < 0 || next >= count) {
            return;
        }
        currentItem = next;
        updatePages();
    }

    /** Shows only the current page and draws one dot per page. */
    private void updatePages() {
        int count = pageContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            pageContainer.getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
        indicatorContainer.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(indicatorIds[i == currentItem ? 1 : 0]);
            indicatorContainer.addView(dot);
        }
    }
}
