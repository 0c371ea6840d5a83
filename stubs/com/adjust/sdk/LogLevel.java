// Stand-in for the Adjust SDK (v4): log levels of the stand-in's log lines (SUPPRESS silences them).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
