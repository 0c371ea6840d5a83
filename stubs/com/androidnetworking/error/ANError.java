// Stand-in for Fast Android Networking: a failed request. Its message is the error detail
// ("responseFromServerError" or "connectionError"), with the HTTP status when the server answered
// with an error.
package com.androidnetworking.error;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";

    public ANError(int errorCode, String errorDetail, Throwable cause) {
        super(errorDetail + (errorCode != 0 ? " (HTTP " + errorCode + ")" : ""), cause);
    }
}
