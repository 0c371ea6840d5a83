// Stand-in for Fast Android Networking: a download request. startDownload fetches the URL over
// HTTP with HttpURLConnection on a background thread into dirPath/fileName (creating the folder),
// then calls onDownloadComplete() on the main thread, or onError(ANError) there on a failure
// (non-2xx status or I/O error).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each download runs on a daemon thread from one shared cached pool. download() fetches over
 * HttpURLConnection and streams the body into dirPath/fileName. Then the listener is posted to the
 * main thread.
 */
public class ANRequest {
    private static final String TAG = "AndroidNetworking";
    private static final AtomicInteger THREADS = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking-download-" + THREADS.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final String dirPath;
    private final String fileName;

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public void startDownload(DownloadListener listener) {
        EXECUTOR.execute(() -> {
            ANError error = download();
            Handler main = new Handler(Looper.getMainLooper());
            if (error == null) {
                main.post(listener::onDownloadComplete);
            } else {
                Log.w(TAG, "download failed: " + url + ": " + error.getMessage());
                main.post(() -> listener.onError(error));
            }
        });
    }

    /** Does the download; null when it succeeded. */
    private ANError download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                // A non-2xx status ends here, so no folder or file is created.
                return new ANError(status, ANError.RESPONSE_FROM_SERVER_ERROR, null);
            }
            File dir = new File(dirPath);
            dir.mkdirs();
            File target = new File(dir, fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            Log.d(TAG, "downloaded " + url + " -> " + target);
            return null;
        } catch (IOException e) {
            return new ANError(0, ANError.CONNECTION_ERROR, e);
        }
    }

    /** Builds a download request. */
    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
