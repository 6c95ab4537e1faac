package com.brasalia.app.eng.utils;

import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

/**
 * Names the cached audio file after the last part of its url, e.g. apple.mp3.
 */
public class MediaFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
