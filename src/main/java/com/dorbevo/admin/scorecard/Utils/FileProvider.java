/*
 * Turns a file path or File into a content URI through the support library's getUriForFile, always
 * with the same fixed authority string; getDatabaseURI only wraps the path in a File first.
 */
package com.dorbevo.admin.scorecard.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider extends androidx.core.content.FileProvider {

    public Uri getDatabaseURI(Context context, String databasePath) {
        return getFileUri(context,new File(databasePath));
    }

    public Uri getFileUri(Context context, File file) {
        return getUriForFile(context,"com.example.admin.scorecard.fileprovider",file);
    }

}
