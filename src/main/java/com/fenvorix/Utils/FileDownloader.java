/*
 * Downloads a URL to a file path on a background thread and reports the result through a callback
 * posted to the main thread. The response is written to a ".part" file beside the target, which is
 * renamed to the target path only after the whole body is written. Any exception removes the
 * partial file and reaches onFailure.
 */
package com.fenvorix.Utils;

import android.os.Handler;
import android.os.Looper;

import com.fenvorix.webserviceConstant.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL to a file off the main thread, then calls back on the main thread.
 */
public class FileDownloader {
    /**
     * One worker thread, so downloads run one at a time in the order they were requested.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface DownloadCallback {
        void onFailure(Exception e);

        void onSuccess(File file);
    }

    public static void download(int downloadId, String url, String path, DownloadCallback callback) {
        // Created on the calling thread but bound to the main looper, so both callbacks run on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            File file = new File(path);
            // Writing to a side file means the target path only ever appears once the whole body
            // has been written.
            File partial = new File(path + ".part");
            try {
                HttpURLConnection connection =
                        (HttpURLConnection) new URL(MyApplication.toBackend(url)).openConnection();
                try {
                    // Any status other than 200 is turned into an IOException, so it reaches
                    // onFailure like a network error.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(partial)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } finally {
                    // Runs after success or failure, so the connection is released before the
                    // rename or the error callback.
                    connection.disconnect();
                }
                // If the rename fails, the exception is caught below, which deletes the partial
                // file.
                if (!partial.renameTo(file)) {
                    throw new IOException("Cannot write " + file);
                }
                main.post(() -> callback.onSuccess(file));
            } catch (Exception e) {
                // Removes whatever part was written, so a later try starts from nothing.
                partial.delete();
                main.post(() -> callback.onFailure(e));
            }
        });
    }
}
