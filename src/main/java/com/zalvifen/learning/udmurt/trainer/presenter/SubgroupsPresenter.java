/*
 * Loads a group and then its subgroups, in that order, through two restartable tasks registered in
 * onCreate. loadGroup starts only the group task; the subgroup task is started from the group
 * callback, so group is already set when the subgroups reach the view. A result subgroup is
 * appended before the list is handed to SubgroupsActivity.onLoadGroup. Any error in either task
 * goes to BaseActivity.onError.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;

import java.util.List;

public class SubgroupsPresenter extends BasePresenter<SubgroupsActivity> {

    private static final int LOAD_GROUP = 1;
    private static final int LOAD_SUBGROUP = 2;

    private int groupId;
    private List<Subgroup> subgroups;
    private Group group;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Group getGroup() {
        return group;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registration only; nothing loads until start is called with the same id, and groupId
        // must be set by then.
        restartableFirst(
                LOAD_GROUP,
                () -> Group.getById(groupId).compose(applySchedulers()),
                this::onLoadGroup,
                BaseActivity::onError);

        restartableFirst(
                LOAD_SUBGROUP,
                () -> Subgroup.getAllByGroup(groupId).compose(applySchedulers()),
                this::onLoadSubgroups,
                BaseActivity::onError);
    }

    public void loadGroup() {
        start(LOAD_GROUP);
    }

    private void onLoadGroup(SubgroupsActivity view, Group group) {
        // The group is stored before the second load starts, since onLoadSubgroups hands it to the
        // view.
        this.group = group;
        start(LOAD_SUBGROUP);
    }

    private void onLoadSubgroups(SubgroupsActivity view, List<Subgroup> subgroups) {
        // The received list is extended in place: with 6 subgroups the result subgroup gets 7 and
        // the list grows to 7 entries.
        subgroups.add(Subgroup.generateResultSubgroup(view, groupId, subgroups.size() + 1));
        this.subgroups = subgroups;
        view.onLoadGroup(group, subgroups);
    }
}
