// Stand-in for Fast Android Networking: told, on the main thread, how a download ended.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
