/*
 * Finds the app's external files folder, falling back to internal storage, and copies, opens and
 * deletes files by path.
 */
package com.dorravan.shopclient.utils;

import com.dorravan.shopclient.application.ShopAppLication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files under the app's folder on the external storage.
 */
public class FileUtil {

    /** The app's folder on the external storage, without a trailing separator. */
    public String getAppSdAbsolutePath() {
        File dir = ShopAppLication.getContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files folder is used instead.
        if (dir == null) {
            dir = ShopAppLication.getContext().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public boolean writeToFileFromInputStream(String path, InputStream in) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Returns false only when the parent folder is missing and cannot be made; write errors
        // throw IOException instead.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The output stream closes even on error, while the input stream is left open for the
        // caller to close. An existing file is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }

    public InputStream readFile(String path) throws IOException {
        return new FileInputStream(path);
    }

    public boolean delFile(File file) {
        // Returns false for a missing file as well as for a failed delete; a folder that is not
        // empty is not removed.
        return file.exists() && file.delete();
    }
}
