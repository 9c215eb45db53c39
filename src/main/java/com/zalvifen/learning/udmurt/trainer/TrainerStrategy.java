/*
 * Contract for picking the next unit, recording each answer and reporting units, distractors,
 * progress and score.
 */
package com.zalvifen.learning.udmurt.trainer;

import com.zalvifen.learning.udmurt.model.Unit;

import java.util.List;

public interface TrainerStrategy {
    Unit getNextUnit();

    void setCurrentUnitResults(boolean isCorrect, int points);

    List<Unit> getUnits();

    List<Unit> getOtherUnits();

    int getProgress();

    int getScore();
}
