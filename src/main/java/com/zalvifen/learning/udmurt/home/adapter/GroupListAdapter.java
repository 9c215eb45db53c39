/*
 * Shows each word group with a ring whose fill shrinks with the days since the group's timestamp
 * and grows with the share of subgroups passed, coloured by how far along the group is. The
 * current time is captured once when the adapter is built, and convert combines it with each
 * group's timestamp and stage counts.
 */
package com.zalvifen.learning.udmurt.home.adapter;

import android.os.Build;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.natasa.progressviews.CircleProgressBar;
import com.natasa.progressviews.utils.ProgressStartPoint;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    private static final int DAY_IN_SEC = 86400;
    private static final int DECREMENT_PERCENT = 5;

    /**
     * Seconds since the epoch at construction; ages are measured from here, not from bind time.
     */
    private final int timestamp;

    public GroupListAdapter(List<Group> data) {
        super(R.layout.item_group_list, data);
        this.timestamp = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    protected void convert(BaseViewHolder helper, Group item) {
        helper.setText(R.id.title, item.getTranslate());

        CircleProgressBar progressBar = helper.getView(R.id.circle_progress);
        int progress;
        // A non-positive timestamp, or a group with all words learned, skips the age decay.
        if (item.getTimestamp() <= 0 || Unit.isAllWordsInGroupLearned(item.getGroupId())) {
            progress = 100;
        } else {
            // Five points are lost per day after the second: 10 days gives 5 * 8 = 40 off, so 60;
            // at 21 days, 95 off would leave 5, which is raised to the floor of 10.
            int dayAgo = (timestamp - item.getTimestamp()) / DAY_IN_SEC;
            int progressDecrement = DECREMENT_PERCENT * (dayAgo - 2);
            progress = 100 - (progressDecrement < 0 ? 0 : progressDecrement);
            progress = progress < 10 ? 10 : progress;
        }
        // Integer scaling by subgroups passed: 60 with 2 of 4 gives 60 * 2 / 4 = 30.
        progress = progress * item.getStage() / item.getSubgroupsCount();

        // Green when full, orange when every subgroup is passed but age decay applies, red
        // otherwise; Context.getColor exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.setProgressColor(progress >= 100 ? progressBar.getContext().getColor(R.color.green_700) :
                    item.getStage() == item.getSubgroupsCount() ? progressBar.getContext().getColor(R.color.orange_500) :
                            progressBar.getContext().getColor(R.color.red_500));
        } else {
            //noinspection deprecation
            progressBar.setProgressColor(progress >= 100 ? progressBar.getContext().getResources().getColor(R.color.green_700) :
                    item.getStage() == item.getSubgroupsCount() ? progressBar.getContext().getResources().getColor(R.color.orange_500) :
                            progressBar.getContext().getResources().getColor(R.color.red_500));
        }
        progressBar.setRoundEdgeProgress(true);
        progressBar.setStartPositionInDegrees(ProgressStartPoint.DEFAULT);
        progressBar.setProgress(progress);
    }

    public void clearData() {
        mData.clear();
    }
}
