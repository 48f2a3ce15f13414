/*
 * Copies an assets folder out of the APK into a directory on disk, and skips the copy once a
 * completed copy is recorded. A "<folder>.ok" marker file inside the copied folder records a
 * completed copy. The sync methods clear the folder, call copyAssets, which recurses into
 * copyFile, and create the marker last. sync_check_size also compares each file against its size
 * in the APK through checkAssetFiles. unpack_ocr runs sync through a Handler and reports the
 * result by callback.
 */
package com.lannevel.porostwo.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class StorageService {
    protected static final String TAG="StorageService";

    public interface Callback<R> {
        void onComplete(R r);
    }

    /**
     * Scans the APK's zip entries directly rather than AssetManager, because zip entries carry
     * their uncompressed size. Returns false at the first entry under assets/<assetFolder>/ whose
     * file is missing or differs in length. It returns true when every such entry matches,
     * including when there are none.
     */
    private static boolean checkAssetFiles(Context context, String assetFolder, String targetPath) throws IOException {
        ZipFile zipFile = null;

        boolean result;
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry)entries.nextElement();
                String name = zipEntry.getName();
                if (name.startsWith(String.format("assets/%s/", assetFolder))) {
                    // Removing the "assets/" prefix maps an entry onto the copied layout: for
                    // folder "ocr", entry "assets/ocr/a.bin" becomes <targetPath>/ocr/a.bin.
                    File file = new File(targetPath, name.replaceFirst("assets/", ""));
                    if (!file.exists()) {
                        result = false;
                        return result;
                    }

                    // Directory entries are only checked for existence, since a directory has no
                    // length to compare.
                    if (!zipEntry.isDirectory() && file.length() != zipEntry.getSize()) {
                        result = false;
                        return result;
                    }
                }
            }

            result = true;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable ignored) {
                }
            }

        }

        return result;
    }

    /**
     * AssetManager.list returns an empty array for a plain file, so an empty listing is treated as
     * a file to copy. A non-empty listing is a folder, which is created on disk and then recursed
     * into child by child with paths joined by "/".
     */
    private static void copyAssets(AssetManager assets, String assetFolder, File baseFolder) throws IOException {
        String[] files = assets.list(assetFolder);
        if (files != null) {
            if (files.length == 0) {
                copyFile(assets, assetFolder, baseFolder);
            } else {
                File localFolder = new File(baseFolder, assetFolder);
                if (!localFolder.exists()) {
                    if (!localFolder.mkdirs()) {
                        throw new IOException("Failed to create directory " + localFolder.getAbsolutePath());
                    }
                }

                String[] names = files;
                int count = files.length;

                for(int index = 0; index < count; ++index) {
                    String file = names[index];
                    copyAssets(assets, assetFolder + "/" + file, baseFolder);
                }
            }

        }
    }

    /**
     * Errors while opening or copying are printed and passed on to the caller, which stops the
     * rest of the copy. Errors on close also reach the caller.
     */
    private static void copyFile(AssetManager assets, String filename, File baseFolder) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = assets.open(filename);
            // The target path is built by plain string joining, so its parent directory must
            // already exist. copyAssets creates each folder before recursing into it.
            out = new FileOutputStream(baseFolder + "/" + filename);
            byte[] buf = new byte[4000];

            int read;
            while((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }

        }

    }

    /**
     * Deletes depth-first, emptying each subdirectory before deleting it, and keeps going after a
     * failed delete. The returned flag is false if any delete failed. The directory passed in is
     * kept, and a missing directory gives a null listing and returns true.
     */
    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            File[] children = files;
            int count = files.length;

            for(int index = 0; index < count; ++index) {
                File file = children[index];
                if (file.isDirectory()) {
                    success &= deleteContents(file);
                }

                if (!file.delete()) {
                    success = false;
                }
            }
        }

        return success;
    }

    /**
     * Decodes with the platform default charset and returns only the first line, or null on an
     * empty stream. The reader is not closed, so the stream is left for the caller.
     */
    private static String readLine(InputStream in) throws IOException {
        BufferedReader breader = new BufferedReader(new InputStreamReader(in));
        return breader.readLine();
    }

    /**
     * For targetPath "/data/x" and assetFolder "ocr", the copy goes to /data/x/ocr with marker
     * /data/x/ocr/ocr.ok, and that folder path is returned either way. The marker is named after
     * the last path segment only, so "models/ocr" also uses "ocr.ok".
     */
    public static String sync(Context context, String assetFolder, String targetPath) throws IOException {
        AssetManager assets = context.getAssets();
        File targetPath_ = new File(targetPath);
        File localeName = new File(targetPath_, assetFolder);
        String targetFileName = String.format("%s.ok", localeName.getName());
        File targetFile = new File(localeName, targetFileName);
        if (targetFile.exists()) {
            return localeName.getAbsolutePath();
        } else {
            deleteContents(localeName);
            copyAssets(assets, assetFolder, targetPath_);
            // Creating the marker only after copyAssets returns means an interrupted or failed
            // copy leaves no marker, and the next call copies again.
            targetFile.createNewFile();
            return localeName.getAbsolutePath();
        }
    }

    /**
     * The size check runs before the marker test, so the APK is scanned on every call. A file that
     * was changed, truncated or deleted makes it wipe and copy again. The marker file is not in
     * the APK, so the size check never looks at it.
     */
    public static String sync_check_size(Context context, String assetFolder, String targetPath) throws IOException {
        AssetManager assets = context.getAssets();
        File targetPath_ = new File(targetPath);
        File localeName = new File(targetPath_, assetFolder);
        String targetFileName = String.format("%s.ok", localeName.getName());
        File targetFile = new File(localeName, targetFileName);
        if (checkAssetFiles(context, assetFolder, targetPath) && targetFile.exists()) {
            return localeName.getAbsolutePath();
        } else {
            deleteContents(localeName);
            copyAssets(assets, assetFolder, targetPath_);
            targetFile.createNewFile();
            return localeName.getAbsolutePath();
        }
    }
    /**
     * Both sync and the callbacks run on the handler's thread; with a null handler that is the
     * main thread. The success callback receives targetPath as passed in, not the folder path that
     * sync returns. Any Throwable from sync is delivered to the error callback.
     */
    public static void unpack_ocr(Context context, final String assetFolder, final String targetPath,
                                  Handler callbackHandler,
                                  Callback<String> callback, Callback<Throwable> error) {
        if (callbackHandler == null) {
            callbackHandler = new Handler(Looper.getMainLooper());
        }

        final Handler callbackHandler_ = callbackHandler;
        callbackHandler_.post(() -> {
            try {
                sync(context, assetFolder, targetPath);
                callbackHandler_.post(() -> {
                    callback.onComplete(targetPath);
                });
            } catch (Throwable e) {
                callbackHandler_.post(() -> {
                    error.onComplete(e);
                });
            }

        });
    }

}
