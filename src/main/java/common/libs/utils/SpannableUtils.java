/*
 * Colours two substrings of a text for display in a TextView.
 */
package common.libs.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

public class SpannableUtils {
    /**
     * content with the first s1 and the first s2 in it drawn in the colour colorRes.
     */
    public static SpannableString useSpannable(Context context, String content, String s1, String s2, int colorRes) {
        SpannableString spannableString = new SpannableString(content);
        int color = ContextCompat.getColor(context, colorRes);
        for (String part : new String[]{s1, s2}) {
            // Only the first match of each part is coloured, and a part not found is skipped; for
            // content "apple pie" and s1 "pie", characters 6 to 9 are coloured.
            int start = content.indexOf(part);
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
