/*
 * Holds one user's score record: name, photo, score, level, victories, learned-word count and
 * timestamp, plus a separately set userId. It can travel through a Parcel, and sorting a list of
 * these puts the highest score first. The seven-argument constructor leaves userId null until
 * setUserId is called.
 */
package com.zalvifen.learning.udmurt.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserScore implements Comparable<UserScore>, Parcelable {
    private String userName;
    private String userId;
    private String userPhoto;
    private int score;
    private int level;
    private int victories;
    private int learnedWords;
    private int timestamp;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }


    @SuppressWarnings("unused")
    public String getUserName() {
        return userName;
    }


    @SuppressWarnings("unused")
    public String getUserPhoto() {
        return userPhoto;
    }


    public int getScore() {
        return score;
    }


    public int getLevel() {
        return level;
    }


    public int getVictories() {
        return victories;
    }


    public int getLearnedWords() {
        return learnedWords;
    }


    @SuppressWarnings("unused")
    public int getTimestamp() {
        return timestamp;
    }


    public UserScore() {
    }

    /**
     * userId is not a parameter here, so set it afterwards with setUserId.
     */
    public UserScore(String userName, String userPhoto, int score, int level, int victories, int learnedWords, int timestamp) {
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.score = score;
        this.level = level;
        this.victories = victories;
        this.learnedWords = learnedWords;
        this.timestamp = timestamp;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, starting with userId.
     */
    protected UserScore(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userPhoto = in.readString();
        score = in.readInt();
        level = in.readInt();
        victories = in.readInt();
        learnedWords = in.readInt();
        timestamp = in.readInt();
    }

    /**
     * Subtracts this score from the other's, which reverses natural order. For scores 10 and 30,
     * comparing the 10 entry to the 30 entry gives 30 - 10 = 20, which is positive, so the 30
     * entry sorts first.
     */
    @Override
    public int compareTo(UserScore another) {
        return another.getScore() - score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userPhoto);
        dest.writeInt(score);
        dest.writeInt(level);
        dest.writeInt(victories);
        dest.writeInt(learnedWords);
        dest.writeInt(timestamp);
    }

    public static final Parcelable.Creator<UserScore> CREATOR = new Parcelable.Creator<UserScore>() {
        @Override
        public UserScore createFromParcel(Parcel in) {
            return new UserScore(in);
        }

        @Override
        public UserScore[] newArray(int size) {
            return new UserScore[size];
        }
    };
}
