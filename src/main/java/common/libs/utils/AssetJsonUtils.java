/*
 * Copies a database bundled as an asset into the app's database directory.
 */
package common.libs.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetJsonUtils {
    /**
     * Copies the asset named name to the app's database of that name, replacing it.
     */
    public static void copyDataBase(Context context, String name) throws IOException {
        File target = context.getDatabasePath(name);
        // The databases directory may not exist before the first database is opened, so it is
        // created here; mkdirs does nothing when it already exists.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }
}
