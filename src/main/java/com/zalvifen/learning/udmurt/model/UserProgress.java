/*
 * Holds a group id, a stage and an int timestamp together. The values are set only through the
 * three-argument constructor and read through getters, and the no-argument constructor leaves all
 * three at 0.
 */
package com.zalvifen.learning.udmurt.model;

public class UserProgress {
    private int groupId;
    private int stage;
    private int timestamp;

    public UserProgress() {
    }

    public UserProgress(int groupId, int stage, int timestamp) {
        this.groupId = groupId;
        this.stage = stage;
        this.timestamp = timestamp;
    }


    @SuppressWarnings("unused")
    public int getGroupId() {
        return groupId;
    }


    @SuppressWarnings("unused")
    public int getStage() {
        return stage;
    }


    @SuppressWarnings("unused")
    public int getTimestamp() {
        return timestamp;
    }


}
