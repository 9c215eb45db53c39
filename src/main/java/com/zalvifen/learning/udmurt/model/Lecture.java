/*
 * Maps a row of the "lectures" table, with Russian and English titles, a file value and a level.
 * It offers a query for every lecture and a title chosen by the device language.
 */
package com.zalvifen.learning.udmurt.model;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.query.Select;

import java.util.List;
import java.util.Locale;

import rx.Observable;

@Table(id = "_id", name = Lecture.TABLE_NAME)
public class Lecture extends Model {

    public static final String TABLE_NAME = "lectures";
    public static final String TITLE_RU = "title_ru";
    public static final String TITLE_EN = "title_en";
    public static final String FILE = "file";
    public static final String LEVEL = "level";

    @Column(name = TITLE_RU)
    String titleRu;
    @Column(name = TITLE_EN)
    String titleEn;
    @Column(name = FILE)
    String file;
    @Column(name = LEVEL)
    int level;

    public String getTitleRu() {
        return titleRu;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public int getLevel() {
        return level;
    }

    public String getFile() {
        return file;
    }

    /**
     * Selects every row with no filter or ordering and delivers the list through the Observable.
     */
    public static Observable<List<Lecture>> getAll() {
        return new Select()
                .from(Lecture.class)
                .observableExecute();
    }

    /**
     * For example, a default locale of ru_RU returns titleRu, while en_US or fr_FR returns
     * titleEn, which is null if the row has none.
     */
    public String getTitle() {
        String title;
        Locale currentLocale = Locale.getDefault();
        Locale ruLocale = new Locale("ru");
        String ruLocaleLanguage = ruLocale.getLanguage();
        //return title on Russian for Russian locale, on English - for others
        if (currentLocale.getLanguage().equals(ruLocaleLanguage)) {
            title = titleRu;
        } else {
            title = titleEn;
        }

        return title;
    }
}
