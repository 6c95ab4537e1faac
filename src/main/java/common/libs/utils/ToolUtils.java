/*
 * Returns the package name of the given context.
 */
package common.libs.utils;

import android.content.Context;

public class ToolUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
