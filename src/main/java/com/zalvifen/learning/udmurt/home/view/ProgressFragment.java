/*
 * Shows groups in a reversed RecyclerView laid over a tall background image in a ScrollView, with
 * a layer moved by the device's tilt sensor. onViewCreated sizes the background to the screen
 * width. Every resume asks the presenter for groups, which arrive in onLoadGroups; the first call
 * builds the list and its listeners, and later calls only replace the data. Scrolling the list
 * moves the background in proportion through verticalParallaxScale, and the sensor is registered
 * only between onResume and onPause.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.schibsted.spain.parallaxlayerlayout.ParallaxLayerLayout;
import com.schibsted.spain.parallaxlayerlayout.SensorTranslationUpdater;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.home.adapter.GroupListAdapter;
import com.zalvifen.learning.udmurt.home.presenter.ProgressPresenter;
import com.zalvifen.learning.udmurt.model.Group;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProgressPresenter.class)
public class ProgressFragment extends BaseNavigationFragment<ProgressPresenter> {

    ParallaxLayerLayout parallaxLayout;
    ScrollView scrollView;
    ImageView backgroundImage;
    RecyclerView groupsList;

    private GroupListAdapter adapter;
    private SensorTranslationUpdater translationUpdater;

    /**
     * Ratio of the list's scroll range to the background's scrollable height; it stays 1 until the
     * posted measurement in onLoadGroups has run.
     */
    private float verticalParallaxScale = 1;

    public static ProgressFragment newInstance() {
        Bundle args = new Bundle();
        ProgressFragment fragment = new ProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        translationUpdater = new SensorTranslationUpdater(getActivity());
        parallaxLayout.setTranslationUpdater(translationUpdater);

        Drawable responsiveBackground = ContextCompat.getDrawable(getActivity(), R.drawable.vertical);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Example: a 1080 px wide screen and a 540 px wide drawable give a scale of 2, so a 1600
        // px tall drawable gets a 3200 px tall image view, keeping the aspect ratio.
        float scaleToFitWidth = displaymetrics.widthPixels / (float) responsiveBackground.getIntrinsicWidth();
        backgroundImage.getLayoutParams().height = (int) (responsiveBackground.getIntrinsicHeight() * scaleToFitWidth);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().loadGroups();
        // Paired with unregisterSensorManager in onPause, so the sensor is only read while the
        // fragment is resumed.
        translationUpdater.registerSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        translationUpdater.unregisterSensorManager();
    }

    public void onLoadGroups(List<Group> groups) {
        // Reuses the adapter once the list holds one, so later resumes do not add the listeners a
        // second time.
        if (adapter != null && groupsList.getAdapter() != null) {
            adapter.clearData();
            adapter.addData(groups);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new GroupListAdapter(groups);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Reverse layout with stack-from-end puts position 0 at the bottom, so
            // scrollToPosition(0) below shows the bottom of the list.
            linearLayoutManager.setReverseLayout(true);
            linearLayoutManager.setStackFromEnd(true);
            groupsList.setLayoutManager(linearLayoutManager);
            groupsList.setAdapter(adapter);
            groupsList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter passed to the callback, cast to
                    // GroupListAdapter.
                    getPresenter().onGroupClick(getActivity(), ((GroupListAdapter) adapter).getItem(position));
                }
            });
            // Posted so it runs after layout, when the heights are known; it jumps the background
            // to its bottom. Example: a 3000 px list range, a 3200 px scroll child and a 1200 px
            // list give 3000 / 2000 = 1.5.
            scrollView.post(() -> {
                scrollView.fullScroll(View.FOCUS_DOWN);
                verticalParallaxScale = (float) groupsList.computeVerticalScrollRange() /
                        (scrollView.getChildAt(0).getHeight() - groupsList.getHeight());
            });
            groupsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The background moves dy divided by the scale, cut to an int; with a scale of
                    // 1.5, a list scroll of 30 px moves it 20 px.
                    float newY = dy / verticalParallaxScale;
                    scrollView.smoothScrollBy(0, (int) newY);
                }
            });
            groupsList.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_progress;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_progress;
    }

    @Override
    public int getTitleResId() {
        return R.string.nav_menu_progress;
    }

    @Override
    public boolean onBackPressed() {
        // Back is never consumed here, so MainActivity falls through to the back stack or the exit
        // dialog.
        return false;
    }
}
