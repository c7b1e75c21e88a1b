package com.mivalio.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picked document as a file the app can read and upload.
 */
public class DocumentUtils {

    /**
     * A file's own path; any other document is copied into the cache under its display name.
     * Null when it can't be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file URI's path is used as it is, with no copy.
            return uri.getPath();
        }
        // The fallback name when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // getName drops any directories in the name, so the copy stays in the cache. A later
        // document with the same name overwrites it.
        File file = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            return file.getPath();
        } catch (Exception e) {
            // An unreadable document, including a null stream, ends here.
            return null;
        }
    }
}
