/*
 * Maps a row of the "subgroups" table to its id, parent group id, localized names and description.
 * The name is stored per language: setName and getName use nameRu for a Russian default locale and
 * nameEn otherwise, so a name set and read under the same locale comes back unchanged. Static
 * helpers build the extra result-lesson subgroup in memory, derive a subgroup's state from the
 * group's stage, and query one group's subgroups.
 */
package com.zalvifen.learning.udmurt.model;

import android.content.Context;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.query.Select;
import com.zalvifen.learning.udmurt.R;

import java.util.List;
import java.util.Locale;

import rx.Observable;

@Table(id = "_id", name = Subgroup.TABLE_NAME)
public class Subgroup extends Model {

    public static final String TABLE_NAME = "subgroups";
    public static final String SUBGROUP_ID = "subgroup_id";
    public static final String NAME = "name";
    public static final String NAME_RU = "name_ru";
    public static final String NAME_EN = "name_en";
    public static final String DESCRIPTION = "description";
    public static final String GROUP_ID = "group_id";

    @Column(name = SUBGROUP_ID)
    int subgroupId;
    @Column(name = NAME)
    String name;
    @Column(name = NAME_RU)
    String nameRu;
    @Column(name = NAME_EN)
    String nameEn;
    @Column(name = DESCRIPTION)
    String description;
    @Column(name = GROUP_ID)
    int groupId;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setSubgroupId(int id) {
        this.subgroupId = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getSubgroupId() {
        return subgroupId;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The states getState chooses from a subgroup id and the group's stage.
     */
    public enum State {START, REPEAT, UNAVAILABLE}

    /**
     * Builds an unsaved Subgroup for the result lesson, with its texts taken from string
     * resources. setName stores the title only in the field for the current locale's language, and
     * the name column stays null.
     */
    public static Subgroup generateResultSubgroup(Context context, int groupId, int subgroupId){
        Subgroup resultSubgroup = new Subgroup();
        resultSubgroup.setSubgroupId(subgroupId);
        resultSubgroup.setGroupId(groupId);
        resultSubgroup.setName(context.getString(R.string.subgroup_result_lesson));
        resultSubgroup.setDescription(context.getString(R.string.subgroup_result_lesson_desc));
        return resultSubgroup;
    }

    public String getName(){
        String translate;
        Locale currentLocale = Locale.getDefault();
        Locale ruLocale = new Locale("ru");
        String ruLocaleLanguage = ruLocale.getLanguage();
        if (currentLocale.getLanguage().equals(ruLocaleLanguage)) {
            //to obtain ru for current lang = ru
            translate = nameRu;
        } else {
            //to obtain en for any other current lang
            translate = nameEn;
        }
        return translate;
    }

    /**
     * Writes to the same field that getName reads under the current default locale. The other
     * language's field and the name column are left untouched, so after a locale change getName
     * returns the other field.
     */
    public void setName(String name){
        Locale currentLocale = Locale.getDefault();
        Locale ruLocale = new Locale("ru");
        String ruLocaleLanguage = ruLocale.getLanguage();
        if (currentLocale.getLanguage().equals(ruLocaleLanguage)) {
            //to obtain ru for current lang = ru
            this.nameRu = name;
        } else {
            //to obtain en for any other current lang
            this.nameEn = name;
        }
    }

    /**
     * The subgroup id is compared with the stage reached. With currentStage 2, ids 1 and 2 give
     * REPEAT, id 3 gives START, and id 4 or above gives UNAVAILABLE; with stage 0, only id 1 is
     * START.
     */
    public static State getState(int currentStage, int subgroupId) {
        State subgroupState;
        if(subgroupId <= currentStage){
            subgroupState = State.REPEAT;
        } else if(subgroupId == currentStage + 1) {
            subgroupState = State.START;
        } else {
            subgroupState = State.UNAVAILABLE;
        }

        return subgroupState;
    }

    /**
     * Filters by group_id and delivers the matching rows, in the query's default order, through
     * the Observable.
     */
    public static Observable<List<Subgroup>> getAllByGroup(int groupId){
        return new Select()
                .from(Subgroup.class)
                .eq(GROUP_ID, groupId)
                .observableExecute();
    }

}
