/*
 * Sets up a training session. The constructor picks a strategy and the maximum progress from the
 * subgroup state. getNextTrainer then wraps each unit the strategy yields with an exercise kind,
 * chosen from the unit's stage, its type and the listening setting. Answers and queries pass
 * straight to the strategy, and progress is reported as a percentage of the maximum.
 */
package com.zalvifen.learning.udmurt.trainer;

import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.util.RandUtil;

import java.util.Collections;
import java.util.List;

public class TrainerManager {
    private int progressMaxValue = 0;
    private TrainerStrategy trainerStrategy;
    private Settings settings;

    public TrainerManager(Settings settings, List<Unit> units, Subgroup.State taskState, Type trainerType) {
        this.settings = settings;

        switch (taskState) {
            case START:
                // Allows three answers per unit, so 4 units give 12. Only the RESULT strategy
                // receives this value; the lesson strategy ends on its own.
                progressMaxValue = units.size() * 3;
                if (trainerType == Type.LESSON) {
                    trainerStrategy = new StartTrainerStrategy(units, taskState);
                } else if (trainerType == Type.RESULT) {
                    trainerStrategy = new RepeatTrainerStrategy(units, taskState, progressMaxValue);
                }
                break;
            case REPEAT:
                progressMaxValue = units.size() * 2;
                // Shuffles the caller's list in place so review starts in a random order; the
                // strategy keeps this same list.
                Collections.shuffle(units);
                trainerStrategy = new RepeatTrainerStrategy(units, taskState, progressMaxValue);
                break;
            // Any other state, such as UNAVAILABLE, gets no session and is rejected.
            default:
                throw new IllegalArgumentException("Тип задания не определен: " + taskState);
        }
    }

    public int getProgressMaxValue() {
        return progressMaxValue;
    }

    public Trainer getNextTrainer() {
        Unit nextUnit = trainerStrategy.getNextUnit();
        TrainerType trainerType = getTrainerType(nextUnit, settings);
        return new Trainer(trainerType, nextUnit);
    }

    public List<Unit> getUnits() {
        return trainerStrategy.getUnits();
    }

    public List<Unit> getOtherUnits() {
        return trainerStrategy.getOtherUnits();
    }

    public int getScore() {
        return trainerStrategy.getScore();
    }

    public float getProgress() {
        // Uses float arithmetic, so progress 3 of 12 gives 25.0. Progress can fall below 0 in the
        // START state, which gives a negative value, and a maximum of 0 yields NaN or infinity
        // instead of an exception.
        return (float) trainerStrategy.getProgress() * 100 / progressMaxValue;
    }

    public void setCurrentUnitResults(boolean isCorrect, int points) {
        trainerStrategy.setCurrentUnitResults(isCorrect, points);
    }

    /**
     * Maps the unit's stage to an exercise: stage 0 shows the card and stage 1 a four-choice quiz.
     * Stage 2 draws between a constructor and listening, with the constructor used when listening
     * is off. Any other stage draws among choice, listening choice and constructor.
     */
    private TrainerType getTrainerType(Unit nextUnit, Settings settings) {
        if (nextUnit == null) {
            return TrainerType.END_TRAINER;
        }
        // A unit whose type is neither WORD nor PHRASE keeps the card.
        TrainerType trainerType = TrainerType.UNIT_CARD;
        int stage = nextUnit.getStage();
        if (nextUnit.getType() == Unit.Type.WORD) {
            switch (stage) {
                case 0:
                    trainerType = TrainerType.UNIT_CARD;
                    break;
                case 1:
                    trainerType = TrainerType.FOUR_CHOICES;
                    break;
                case 2:
                    int r = RandUtil.randInt(1, 2);
                    // With listening off, both outcomes give the constructor.
                    trainerType = r == 1 ? TrainerType.WORD_CONSTRUCTOR : (settings.isListeningOn() ? TrainerType.FOUR_CHOICES_LISTENING : TrainerType.WORD_CONSTRUCTOR);
                    break;
                default:
                    r = RandUtil.randInt(1, 3);
                    switch (r) {
                        case 1:
                            trainerType = TrainerType.FOUR_CHOICES;
                            break;
                        case 2:
                            // With listening off, this outcome falls back to plain four choices.
                            trainerType = settings.isListeningOn() ? TrainerType.FOUR_CHOICES_LISTENING : TrainerType.FOUR_CHOICES;
                            break;
                        case 3:
                            trainerType = TrainerType.WORD_CONSTRUCTOR;
                            break;
                    }
            }
        } else if (nextUnit.getType() == Unit.Type.PHRASE) {
            switch (stage) {
                case 0:
                    trainerType = TrainerType.UNIT_CARD;
                    break;
                case 1:
                    trainerType = TrainerType.FOUR_CHOICES;
                    break;
                case 2:
                    int r = RandUtil.randInt(1, 2);
                    // Mirrors the word branch, using the phrase constructor instead of the word
                    // constructor.
                    trainerType = r == 1 ? TrainerType.PHRASE_CONSTRUCTOR : (settings.isListeningOn() ? TrainerType.FOUR_CHOICES_LISTENING : TrainerType.PHRASE_CONSTRUCTOR);
                    break;
                default:
                    r = RandUtil.randInt(1, 3);
                    switch (r) {
                        case 1:
                            trainerType = TrainerType.FOUR_CHOICES;
                            break;
                        case 2:
                            trainerType = settings.isListeningOn() ? TrainerType.FOUR_CHOICES_LISTENING : TrainerType.FOUR_CHOICES;
                            break;
                        case 3:
                            trainerType = TrainerType.PHRASE_CONSTRUCTOR;
                            break;
                    }
            }
        }

        return trainerType;
    }

    public enum Type {
        LESSON, RESULT;
    }
}
