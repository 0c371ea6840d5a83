// Stand-in for the Adjust SDK (v4): the log level the app asks for (shown in the stand-in's
// onCreate log line; every line is logged).
package com.adjust.sdk;

/**
 * Only VERBOSE here; the real enum has more levels.
 */
public enum LogLevel {
    VERBOSE
}
