/*
 * Holds the Unit shown on a card, which setUnit must supply before the learned or study actions
 * run. Those actions change the unit's own state, and audio plays only when the autoplay setting
 * is on.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.TrainerUnitCardFragment;

import javax.inject.Inject;

public class TrainerUnitCardPresenter extends BasePresenter<TrainerUnitCardFragment> {

    @Inject
    Settings settings;

    private Unit unit;

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setUnitLearned() {
        // Fails if setUnit was not called first, since unit is still null.
        unit.setUnitLearned();
    }

    public void setUnitToStudy() {
        // Study means raising the unit's stage by one.
        unit.incrementStage();
    }

    public void playAudio(TrainerUnitCardFragment v, String fileName) {
        if (settings.isAutoplayVoice()) {
            v.playSound(fileName);
        }
    }
}
