package com.hzy.lib7z;

/**
 * Stand-in for libp7zip's callback (com.hzy:libp7zip, not served by any registry here): the
 * course of one extraction by Z7Extractor.
 */
public interface IExtractCallback {

    void onStart();

    /**
     * The number of files (not folders) in the archive, before the first onProgress.
     */
    void onGetFileNum(int fileNum);

    /**
     * Once for each file written, with its name in the archive and its size.
     */
    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
