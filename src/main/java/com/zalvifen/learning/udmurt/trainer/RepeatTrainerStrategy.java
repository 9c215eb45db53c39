/*
 * Cycles through a fixed list of units for review until the progress count reaches the maximum
 * given at construction, and reshuffles the list in place after each full pass. getNextUnit moves
 * the index that setCurrentUnitResults and getOtherUnits then read, so both must follow at least
 * one getNextUnit call.
 */
package com.zalvifen.learning.udmurt.trainer;

import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.model.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepeatTrainerStrategy implements TrainerStrategy {
    private static final int OTHER_UNITS_COUNT = 3;
    private int currentUnitIndex = -1;
    private int progress = 0;
    private int score = 0;
    private List<Unit> units;
    private Subgroup.State subgroupState;
    private final int progressMaxValue;

    RepeatTrainerStrategy(List<Unit> units, Subgroup.State subgroupState, int progressMaxValue) {
        this.units = units;
        this.subgroupState = subgroupState;
        this.progressMaxValue = progressMaxValue;
    }

    @Override
    public Unit getNextUnit() {
        // This needs exact equality. In the START state a wrong answer lowers progress, so the
        // session goes on until enough correct answers bring it back up to the maximum.
        if (progress == progressMaxValue) {
            return null;
        }

        currentUnitIndex++;
        // After the last unit the index wraps to 0 and the list is reordered. This list is the
        // same object the caller passed in, so the next pass comes in a new order for the caller
        // too.
        if (currentUnitIndex == units.size()) {
            currentUnitIndex = 0;
            Collections.shuffle(units);
        }

        return units.get(currentUnitIndex);
    }

    @Override
    public void setCurrentUnitResults(boolean isCorrect, int points) {
        Unit currentUnit = units.get(currentUnitIndex);

        if (isCorrect) {
            currentUnit.incrementStage();
            // Each recorded wrong answer costs 5 points. With points 10 and two wrong answers the
            // result is 0, so nothing is added.
            int unitPoints = points - currentUnit.getWrongAnswers() * 5;
            if (unitPoints > 0) score += unitPoints;
            progress += 1;
        } else {
            currentUnit.decrementStage();
            switch (subgroupState) {
                case START:
                case UNAVAILABLE:
                    progress -= 1;
                    break;
                // In review a wrong answer also moves progress forward, so a REPEAT session stops
                // after exactly the maximum number of answers.
                case REPEAT:
                    progress += 1;
                    break;
            }
        }
    }

    @Override
    public List<Unit> getUnits() {
        return units;
    }

    /**
     * Collects up to three distractors whose translation differs from the current one, ignoring
     * case. It takes same-type units first, starting three places before the current index. Then
     * it takes other-type units from that same start, and finally any unit from the start of the
     * list.
     */
    @Override
    public List<Unit> getOtherUnits() {
        List<Unit> otherUnits = new ArrayList<>();
        int indexOfRangeWordsStart = currentUnitIndex - OTHER_UNITS_COUNT;
        if (indexOfRangeWordsStart < 0) indexOfRangeWordsStart = 0;

        Unit.Type currentUnitType = units.get(currentUnitIndex).getType();
        String currentUnitTranslate = units.get(currentUnitIndex).getTranslate().toLowerCase();

        for (int i = indexOfRangeWordsStart; otherUnits.size() < OTHER_UNITS_COUNT && i < units.size(); i++) {
            Unit unit = units.get(i);
            if (unit.getType() == currentUnitType && !unit.getTranslate().toLowerCase().equals(currentUnitTranslate)) {
                otherUnits.add(unit);
            }
        }

        indexOfRangeWordsStart = currentUnitIndex - OTHER_UNITS_COUNT;
        if (indexOfRangeWordsStart < 0) indexOfRangeWordsStart = 0;

        for (int i = indexOfRangeWordsStart; otherUnits.size() < OTHER_UNITS_COUNT && i < units.size(); i++) {
            Unit unit = units.get(i);
            if (unit.getType() != currentUnitType && !unit.getTranslate().toLowerCase().equals(currentUnitTranslate)) {
                otherUnits.add(unit);
            }
        }

        for (int i = 0; otherUnits.size() < OTHER_UNITS_COUNT && i < units.size(); i++) {
            Unit unit = units.get(i);
            if (!unit.getTranslate().toLowerCase().equals(currentUnitTranslate)) {
                otherUnits.add(unit);
            }
        }

        return otherUnits;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getScore() {
        return score;
    }
}
