/*
 * Maps one lesson group to a row of the "groups" table and to a Parcelable, and offers static
 * queries that read or update those rows. The queries return RxJava Observables: some run their
 * SQL as soon as the method is called, others defer it to subscription through fromCallable. Study
 * progress lives in stage and timestamp; saveProgress, updateTimestamp and resetStages write them.
 * The two study-group queries join units to pick a group whose timestamp is positive.
 */
package com.zalvifen.learning.udmurt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.query.Select;
import com.activeandroid.sebbia.query.Update;
import com.activeandroid.sebbia.util.SQLiteUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The row id column is "_id"; the column-name constants below are shared by the field annotations
 * and the query builders.
 */
@Table(id = "_id", name = Group.TABLE_NAME)
public class Group extends Model implements Parcelable {

    public static final String TABLE_NAME = "groups";
    public static final String GROUP_ID = "group_id";
    public static final String NAME = "name";
    public static final String SUBGROUPS_COUNT = "subgroups_count";
    public static final String LEVEL = "level";
    public static final String STAGE = "stage";
    public static final String NAME_RU = "name_ru";
    public static final String NAME_EN = "name_en";
    public static final String DESCRIPTION = "description";
    public static final String PICTURE = "picture";
    public static final String TIMESTAMP = "timestamp";

    @Column(name = GROUP_ID)
    int groupId;
    @Column(name = NAME)
    String name;
    @Column(name = SUBGROUPS_COUNT)
    int subgroupsCount;
    @Column(name = LEVEL)
    int level;
    @Column(name = STAGE)
    int stage;
    @Column(name = TIMESTAMP)
    int timestamp;
    @Column(name = NAME_RU)
    String nameRu;
    @Column(name = NAME_EN)
    String nameEn;
    @Column(name = DESCRIPTION)
    String description;
    @Column(name = PICTURE)
    String picture;

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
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

    public String getPicture() {
        return picture;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getStage() {
        return stage;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimestamp() {
        return timestamp;
    }

    /**
     * Returns nameRu when the default locale's language is Russian and nameEn for every other
     * language, e.g. ru_RU gives nameRu and de_DE gives nameEn; new Locale("ru").getLanguage()
     * yields the same normalized code that getLanguage returns for the default locale.
     */
    public String getTranslate() {
        String translate;
        Locale currentLocale = Locale.getDefault();
        Locale ruLocale = new Locale("ru");
        String ruLocaleLanguage = ruLocale.getLanguage();

        if (currentLocale.getLanguage().equals(ruLocaleLanguage)) {
            translate = nameRu;
        } else {
            translate = nameEn;
        }
        return translate;
    }

    public Group() {
        super();
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value.
     */
    protected Group(Parcel in) {
        groupId = in.readInt();
        name = in.readString();
        subgroupsCount = in.readInt();
        level = in.readInt();
        stage = in.readInt();
        nameRu = in.readString();
        nameEn = in.readString();
        description = in.readString();
        picture = in.readString();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeString(name);
        dest.writeInt(subgroupsCount);
        dest.writeInt(level);
        dest.writeInt(stage);
        dest.writeString(nameRu);
        dest.writeString(nameEn);
        dest.writeString(description);
        dest.writeString(picture);
    }

    //do not return count from DB, because it returns count not including "result_lesson" subgroup
    public int getSubgroupsCount() {
        // For example, a stored count of 4 returns 5.
        return subgroupsCount + 1;
    }

    public static Observable<List<Group>> getAll() {
        return new Select()
                .from(Group.class)
                .observableExecute();
    }

    /**
     * The row is loaded at call time, not on subscription. When no row has this groupId, an empty
     * Observable is returned, so subscribers see completion with no item.
     */
    public static Observable<Long> saveProgress(int groupId, int stage, int timestamp) {
        Group updatedGroup = new Select()
                .from(Group.class)
                .eq(GROUP_ID, groupId)
                .executeSingle();

        if (updatedGroup != null) {
            updatedGroup.setStage(stage);
            updatedGroup.setTimestamp(timestamp);
            Logger.d("group " + updatedGroup.getName() + ", stage=" + updatedGroup.getStage());
            return updatedGroup.saveObservable();
        }
        return Observable.empty();
    }

    public static Observable<Group> getById(int groupId) {
        // The select runs when getById is called, not on subscription, because Observable.just
        // takes a value that has already been computed.
        return Observable.just(
                new Select()
                        .from(Group.class)
                        .eq(GROUP_ID, groupId)
                        .executeSingle()
        );
    }

    public static void resetStages() {
        // Sets stage and timestamp back to 0 on every row whose stage is above 0. The update runs
        // on the computation scheduler, and this method returns without waiting for it.
        new Update(Group.class)
                .set(String.format("%s=0, %s=0", STAGE, TIMESTAMP))
                .gt(STAGE, 0)
                .observableExecute()
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe();
    }

    public static Observable<Long> updateTimestamp(int groupId) {
        // Seconds since the epoch, cut to int to match the int timestamp field, e.g.
        // 1,700,000,000,123 ms becomes 1,700,000,000.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        Group groupInDb = new Select()
                .from(Group.class)
                .eq(Group.GROUP_ID, groupId)
                .executeSingle();
        groupInDb.setTimestamp(timestamp);
        return groupInDb.saveObservable();
    }

    public static Observable<Group> getEarlyStudyGroup() {
        // Runs on subscription. The join keeps groups that have at least one unit with stage below
        // 5, a positive timestamp keeps groups already studied, group by leaves one row per group,
        // and the smallest timestamp, the group studied longest ago, is returned.
        return Observable.fromCallable(
                () -> SQLiteUtils.rawQuerySingle(Group.class,
                        "select g.* from (groups g inner join units u on g.group_id=u.group_id) " +
                                "where u.stage < 5 and g.timestamp > 0 group by g.group_id order by g.timestamp limit 1", null
                )
        );
    }

    public static Observable<Group> getRandomStudyGroup() {
        // Uses the same filter as getEarlyStudyGroup, but random() picks any one matching group.
        return Observable.fromCallable(
                () -> SQLiteUtils.rawQuerySingle(Group.class,
                        "select g.* from (groups g inner join units u on g.group_id=u.group_id) " +
                                "where u.stage < 5 and g.timestamp > 0 group by g.group_id order by random() limit 1", null
                )
        );
    }
}
