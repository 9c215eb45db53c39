/*
 * Holds one unit's progress as a unit id, a stage and a wrong-answer count, the same three values
 * that Unit.setUnitStage takes. It is a plain mutable bean with a setter and getter for each field
 * and an implicit no-argument constructor.
 */
package com.zalvifen.learning.udmurt.model;

public class UserUnit {
    private int unitId;
    private int unitStage;
    private int wrongAnswers;

    @SuppressWarnings("unused")
    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    @SuppressWarnings("unused")
    public void setUnitStage(int unitStage) {
        this.unitStage = unitStage;
    }

    @SuppressWarnings("unused")
    public void setWrongAnswers(int wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    @SuppressWarnings("unused")
    public int getUnitId() {
        return unitId;
    }

    @SuppressWarnings("unused")
    public int getUnitStage() {
        return unitStage;
    }

    @SuppressWarnings("unused")
    public int getWrongAnswers() {
        return wrongAnswers;
    }
}
