/*
 * A Unit is one stored entry, either a word or a phrase, in the "units" table through
 * ActiveAndroid. It carries Russian and English translations and descriptions, audio and picture
 * references, a group and subgroup, and two progress fields, stage and wrongAnswers. The static
 * methods query or update the table: most return RxJava Observables, and the count methods run
 * synchronously. The instance methods move stage up and down. A stage of 5 or more counts as
 * learned, and stages 3 and 4 as being studied. The Parcelable form carries the content fields but
 * not stage or wrongAnswers.
 */
package com.zalvifen.learning.udmurt.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.query.Select;
import com.activeandroid.sebbia.query.Update;
import com.orhanobut.logger.Logger;
import com.zalvifen.learning.udmurt.core.transcription.Converter;
import com.zalvifen.learning.udmurt.core.transcription.UdmurtRules;
import com.zalvifen.learning.udmurt.util.LocaleUtils;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The model's row key is the _id column. unitId is a separate stored column, and lookups such as
 * setUnitStage search by unitId, not by the row key.
 */
@Table(name = Unit.TABLE_NAME, id = "_id")
public class Unit extends Model implements Parcelable, Comparable<Unit> {

    /**
     * Fields are package-private so the model filler in this package can assign them directly.
     */
    @Column(name = UNIT_ID)
    int unitId;
    @Column(name = VALUE)
    String value;
    /**
     * Holds the ordinal of Type: 0 for WORD, 1 for PHRASE. getType converts it back.
     */
    @Column(name = TYPE)
    int type;
    @Column(name = TRANSLATE_RU)
    String translateRu;
    @Column(name = DESCRIPTION_RU)
    String descriptionRu;
    @Column(name = TRANSLATE_EN)
    String translateEn;
    @Column(name = DESCRIPTION_EN)
    String descriptionEn;
    @Column(name = GROUP_ID)
    int groupId;
    @Column(name = SUBGROUP)
    int subgroup;
    @Column(name = AUDIO)
    String audio;
    @Column(name = PICTURE)
    String picture;
    /**
     * Progress counter. Values of 5 or more count as learned in isLearned, getWordOfDay,
     * getLearnedWordsCount and isAllWordsInGroupLearned.
     */
    @Column(name = STAGE)
    int stage;
    /**
     * Raised by decrementStage, cleared by resetStages, and used by getHardToRememberUnits to rank
     * units from most to least mistakes.
     */
    @Column(name = WRONG_ANSWERS)
    int wrongAnswers;

    public Unit() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. stage and wrongAnswers are not
     * in the parcel, so a copy rebuilt here starts with both at 0.
     */
    public Unit(Parcel in) {
        unitId = in.readInt();
        value = in.readString();
        type = in.readInt();
        translateRu = in.readString();
        descriptionRu = in.readString();
        translateEn = in.readString();
        descriptionEn = in.readString();
        groupId = in.readInt();
        audio = in.readString();
        picture = in.readString();
    }

    public enum Type {
        WORD,
        PHRASE;

        /**
         * Looks up a constant by scanning ordinals, so 0 gives WORD and 1 gives PHRASE. Any other
         * number, such as 2 or -1, gives null, so getType can return null for unexpected stored
         * values.
         */
        public static Type valueOf(int val) {
            Type[] types = values();
            for (Type t : types) {
                if (t.ordinal() == val) {
                    return t;
                }
            }
            return null;
        }
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setSubgroup(int subgroup) {
        this.subgroup = subgroup;
    }

    public void setTranslateEn(String translateEn) {
        this.translateEn = translateEn;
    }

    public void setTranslateRu(String translateRu) {
        this.translateRu = translateRu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getTranslateRu() {
        return translateRu;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public String getTranslateEn() {
        return translateEn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getSubgroup() {
        return subgroup;
    }

    public String getAudio() {
        return audio;
    }

    public String getPicture() {
        return picture;
    }

    public int getStage() {
        return stage;
    }

    public void setWrongAnswers(int wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    public int getWrongAnswers() {
        return wrongAnswers;
    }

    public String getValue() {
        return value;
    }

    /**
     * Picks the column for the current locale. The result can be null: a unit created by
     * addNewUnit under a non-Russian locale has only translateEn set.
     */
    public String getTranslate() {
        if (LocaleUtils.isRussianLocale()) {
            return translateRu;
        } else {
            return translateEn;
        }
    }

    public String getDescription() {
        if (LocaleUtils.isRussianLocale()) {
            return descriptionRu;
        } else {
            return descriptionEn;
        }
    }

    /**
     * Lower-cases the text, runs it through the Udmurt conversion rules and wraps the result in
     * square brackets. value must be non-null, or toLowerCase throws.
     */
    public String getTranscription() {
        String value = this.value.toLowerCase();
        return "[" + Converter.convert(value, UdmurtRules.getRules()) + "]";
    }

    /**
     * Orders units by their text using case-sensitive String ordering. Both values must be
     * non-null.
     */
    @Override
    public int compareTo(Unit another) {
        return value.compareTo(another.getValue());
    }

    public static Observable<List<Unit>> getAll() {
        return new Select()
                .from(Unit.class)
                .observableExecute();
    }

    public static Observable<List<Unit>> getAllByGroup(int groupId) {
        return new Select()
                .from(Unit.class)
                .eq(Unit.GROUP_ID, groupId)
                .observableExecute();
    }

    public static Observable<List<Unit>> getAllByGroupAndSubgroup(int groupId, int subgroup) {
        return new Select()
                .from(Unit.class)
                .eq(Unit.GROUP_ID, groupId)
                .eq(Unit.SUBGROUP, subgroup)
                .observableExecute();
    }

    /**
     * Returns at most 10 units of the group, ordered by wrong_answers from highest to lowest. The
     * order among units with equal counts is not set by this query.
     */
    public static Observable<List<Unit>> getHardToRememberUnits(int groupId) {
        return new Select()
                .from(Unit.class)
                .eq(Unit.GROUP_ID, groupId)
                .orderBy("wrong_answers DESC")
                .limit(10)
                .observableExecute();
    }

    public Type getType() {
        return Type.valueOf(type);
    }

    /**
     * Sets both stage and wrong_answers to 0 on every row whose stage is above 0. A row already at
     * stage 0 keeps its wrong_answers count. The update is subscribed on the computation
     * scheduler, and the method returns without waiting for it to finish.
     */
    public static void resetStages() {
        new Update(Unit.class)
                .set(String.format("%s=0, %s=0", STAGE, WRONG_ANSWERS))
                .gt(STAGE, 0)
                .observableExecute()
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe();
    }

    /**
     * Emits one randomly ordered unit with stage 5 or more, picked by RANDOM() in the ORDER BY.
     */
    public static Observable<Unit> getWordOfDay() {
        return new Select()
                .from(Unit.class)
                .gte(STAGE, 5)
                .orderBy("RANDOM()")
                .observableSingle();
    }

    /**
     * Synchronously counts units whose stage lies in the inclusive range 5 to 100.
     */
    public static int getLearnedWordsCount() {
        return new Select()
                .from(Unit.class)
                .gte(STAGE, 5)
                .lte(STAGE, 100)
                .count();
    }

    /**
     * Counts units in the group still below stage 5. A count of 0 means every unit is learned, so
     * a group with no units also returns true.
     */
    public static boolean isAllWordsInGroupLearned(int groupId) {
        int count = new Select()
                .from(Unit.class)
                .eq(Unit.GROUP_ID, groupId)
                .lt(STAGE, 5)
                .count();

        Log.d("Unit", "count:" + String.valueOf(count));
        return count == 0;
    }

    /**
     * Chooses the Russian or English translation column by comparing the default locale's language
     * with "ru". The new unit goes into group 0 and keeps unitId at 0. For example, "good morning"
     * splits into 2 pieces and becomes PHRASE, while "kyl" gives 1 piece and becomes WORD. split
     * drops trailing empty strings but keeps a leading one, so " kyl" gives 2 pieces. save() runs
     * synchronously.
     */
    public static void addNewUnit(String value, String translate) {
        Unit newUnit = new Unit();
        newUnit.setValue(value);
        Locale locale = Locale.getDefault();
        Locale ruLocale = new Locale("ru");
        String currentLanguage = locale.getLanguage();
        String russianLanguage = ruLocale.getLanguage();
        if (currentLanguage.equals(russianLanguage)) {
            newUnit.setTranslateRu(translate);
        } else {
            newUnit.setTranslateEn(translate);
        }
        newUnit.setGroupId(0);
        if (value.split(" ").length > 1) {
            newUnit.setType(Unit.Type.PHRASE.ordinal());
        } else {
            newUnit.setType(Unit.Type.WORD.ordinal());
        }
        newUnit.save();
    }

    /**
     * The lookup by unit_id runs immediately on the calling thread. If no unit matches, an empty
     * Observable is returned, which completes without emitting. Otherwise the new values are set
     * and the Observable from saveObservable is returned.
     */
    public static Observable<Long> setUnitStage(int unitId, int stage, int wrongAnswers) {
        Observable<Long> observable = Observable.empty();
        Unit unit = new Select()
                .from(Unit.class)
                .eq(Unit.UNIT_ID, unitId)
                .executeSingle();
        if (unit != null) {
            unit.setStage(stage);
            unit.setWrongAnswers(wrongAnswers);
            Logger.d("unit=" + unit.getValue() + ", stage=" + unit.getStage());
            observable = unit.saveObservable();
        }
        return observable;
    }

    /**
     * No upper bound: stage can go past 5, while getLearnedWordsCount only counts stages up to
     * 100.
     */
    public void incrementStage() {
        stage++;
    }

    /**
     * stage never drops below 0, but a wrong answer is always counted. For example, stage 0 with 2
     * wrong answers becomes stage 0 with 3.
     */
    public void decrementStage() {
        if (stage > 0) {
            stage--;
        }
        wrongAnswers++;
    }

    /**
     * 5 is the threshold that isLearned and the learned-unit queries test against.
     */
    public void setUnitLearned() {
        stage = 5;
    }

    public void resetStage() {
        stage = 0;
    }

    /**
     * True only for stages 3 and 4.
     */
    public boolean isStartToStudy() {
        return stage >= 3 && stage < 5;
    }

    public boolean isLearned() {
        return stage >= 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field.
        dest.writeInt(unitId);
        dest.writeString(value);
        dest.writeInt(type);
        dest.writeString(translateRu);
        dest.writeString(descriptionRu);
        dest.writeString(translateEn);
        dest.writeString(descriptionEn);
        dest.writeInt(groupId);
        dest.writeString(audio);
        dest.writeString(picture);
    }

    /**
     * Android uses this creator to rebuild Units from a Parcel, through the Parcel constructor.
     */
    public static final Parcelable.Creator<Unit> CREATOR
            = new Parcelable.Creator<Unit>() {
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    public static final String UNIT_ID = "unit_id";
    public static final String TRANSLATE_EN = "translate_en";
    public static final String AUDIO = "audio";
    public static final String TRANSLATE_RU = "translate_ru";
    public static final String DESCRIPTION_RU = "description_ru";
    public static final String PICTURE = "picture";
    public static final String GROUP_ID = "group_id";
    public static final String TYPE = "type";
    public static final String SUBGROUP = "subgroup";
    public static final String VALUE = "value";
    public static final String STAGE = "stage";
    public static final String WRONG_ANSWERS = "wrong_answers";
    public static final String DESCRIPTION_EN = "description_en";
    public static final String TABLE_NAME = "units";

}
