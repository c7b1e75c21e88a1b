package com.sydedex.utils.filepicker;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * File names and folders of the chat's files.
 */
public class Util {

    /**
     * The part after the name's last dot, or "" when it has none.
     */
    public static String getExtension(String name) {
        // A dot before the last "/" doesn't count: "a.b/c" and "name" both give "", ".env" gives
        // "env".
        if (TextUtils.isEmpty(name) || name.lastIndexOf('.') < name.lastIndexOf('/') + 1) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static String extractFileNameWithoutSuffix(String name) {
        int dot = name.lastIndexOf('.');
        // A dot at index 0 isn't taken as a suffix, so ".env" comes back whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The name a file is kept under on the device: its own name with its message id before the
     * extension, unless the name holds that id already.
     */
    public static String getFileName(String fileName, String muid) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(muid) || fileName.contains(muid)) {
            return fileName;
        }
        // For example "report.pdf" with id "7" becomes "report_7.pdf".
        return extractFileNameWithoutSuffix(fileName) + "_" + muid + "." + getExtension(fileName);
    }

    /**
     * The app's folder of that name, made when missing.
     */
    public static String getOrCreateDirectoryPath(Context context, String folder) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage isn't available; internal storage
        // is used then.
        File directory = new File(base != null ? base : context.getFilesDir(), folder);
        directory.mkdirs();
        return directory.getAbsolutePath();
    }
}
