/*
 * Introduces new units in portions of four. getNextUnit cycles within the current portion, skips
 * units already marked as started, and moves to the next portion once every unit in it is started.
 * The last portion also takes any remainder, and when all its units are started getNextUnit
 * returns null to end the lesson. The index set by getNextUnit is the one setCurrentUnitResults
 * and getOtherUnits read.
 */
package com.zalvifen.learning.udmurt.trainer;

import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.model.Unit;

import java.util.ArrayList;
import java.util.List;

public class StartTrainerStrategy implements TrainerStrategy {
    private static final int ALL_UNITS_LEARNED = -1;
    private static final int OTHER_UNITS_COUNT = 3;
    private int currentUnitIndex = -1;
    private int currentPortion = 1;
    private int progress = 0;
    private int score = 0;
    private List<Unit> units;
    /**
     * Holds the number of full portions, computed by integer division. With 10 units this gives 2,
     * so portion 2 spans indexes 4 to 9; with fewer than 4 units it gives 0, and the whole list is
     * handled as the last portion.
     */
    private int portionsCount;
    private final Subgroup.State subgroupState;

    StartTrainerStrategy(List<Unit> units, Subgroup.State subgroupState) {
        this.units = units;
        // units are studied in portions of four
        portionsCount = Math.round(units.size() / 4);
        this.subgroupState = subgroupState;
    }

    @Override
    public Unit getNextUnit() {
        currentUnitIndex++;
        // This is the first index of the current portion; for example, portion 2 starts at 4.
        int leftEdge = (currentPortion - 1) * 4;
        Unit nextUnit;
        // Each portion before the last is bounded by its own four slots, while the last runs to
        // the end of the list.
        if (currentPortion < portionsCount) {
            int rightEdge = currentPortion * 4;
            if (currentUnitIndex >= rightEdge) {
                currentUnitIndex = leftEdge;
            }

            nextUnit = units.get(currentUnitIndex);
            if (nextUnit.isStartToStudy()) {
                int i = getNotStartToStudyUnitIndex(currentUnitIndex, leftEdge, rightEdge);
                if (i == ALL_UNITS_LEARNED) {
                    currentPortion++;
                    // Hands out the first unit of the next portion without checking whether it is
                    // started. rightEdge stays below the list size here because every earlier
                    // portion ends at or before portionsCount * 4.
                    currentUnitIndex = rightEdge;
                } else {
                    currentUnitIndex = i;
                }
                nextUnit = units.get(currentUnitIndex);
            }
        } else {
            int unitsCount = units.size();
            if (currentUnitIndex >= unitsCount) {
                currentUnitIndex = leftEdge;
            }

            nextUnit = units.get(currentUnitIndex);
            if (nextUnit.isStartToStudy()) {
                int i = getNotStartToStudyUnitIndex(currentUnitIndex, leftEdge, unitsCount);
                if (i == ALL_UNITS_LEARNED) {
                    // Every unit of the last portion is started, so the lesson ends.
                    return null;
                } else {
                    currentUnitIndex = i;
                    nextUnit = units.get(currentUnitIndex);
                }
            }
        }

        return nextUnit;
    }

    /**
     * Searches [leftEdge, rightEdge) for an unstarted unit. It scans forward from just after
     * currentUnitIndex, then wraps and scans from leftEdge up to just before it, so the current
     * unit itself is never returned. It returns -1 when nothing is found.
     */
    private int getNotStartToStudyUnitIndex(int currentUnitIndex, int leftEdge, int rightEdge) {
        Unit nextUnit;
        if (currentUnitIndex != (rightEdge - 1)) {
            for (int i = currentUnitIndex + 1; i < rightEdge; i++) {
                nextUnit = units.get(i);
                if (!nextUnit.isStartToStudy()) {
                    return i;
                }
            }
        }
        for (int i = leftEdge; i < currentUnitIndex; i++) {
            nextUnit = units.get(i);
            if (!nextUnit.isStartToStudy()) {
                return i;
            }
        }

        return ALL_UNITS_LEARNED;
    }

    @Override
    public void setCurrentUnitResults(boolean isCorrect, int points) {
        Unit currentUnit = units.get(currentUnitIndex);

        if (isCorrect) {
            currentUnit.incrementStage();
            // Each recorded wrong answer costs 5 points, and a result at or below zero adds
            // nothing.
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
     * Picks up to three distractors with a different translation. It prefers same-type units near
     * the current index, then other types, then any unit from the start of the list.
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
