/*
 * Shows dictionary units in a list with each unit's learning progress, and lets the list be
 * searched. The adapter keeps two lists: the shown list, which the filter overwrites, and
 * originalData, a snapshot of everything loaded that addData and clearData keep in step. getFilter
 * builds a UnitFilter over a copy of that snapshot. Each search runs performFiltering off the UI
 * thread, and publishResults then swaps the shown list's contents and redraws.
 */
package com.zalvifen.learning.udmurt.home.adapter;

import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.natasa.progressviews.CircleProgressBar;
import com.natasa.progressviews.utils.ProgressStartPoint;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Unit;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DictionaryListAdapter extends BaseQuickAdapter<Unit, BaseViewHolder> implements Filterable {

    /**
     * Full set of loaded units; the shown list shrinks when filtered, so every search must start
     * from here.
     */
    private final List<Unit> originalData;
    private UnitFilter unitFilter;

    public DictionaryListAdapter(List<Unit> data) {
        super(R.layout.item_dictionary, data);
        originalData = new ArrayList<>(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Unit item) {
        helper.setText(R.id.unit_value, item.getValue())
                .setText(R.id.unit_translate, item.getTranslate());

        // Each wrong answer cancels one stage, and five net stages count as fully learned: stage 3
        // with 1 wrong gives 2 / 5 * 100 = 40, while stage 2 with 3 wrong gives -20.
        float progress = ((item.getStage() - item.getWrongAnswers()) / 5f) * 100;
        // Both branches set both views' visibility because holders are reused for other rows.
        if (progress >= 100) {
            helper.setVisible(R.id.unit_learned, true);
            helper.setVisible(R.id.unit_progress, false);
        } else {
            // Negative progress, as in the -20 case, is drawn as an empty ring.
            progress = progress < 0 ? 0 : progress;
            helper.setVisible(R.id.unit_learned, false);
            helper.setVisible(R.id.unit_progress, true);
            CircleProgressBar progressBar = helper.getView(R.id.unit_progress);
            progressBar.setStartPositionInDegrees(ProgressStartPoint.DEFAULT);
            progressBar.setProgress(progress);
        }
    }

    /**
     * Empties the shown list and the filter's snapshot, which addData refills; no redraw is
     * requested.
     */
    public void clearData() {
        mData.clear();
        originalData.clear();
        unitFilter = null;
    }

    @Override
    public void addData(List<Unit> newData) {
        super.addData(newData);
        // Keeps the snapshot in step, so a filter built after this call searches the new units
        // too.
        originalData.addAll(newData);
    }

    @Override
    public Filter getFilter() {
        if (unitFilter == null) {
            // The filter is built once per snapshot; clearData drops it so reloaded data is searched.
            unitFilter = new UnitFilter(this, originalData);
        }
        return unitFilter;
    }

    private static class UnitFilter extends Filter {
        private final DictionaryListAdapter dictionaryListAdapter;
        private final List<Unit> originalList;
        private final List<Unit> filteredList;

        UnitFilter(DictionaryListAdapter dictionaryListAdapter, List<Unit> originalList) {
            this.dictionaryListAdapter = dictionaryListAdapter;
            // Copied, so units added after the filter exists are not searched until clearData
            // drops it.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Log.d(TAG, "performFiltering() called with: constraint = [" + constraint + "]");
            filteredList.clear();
            final FilterResults results = new FilterResults();

            // An empty query restores every unit of the snapshot.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Case-insensitive substring match on either the word or its translation: the
                // query "Ar" matches a value containing "ar".
                final String filterPattern = constraint.toString().toLowerCase();
                for (final Unit unit : originalList) {
                    if (unit.getValue().toLowerCase().contains(filterPattern) || unit.getTranslate().toLowerCase().contains(filterPattern)) {
                        filteredList.add(unit);
                    }
                }
            }
            // Results hold a copy, since the next pass refills the list on this thread while the
            // UI thread may still be publishing these.
            results.values = new ArrayList<>(filteredList);
            results.count = filteredList.size();
            Log.d(TAG, "results.count1:" + results.count);
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Log.d(TAG, "results.count:" + results.count);
            // Replaces the shown list in place, so the adapter keeps the same list object.
            dictionaryListAdapter.getData().clear();
            dictionaryListAdapter.getData().addAll((ArrayList<Unit>) results.values);
            dictionaryListAdapter.notifyDataSetChanged();
        }
    }
}
