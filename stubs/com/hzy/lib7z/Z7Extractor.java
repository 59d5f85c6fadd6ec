package com.hzy.lib7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for libp7zip's extractor (com.hzy:libp7zip, native 7-Zip, not served by any registry
 * here): a working replacement that extracts 7z archives with commons-compress. It runs on the
 * caller's thread and calls the callback there: onStart, onGetFileNum, onProgress for each file,
 * then onSucceed, or onError with the codes below.
 */
public class Z7Extractor {

    public static final int ERROR_OPEN = 1;
    public static final int ERROR_EXTRACT = 2;

    /**
     * Extracts the 7z archive at path into the folder outPath (made if missing).
     */
    public static void extractFile(String path, String outPath, IExtractCallback callback) {
        callback.onStart();
        SevenZFile archive;
        try {
            archive = new SevenZFile(new File(path));
        } catch (IOException e) {
            callback.onError(ERROR_OPEN, "can't open " + path + ": " + e.getMessage());
            return;
        }
        extract(archive, outPath, callback);
    }

    /**
     * Extracts the 7z archive assetName of the app's assets into the folder outPath (made if
     * missing). The archive is read into memory first, since 7z needs to seek.
     */
    public static void extractAsset(AssetManager assetManager, String assetName, String outPath, IExtractCallback callback) {
        callback.onStart();
        SevenZFile archive;
        try (InputStream in = assetManager.open(assetName)) {
            archive = new SevenZFile(new SeekableInMemoryByteChannel(IOUtils.toByteArray(in)));
        } catch (IOException e) {
            callback.onError(ERROR_OPEN, "can't open asset " + assetName + ": " + e.getMessage());
            return;
        }
        extract(archive, outPath, callback);
    }

    private static void extract(SevenZFile archive, String outPath, IExtractCallback callback) {
        try (SevenZFile sevenZFile = archive) {
            int fileNum = 0;
            for (SevenZArchiveEntry entry : sevenZFile.getEntries()) {
                if (!entry.isDirectory()) {
                    fileNum++;
                }
            }
            callback.onGetFileNum(fileNum);

            File outDir = new File(outPath).getCanonicalFile();
            outDir.mkdirs();
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = sevenZFile.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName()).getCanonicalFile();
                if (!target.toPath().startsWith(outDir.toPath())) {
                    throw new IOException("entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = sevenZFile.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                callback.onProgress(entry.getName(), entry.getSize());
            }
        } catch (IOException e) {
            callback.onError(ERROR_EXTRACT, e.getMessage());
            return;
        }
        callback.onSucceed();
    }
}
