/*
 * Saves and loads UTF-8 text under the app's storage root; each path is appended to
 * FileUtil.getAppSdAbsolutePath with no separator added. writeToFile wraps the text in a byte
 * stream and hands it to FileUtil; if that throws, it asks FileUtil to delete the target file and
 * returns false. readFromFile copies the file into memory in 4096-byte chunks, then decodes it in
 * one step. Errors are printed rather than rethrown by either method.
 */
package com.dorravan.shopclient.mine.cityselect.utils;

import android.util.Log;

import com.dorravan.shopclient.utils.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {
    private static final int BUFFER_SIZE = 4096;

    /**
     * 写文件功能
     */
    public static boolean writeToFile(String path, String content) {
        ByteArrayInputStream is = null;
        FileUtil fileUtil = new FileUtil();
        boolean ret = false;
        try {
            is = new ByteArrayInputStream(content.getBytes("UTF-8"));
            ret = fileUtil.writeToFileFromInputStream(fileUtil.getAppSdAbsolutePath()
                    + path, is);
        } catch (Exception e) {
            // Deleting the target on failure avoids leaving a file from a write that threw
            // partway; ret is reset because the exception may come after ret was set.
            fileUtil.delFile(new File(fileUtil.getAppSdAbsolutePath() + path));
            ret = false;
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // A failed close is treated like a failed write: result false and the file
                // removed.
                ret = false;
                fileUtil.delFile(new File(fileUtil.getAppSdAbsolutePath()
                        + path));
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 读文件功能
     */
    public static String readFromFile(String path) {
        FileUtil fileUtil;
        String result = "";
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            fileUtil = new FileUtil();
            Log.e("url",fileUtil.getAppSdAbsolutePath()+path);
            in = fileUtil.readFile(fileUtil.getAppSdAbsolutePath()
                    + path);
            out = new ByteArrayOutputStream();

            byte[] temp = new byte[BUFFER_SIZE];
            int size = 0;
            // read returns -1 at end of stream, and only size bytes go to out because the last
            // chunk is usually short. Example: a 5000-byte file takes two reads, 4096 then 904.
            while ((size = in.read(temp, 0, BUFFER_SIZE)) != -1) {
                out.write(temp, 0, size);
            }
            // Decoding the whole buffer at once keeps a multi-byte UTF-8 character from being
            // split across chunk borders.
            result = new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // On any failure result keeps its initial empty value, so callers get an empty string
            // rather than an exception.
            e.printStackTrace();
        } finally {
            try {
                // streams may be missing when opening the file failed
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        return result;
    }
}
