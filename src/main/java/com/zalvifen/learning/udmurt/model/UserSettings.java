/*
 * Holds a user's profile fields and their word-of-day and reminder preferences. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.zalvifen.learning.udmurt.model;

import lombok.Data;

@Data
public class UserSettings {
    private String userName;
    private String email;
    private String userPhoto;
    private int lastEntry;
    private String debugInfo;
    private boolean autoplayVoice;
    private boolean onWordOfDay;
    private int countOfWordsOfDay;
    private int remindDays;
    private int remindHour;
    private int remindMinute;
}
