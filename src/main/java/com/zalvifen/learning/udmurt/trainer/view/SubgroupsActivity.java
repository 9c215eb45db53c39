/*
 * Shows one group's lessons in a vertical list and starts a lesson from it. The group id arrives
 * as an intent extra and goes to the presenter in onCreate; onResume asks the presenter to load
 * the group, and onLoadGroup, given the group and its subgroups, sets the title and a new adapter.
 * A start tap maps the row's position back to the adapter's item and launches TrainersActivity for
 * either a normal lesson or the result lesson.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.trainer.adapter.SubgroupsAdapter;
import com.zalvifen.learning.udmurt.trainer.presenter.SubgroupsPresenter;

import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Lists the lessons (subgroups) of one group and the result lesson after them; a row's start
 * button opens the trainers for it.
 */
@RequiresPresenter(SubgroupsPresenter.class)
public class SubgroupsActivity extends BaseActivity<SubgroupsPresenter> {

    /**
     * Intent extra key; written in getIntent and read in onCreate.
     */
    private static final String GROUP_ID_ARG = "group_id_arg";

    RecyclerView subgroupsList;

    public static void launch(Activity activity, Group group) {
        activity.startActivity(getIntent(activity, group));
    }

    /**
     * Only the group's id travels; the presenter loads the group fresh, with its current stage.
     */
    public static Intent getIntent(Context context, Group group) {
        Intent intent = new Intent(context, SubgroupsActivity.class);
        intent.putExtra(GROUP_ID_ARG, group.getGroupId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subgroups);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        subgroupsList = findViewById(R.id.subgroups_list);
        subgroupsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter leaves the start button without a listener, so each row gets one here.
        subgroupsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is read when the button is tapped, not when the row attaches, so a
                // recycled row reports the item it shows now; a view holds a single click
                // listener, so setting it again on each attach replaces the old one.
                view.findViewById(R.id.start_btn).setOnClickListener(
                        v -> onClickStart(subgroupsList.getChildAdapterPosition(view)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // 0 is read when the extra is missing, as when the activity is started with an intent not
        // built by getIntent.
        getPresenter().setGroupId(getIntent().getIntExtra(GROUP_ID_ARG, 0));
    }

    /**
     * Reloads on every return, so a lesson just finished shows its new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadGroup();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void onLoadGroup(Group group, List<Subgroup> subgroups) {
        setTitle(group.getTranslate());
        // The list is rebuilt from the given subgroups on each load instead of updating the old
        // adapter.
        subgroupsList.setAdapter(new SubgroupsAdapter(this, group, subgroups));
    }

    private void onClickStart(int position) {
        // The adapter is the one set in onLoadGroup; taps only come from rows it created, so the
        // cast holds.
        SubgroupsAdapter adapter = (SubgroupsAdapter) subgroupsList.getAdapter();
        Group group = getPresenter().getGroup();
        int subgroupId = adapter.getItem(position).getSubgroupId();
        // The same subgroup id is passed in both cases; only the launch method differs.
        if (adapter.isResultLesson(position)) {
            TrainersActivity.launchResultLesson(this, group, subgroupId);
        } else {
            TrainersActivity.launch(this, group, subgroupId);
        }
    }
}
