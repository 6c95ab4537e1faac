/*
 * Checks for a connected network, then streams a pronunciation through the audio cache proxy with
 * a MediaPlayer that starts itself once prepared and releases itself on completion or error.
 */
package com.brasalia.app.eng.utils;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brasalia.app.eng.db.EngDaoUtils;

/**
 * Plays a word's pronunciation through the audio cache.
 */
public class MediaUtils {
    /**
     * False without a connected network or when playing cannot start; true once it starts.
     */
    public static boolean display(String url, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        String proxyUrl = EngDaoUtils.getProxy((Application) context.getApplicationContext()).getProxyUrl(url);
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(proxyUrl);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                player.release();
                return true;
            });
            // prepareAsync returns at once, so true only means loading began; a later failure goes
            // to the error listener, which releases the player.
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            // Releases the player when setDataSource or prepareAsync throws, so a failed call
            // leaves no native player behind.
            mediaPlayer.release();
            return false;
        }
    }
}
