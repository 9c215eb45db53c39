/*
 * Plays one sound at a time from the app's assets. Each playSound call first releases any previous
 * player, then prepares a new one and starts it once ready. The onCompleteSound hook, empty here,
 * runs when playback ends, fails or cannot begin, so a subclass can react in each case.
 */
package com.zalvifen.learning.udmurt.core.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class SoundManager {

    private MediaPlayer mediaPlayer;
    private Context context;

    public SoundManager(Context context) {
        this.context = context;
    }

    public void playSound(final String fileName) {
        stopMediaPlayer();

        if (!TextUtils.isEmpty(fileName)) {
            try {
                mediaPlayer = new MediaPlayer();
                // A name such as "hello" opens ogg/hello.ogg in the assets; a missing file throws
                // IOException, handled below.
                AssetFileDescriptor afd = context.getAssets().openFd("ogg/" + fileName + ".ogg");
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                } finally {
                    // The player holds its own copy of the descriptor once the source is set.
                    afd.close();
                }
                // prepareAsync returns at once and playback starts only from the prepared
                // listener, so playSound returns before any sound is heard.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(mp -> onCompleteSound());
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    onCompleteSound();
                    return false;
                });

            } catch (IOException e) {
                e.printStackTrace();
                onCompleteSound();
            }
        } else {
            // An empty or null name plays nothing but still signals completion.
            onCompleteSound();
        }
    }

    protected void onCompleteSound() {

    }

    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // a released player must not be touched again
            mediaPlayer = null;
        }
    }

    /**
     * Call when the owner is destroyed so the player is released.
     */
    public void onDestroy() {
        stopMediaPlayer();
        mediaPlayer = null;
    }
}
