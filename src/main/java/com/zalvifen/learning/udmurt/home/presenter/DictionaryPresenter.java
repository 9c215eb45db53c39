/*
 * Loads every unit sorted by its word with the default locale's Collator, hands the list to
 * DictionaryFragment, and plays a unit's sound when it is tapped. The load is registered in
 * onCreate and started by loadDictionary through start. The SoundManager is created on delivery,
 * so onClickItem needs a finished load.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.sound.SoundManager;
import com.zalvifen.learning.udmurt.home.view.DictionaryFragment;
import com.zalvifen.learning.udmurt.model.Unit;

import java.text.Collator;
import java.util.List;

import rx.Observable;

public class DictionaryPresenter extends BasePresenter<DictionaryFragment> {

    public static final int LOAD_DICTIONARY = 1;

    private SoundManager soundManager;
    private Collator collator;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        collator = Collator.getInstance();

        restartableFirst(LOAD_DICTIONARY,
                () -> Unit.getAll()
                        .flatMap(Observable::from)
                        .toSortedList((unit1, unit2) -> collator.compare(unit1.getValue(), unit2.getValue()))
                        .compose(applySchedulers()),
                this::onLoadDictionary,
                DictionaryFragment::onError);
    }

    private void onLoadDictionary(DictionaryFragment fragment, List<Unit> units) {
        fragment.onLoadDictionary(units);
        soundManager = new SoundManager(fragment.getActivity());
    }

    public void loadDictionary() {
        start(LOAD_DICTIONARY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound manager exists only after the dictionary has been loaded
        if (soundManager != null) {
            soundManager.onDestroy();
        }
    }

    public void onClickItem(Unit item) {
        // Sounds are keyed by the unit id as a string.
        soundManager.playSound(String.valueOf(item.getUnitId()));
    }
}
