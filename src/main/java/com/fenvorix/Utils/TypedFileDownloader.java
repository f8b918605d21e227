package com.fenvorix.Utils;

/**
 * A download whose caller opens the file by its type once it is there.
 */
public class TypedFileDownloader {

    public interface DownloadCallback extends FileDownloader.DownloadCallback {
    }

    public static void download(int downloadId, String url, String path, int fileType,
                                DownloadCallback callback) {
        FileDownloader.download(downloadId, url, path, callback);
    }
}
