package com.zalvifen.learning.udmurt.core.transcription;

/**
 * One replacement step: a regular expression and its replacement (may hold $n group references).
 */
public class Rule {

    /**
     * Both parts are fixed at construction, so a Rule never changes.
     */
    private final String from;
    private final String to;

    public Rule(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
