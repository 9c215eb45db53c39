// Stand-in for ProgressStartPoint of the progressviews library (com.natasa.progressviews.utils), not
// served by any registry: where a circular progress starts.
package com.natasa.progressviews.utils;

public enum ProgressStartPoint {
    /** At the top (-90 degrees). */
    DEFAULT(-90);

    private final int degrees;

    ProgressStartPoint(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }
}
