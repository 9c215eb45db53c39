/*
 * Binds each Subgroup to an item_subgroup row for one Group, which is passed at construction and
 * shared by every row. The group's stage and the subgroup id go to Subgroup.getState, and the
 * result sets the start button's label and whether it is enabled. A subgroup with a description
 * shows that text. Otherwise the row's unit list is filled later from an asynchronous units query,
 * which in the REPEAT state also drives a circular progress bar or a done mark. isResultLesson
 * treats the last position as the result lesson.
 */
package com.zalvifen.learning.udmurt.trainer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.natasa.progressviews.CircleProgressBar;
import com.natasa.progressviews.utils.ProgressStartPoint;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.model.Unit;

import java.util.List;

public class SubgroupsAdapter extends BaseQuickAdapter<Subgroup, BaseViewHolder> {

    private Context context;
    private Group group;

    public SubgroupsAdapter(Context context, Group group, List<Subgroup> subgroups) {
        super(R.layout.item_subgroup, subgroups);

        this.context = context;
        this.group = group;
    }

    /**
     * True only for the final position, counting from zero: with 5 items only position 4 matches.
     */
    public boolean isResultLesson(int adapterPosition) {
        return getItemCount() - 1 == adapterPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Subgroup subgroup) {
        // Every case sets both the label and the enabled flag, so a recycled row keeps nothing
        // from its previous subgroup.
        Subgroup.State state = Subgroup.getState(group.getStage(), subgroup.getSubgroupId());
        switch (state) {
            case UNAVAILABLE:
                helper.setText(R.id.start_btn, context.getString(R.string.subgroup_item_unavailable));
                helper.itemView.findViewById(R.id.start_btn).setEnabled(false);
                break;
            case START:
                helper.setText(R.id.start_btn, context.getString(R.string.subgroup_item_start));
                helper.itemView.findViewById(R.id.start_btn).setEnabled(true);
                break;
            case REPEAT:
                helper.setText(R.id.start_btn, context.getString(R.string.subgroup_item_repeat));
                helper.itemView.findViewById(R.id.start_btn).setEnabled(true);
                break;
        }

        // With a description, no units query runs for this row.
        if (!TextUtils.isEmpty(subgroup.getDescription())) {
            // A recycled row may still show the indicators of its previous subgroup.
            helper.setText(R.id.subgroup_units, subgroup.getDescription())
                    .setVisible(R.id.subgroup_done, false)
                    .setVisible(R.id.subgroup_progress, false);
        } else {
            // The subscriber writes into this helper when the units arrive, not during convert
            // itself.
            Unit.getAllByGroupAndSubgroup(group.getGroupId(), subgroup.getSubgroupId())
                .subscribe(units -> {
                    // Collects each unit's value for the joined list and sums their stages for the
                    // progress value.
                    String[] includedUnits = new String[units.size()];
                    int totalProgressStage = 0;
                    for (int i = 0; i < units.size(); i++) {
                        includedUnits[i] = units.get(i).getValue();
                        totalProgressStage += units.get(i).getStage();
                    }

                    helper.setText(R.id.subgroup_units, TextUtils.join("; ", includedUnits));

                    if (state == Subgroup.State.REPEAT) {
                        // Each unit can reach stage 5 at most
                        float progress = 1f * totalProgressStage / (units.size() * 5);
                        // Example: 3 units at stages 5, 4 and 3 give 12 / 15 = 0.8, so the bar is
                        // shown and the button asks to strengthen; all 3 at stage 5 give exactly 1
                        // and take the done branch.
                        if (progress < 1) {
                            helper.setVisible(R.id.subgroup_done, false)
                                .setVisible(R.id.subgroup_progress, true)
                                .setText(R.id.start_btn, context.getString(R.string.subgroup_item_strengthen));

                            CircleProgressBar progressBar = helper.getView(R.id.subgroup_progress);
                            progressBar.setStartPositionInDegrees(ProgressStartPoint.DEFAULT);
                            Log.d(TAG, "progress:" + progress);
                            // The bar takes a percentage, so 0.8 becomes 80.
                            progressBar.setProgress(progress * 100f);
                        } else {
                            // Every unit is at the top stage, so the done mark replaces the bar
                            // and the button keeps the repeat label.
                            helper.setVisible(R.id.subgroup_done, true)
                                .setVisible(R.id.subgroup_progress, false)
                                .setText(R.id.start_btn, context.getString(R.string.subgroup_item_repeat));
                        }
                    } else {
                        // Outside REPEAT neither indicator applies.
                        helper.setVisible(R.id.subgroup_done, false);
                        helper.setVisible(R.id.subgroup_progress, false);
                    }
                });
        }

        // The title is set on every path, at once, without waiting for the query.
        helper.setText(R.id.subgroup_title, subgroup.getName());
    }

    /**
     * Empties the adapter's backing list in place.
     */
    public void clearData() {
        mData.clear();
    }
}
