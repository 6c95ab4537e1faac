package com.brasalia.app.eng.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.brasalia.app.eng.R;
import com.brasalia.app.eng.bean.EngPhrases;
import com.brasalia.app.eng.bean.EngSentenceHelper;
import com.brasalia.app.eng.bean.EngTrans;
import com.brasalia.app.eng.config.SPKeyConfig;

import common.libs.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Pattern;

public class EngToolUtils {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * The study and review counts are per day: on the first call of a new day both start again
     * from 0.
     */
    public static void updateCacheHistory(Context context) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (!today.equals(SPUtils.get(context, SPKeyConfig.MSG_DATE, ""))) {
            SPUtils.put(context, SPKeyConfig.MSG_STUDY_COUNT, 0);
            SPUtils.put(context, SPKeyConfig.MSG_RETIME_COUNT, 0);
            SPUtils.put(context, SPKeyConfig.MSG_DATE, today);
        }
    }

    /** True when the text holds a Chinese character. */
    public static boolean isChineseWord(String text) {
        return CHINESE.matcher(text).find();
    }

    /** The translations with each part of speech coloured. */
    public static SpannableString getTransSpannableStr(Context context, String text, List<EngTrans> list) {
        return colourParts(context, text, list, EngTrans::getPos);
    }

    /** The phrases with each English phrase coloured. */
    public static SpannableString getPhraseSpannableStr(Context context, String text, List<EngPhrases> list) {
        return colourParts(context, text, list, EngPhrases::getpContent);
    }

    /** The example sentences with each English sentence coloured. */
    public static SpannableString getSentenceSpannableStr(Context context, String text, List<EngSentenceHelper> list) {
        return colourParts(context, text, list, EngSentenceHelper::getsContent);
    }

    /**
     * Colours each part where it stands in text, searching on from the end of the one before.
     * A part that is empty or not in the text, such as a phrase past those shown, is left out.
     */
    private static <T> SpannableString colourParts(Context context, String text, List<T> items, Function<T, String> partOf) {
        SpannableString spannableString = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.skin_nor);
        int from = 0;
        for (T item : items) {
            String part = partOf.apply(item);
            int start = part == null || part.isEmpty() ? -1 : text.indexOf(part, from);
            if (start < 0) {
                continue;
            }
            from = start + part.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, from, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
