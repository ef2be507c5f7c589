/*
 * Copies the bundled "fbeffect" asset tree into the directory from FBConfig.getResourcePath and
 * then makes sure the license directory exists. The tree is walked recursively, and a name is
 * treated as a file only when it contains a dot. Each file is written once: existing targets are
 * skipped, and a copy that fails is deleted so a later run retries it.
 */
package com.calnorel.facebeauty.common;

import android.content.Context;

import com.calnorel.facebeauty.FBConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FBResource {
    private static final String TAG = "FBResource";
    private static final String ASSETS_HTEFFECT_PATH = "fbeffect";

    public static void copyAll(Context context) {
        // The copy runs first, so resource files are in place before the license directory is
        // checked.
        copyFilesFromAssets(context, ASSETS_HTEFFECT_PATH, FBConfig.getResourcePath(context));
        File licensePath = new File(FBConfig.getLicensePath(context));
        // mkdir creates only the last path level, so this relies on the license path's parent
        // already existing.
        if (!licensePath.exists()) {
            licensePath.mkdir();
        }
    }

    private static void copyFilesFromAssets(Context context, String assetPath, String savePath) {
        // By this rule, an asset file with no dot in its name takes the folder branch and a folder
        // whose name has a dot takes the file branch.
        if (!assetPath.contains(".")) { // 文件夹（大致这样判断）
            String fileNames[];
            File dir = new File(savePath);
            // The target directory and any missing parents are created before listing, so an empty
            // folder stays behind even if listing fails.
            dir.mkdirs();
            try {
                fileNames = context.getAssets().list(assetPath);
            } catch (IOException e) {
                // On a listing failure the empty array makes the loop below do nothing, so that
                // subtree is silently skipped.
                fileNames = new String[0];
                FBLog.e(TAG, "getAssets().list failed" + e);
            }
            for (String fileName : fileNames) {
                // For example, assetPath "fbeffect" with entry "a.png" recurses with
                // "fbeffect/a.png" and savePath + "/a.png", so the asset layout is mirrored on
                // disk.
                copyFilesFromAssets(context, assetPath + "/" + fileName, savePath + "/" + fileName);
            }
        } else { // 文件
            File file = new File(savePath);
            // Existing files are never overwritten, so a changed asset is not recopied until its
            // target is removed. Because failed copies are deleted below, an existing file
            // normally means an earlier full copy.
            if (file.exists()) {
                return;
            }
            InputStream is = null;
            OutputStream fos = null;
            boolean copied = false;

            try {
                is = new BufferedInputStream(context.getAssets().open(assetPath));
                fos = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer))!= -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                // Set only after every byte is written and flushed, so any exception leaves it
                // false.
                copied = true;
            } catch (IOException e) {
                FBLog.e(TAG, "close,e:" + e);
            } finally {
                // Each stream closes in its own try, so a failure closing one still lets the other
                // close.
                try {
                    if (is!= null) {
                        is.close();
                    }
                } catch (IOException e) {
                    FBLog.e(TAG, "is close,e:" + e);
                }
                try {
                    if (fos!= null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    FBLog.e(TAG, "fos close,e:" + e);
                }
                // Removes the partial file so the existence check above does not treat it as done
                // on the next run.
                if (!copied) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Unlike the tree copy, this writes one file, always overwrites the target, and leaves a
     * partial file behind if copying fails.
     */
    private static void copyConfigsFromAssets(Context context, String assetPath, String savePath) {
        File file = new File(savePath);
        InputStream is = null;
        OutputStream fos = null;

        try {
            is = new BufferedInputStream(context.getAssets().open(assetPath));
            fos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer))!= -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
        } catch (IOException e) {
            FBLog.e(TAG, "close,e:" + e);
        } finally {
            try {
                if (is!= null) {
                    is.close();
                }
            } catch (IOException e) {
                FBLog.e(TAG, "is close,e:" + e);
            }
            try {
                if (fos!= null) {
                    fos.close();
                }
            } catch (IOException e) {
                FBLog.e(TAG, "fos close,e:" + e);
            }
        }
    }
}
