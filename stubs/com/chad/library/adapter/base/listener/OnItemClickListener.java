// Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemClickListener
// (com.chad.library.adapter.base.listener), not served by any registry: added to a RecyclerView as an
// item touch listener; BaseQuickAdapter's item views call onSimpleItemClick when clicked.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    /** Never intercepts: taps reach the item views, whose clicks come back here. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
