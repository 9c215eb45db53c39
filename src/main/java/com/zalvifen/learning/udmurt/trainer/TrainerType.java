/*
 * Exercise kinds for a unit, plus END_TRAINER marking session end.
 */
package com.zalvifen.learning.udmurt.trainer;

public enum TrainerType {
    UNIT_CARD, FOUR_CHOICES, FOUR_CHOICES_LISTENING, WORD_CONSTRUCTOR, PHRASE_CONSTRUCTOR, END_TRAINER
}
