/*
 * Holds one chat message: its text, the sender's user uid, display name and photo URL, and an int
 * timestamp. Every field is read-only through getters and is set only by the five-argument
 * constructor, while the empty constructor leaves each field null or zero.
 */
package com.zalvifen.learning.udmurt.model;

public class ChatMessage {

    private String id;
    private String text;
    private String userUid;
    private String name;
    private String photoUrl;
    private int timestamp;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public ChatMessage() {
    }

    /**
     * The id stays null.
     */
    public ChatMessage(String text, String userUid, String name,
                       String photoUrl, int timestamp) {
        this.text = text;
        this.userUid = userUid;
        this.name = name;
        this.photoUrl = photoUrl;
        this.timestamp = timestamp;
    }
}
