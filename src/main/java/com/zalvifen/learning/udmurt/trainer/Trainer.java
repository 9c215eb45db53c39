/*
 * Pairs a unit with the exercise kind chosen for it; a null unit comes with END_TRAINER.
 */
package com.zalvifen.learning.udmurt.trainer;

import com.zalvifen.learning.udmurt.model.Unit;

public class Trainer {
    TrainerType trainerType;
    Unit unit;

    public Trainer(TrainerType trainerType, Unit unit) {
        this.trainerType = trainerType;
        this.unit = unit;
    }

    public TrainerType getTrainerType() {
        return trainerType;
    }

    public Unit getUnit() {
        return unit;
    }
}
