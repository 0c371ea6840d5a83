// Stand-in for Fast Android Networking: a download request. startDownload fetches the URL over
// HTTP(S) with HttpURLConnection on a background thread into dirPath/fileName (creating the folder;
// the file appears only once complete), then calls onDownloadComplete() on the main thread, or
// onError(ANError) there on any failure (non-2xx status, I/O error, bad URL).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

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
        HttpURLConnection connection = null;
        File partFile = null;
        try {
            URLConnection opened = new URL(url).openConnection();
            if (!(opened instanceof HttpURLConnection)) {
                return new ANError(0, ANError.CONNECTION_ERROR, null,
                        new IOException("Not an HTTP(S) URL: " + url));
            }
            connection = (HttpURLConnection) opened;
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                return new ANError(status, ANError.RESPONSE_FROM_SERVER_ERROR, readBody(connection.getErrorStream()), null);
            }
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                return new ANError(0, ANError.CONNECTION_ERROR, null, new IOException("Cannot create folder " + dir));
            }
            File target = new File(dir, fileName);
            partFile = new File(dir, fileName + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists() && !target.delete()) {
                return new ANError(0, ANError.CONNECTION_ERROR, null, new IOException("Cannot replace " + target));
            }
            if (!partFile.renameTo(target)) {
                return new ANError(0, ANError.CONNECTION_ERROR, null, new IOException("Cannot write " + target));
            }
            partFile = null;
            Log.d(TAG, "downloaded " + url + " -> " + target);
            return null;
        } catch (IOException | RuntimeException e) {
            return new ANError(0, ANError.CONNECTION_ERROR, null, e);
        } finally {
            if (partFile != null) {
                //noinspection ResultOfMethodCallIgnored
                partFile.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readBody(InputStream in) {
        if (in == null) return null;
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = stream.read(buffer); n >= 0; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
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
