/*
 * Grammar-course screen that asks its presenter for the lecture list once the view is created.
 * onLoadLectures attaches a list adapter, a divider and an item-tap listener. Tapping a row opens
 * LectureActivity with that lecture's title and file.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.widget.DividerItemDecoration;
import com.zalvifen.learning.udmurt.home.adapter.LecturesListAdapter;
import com.zalvifen.learning.udmurt.home.presenter.LecturesPresenter;
import com.zalvifen.learning.udmurt.model.Lecture;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LecturesPresenter.class)
public class LecturesFragment extends BaseNavigationFragment<LecturesPresenter> {

    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lectures;
    }

    @Override
    public int getTitleResId() {
        return R.string.nav_menu_grammar_courses;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_grammar_courses;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getPresenter().loadLectures();
    }

    /**
     * Each call sets a new adapter, but the divider and touch listener are added rather than
     * replaced.
     */
    public void onLoadLectures(final List<Lecture> lectures) {
        LecturesListAdapter adapter = new LecturesListAdapter(lectures);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));
        // This library listener is a RecyclerView item-touch listener that reports taps on rows
        // with their adapter position.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter passed to the callback, so it matches whatever
                // list that adapter currently shows.
                Lecture lecture = ((LecturesListAdapter)adapter).getItem(position);
                LectureActivity.start(getActivity(), lecture.getTitle(), lecture.getFile());
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
