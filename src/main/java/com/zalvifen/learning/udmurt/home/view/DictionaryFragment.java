/*
 * Dictionary screen that asks its presenter to load words once the view exists and shows them in a
 * searchable list. onLoadDictionary builds the adapter on first use and refills it on later loads.
 * Text typed into the SearchView filters through the adapter's filter. Adding a word through
 * AddOwnWordDialog triggers a full reload.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.widget.DividerItemDecoration;
import com.zalvifen.learning.udmurt.home.adapter.DictionaryListAdapter;
import com.zalvifen.learning.udmurt.home.presenter.DictionaryPresenter;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.view.AddOwnWordDialog;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DictionaryPresenter.class)
public class DictionaryFragment extends BaseNavigationFragment<DictionaryPresenter>
        implements AddOwnWordDialog.OnAddNewWordListener, SearchView.OnQueryTextListener {

    ProgressBar progressBar;
    RecyclerView recyclerView;

    private DictionaryListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary;
    }

    @Override
    public int getTitleResId() {
        return R.string.nav_menu_dictionary;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_dictionary;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Loading starts only after super.onViewCreated, so the result can reach the progress bar
        // and list.
        getPresenter().loadDictionary();
    }

    /**
     * Hides the spinner, then either refills the existing adapter or creates one.
     */
    public void onLoadDictionary(final List<Unit> units) {
        progressBar.setVisibility(View.GONE);
        // Both checks are needed because the adapter field outlives a recreated view: a new
        // RecyclerView has no adapter, so the else branch attaches one and adds its divider.
        if (adapter != null && recyclerView.getAdapter() != null) {
            adapter.clearData();
            adapter.addData(units);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new DictionaryListAdapter(units);
            recyclerView.setAdapter(adapter);
            // The divider is added only in this branch, so repeated reloads into the same list do
            // not stack dividers.
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));
            // The adapter keeps this units list as its shown data, and reloads and filters refill
            // it in place, so position always refers to the list shown.
            adapter.setOnItemClickListener((adapter, view, position) ->
                    getPresenter().onClickItem(units.get(position)));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The fragment registers itself as the dialog's listener, so a confirmed word comes back
     * through onAddNewWord.
     */
    public void addOwnWord() {
        AddOwnWordDialog addOwnWordDialog = new AddOwnWordDialog();
        addOwnWordDialog.setListener(this);
        showDialog(addOwnWordDialog);
    }

    @Override
    public void onAddNewWord(String udmWord, String rusWord) {
        // Passes the new pair to Unit, then reloads so the list shows the updated dictionary.
        Unit.addNewUnit(udmWord, rusWord);
        getPresenter().loadDictionary();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // adapter is null until the first load completes, so typing before then filters nothing.
        if (adapter != null) {
            adapter.getFilter().filter(query);
        }
        // Returning false lets the SearchView keep its default behaviour for text changes.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does nothing here; filtering already happened as the text changed.
        return false;
    }
}
