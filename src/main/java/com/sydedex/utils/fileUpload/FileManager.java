package com.sydedex.utils.fileUpload;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.sydedex.utils.filepicker.Util;

import java.io.File;

/**
 * The chat's files on the device: where a downloaded file is, and opening one in another app.
 */
public class FileManager {

    private static final FileManager INSTANCE = new FileManager();

    public static FileManager getInstance() {
        return INSTANCE;
    }

    /**
     * The path of the file in that folder, or null when it isn't on the device.
     */
    public String getLocalPath(Context context, String fileName, String folder) {
        if (fileName == null || folder == null) {
            return null;
        }
        // Looking up a path also creates the folder when it is missing.
        File file = new File(Util.getOrCreateDirectoryPath(context, folder), fileName);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Opens the file in an app that views its type; the listener hears when there is none.
     */
    public void openFileInDevice(Activity activity, String filePath, FileCopyListener listener) {
        // The authority must equal the FileProvider the app declares under its package name plus
        // ".provider"; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(filePath));
        // For an unknown or missing extension the MIME type is null, and the intent carries only
        // the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(Util.getExtension(filePath)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only a missing viewer reaches the listener; any other exception propagates to the
        // caller.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError();
        }
    }

    public interface FileCopyListener {
        void onError();

        void onCopingFile(boolean flag, FileuploadModel fileuploadModel);

        void largeFileSize();
    }
}
