// Stand-in for Fast Android Networking: only the file download the app uses, done for real with
// HttpURLConnection on a background thread (see common.ANRequest).
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {}

    /** A download of url into dirPath/fileName; build() it, then startDownload(listener). */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
