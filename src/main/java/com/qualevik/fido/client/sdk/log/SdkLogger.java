/*
 * Sends SDK log messages to the Android log at verbose, debug, warn or error level, each level
 * through its own LogSink that wraps one android.util.Log method. Every public logging method
 * funnels into printChunked. printChunked drops the message when output is disabled or the message
 * is null, and otherwise splits it into pieces of at most maxChunkLength characters. The enabled
 * flag and the sinks are static and shared by all callers, so one setEnabled call switches output
 * for the whole process. stackTraceToString turns a Throwable into text so it can be logged
 * through the same path.
 */
package com.qualevik.fido.client.sdk.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkLogger {

    /**
     * Starts false, so nothing is written until setEnabled(true) is called.
     */
    private static boolean enabled;
    /**
     * Upper bound, in characters, on each piece handed to a sink; longer messages are split rather
     * than passed whole.
     */
    private static int maxChunkLength = 4000;
    private static LogSink verboseSink = new VerboseLogSink();
    private static LogSink debugSink = new DebugLogSink();
    private static LogSink errorSink = new ErrorLogSink();
    private static LogSink warnSink = new WarnLogSink();

    /** Application tag used when logging to the SDK. */
    public static String defaultTag = "DaonFidoSdk";

    /**
     * Sets if the SDK log output is enabled. Output is disabled until this is called with true.
     *
     * @param enabled true if the SDK log output is enabled
     */
    public static void setEnabled(boolean enabled) {

        SdkLogger.enabled = enabled;
    }

    public static void error(String message) {

        error(defaultTag, message);
    }

    public static void verbose(String message) {

        verbose(defaultTag, message);
    }

    public static void warn(String message) {

        warn(defaultTag, message);
    }

    public static void debug(String message) {

        debug(defaultTag, message);
    }

    /**
     * Alias that logs at error level with the default tag.
     */
    public static void e(String message) {
        error(message);
    }

    /**
     * Alias that logs at debug level with the default tag.
     */
    public static void d(String message) {
        debug(message);
    }

    public static void error(String tag, String message) {

        printChunked(tag, message, errorSink);
    }

    public static void verbose(String tag, String message) {

        printChunked(tag, message, verboseSink);
    }

    public static void warn(String tag, String message) {

        printChunked(tag, message, warnSink);
    }

    public static void debug(String tag, String message) {

        printChunked(tag, message, debugSink);
    }

    /**
     * Example with maxChunkLength 4000: a 9000-character message is written as [0,4000), then
     * [4000,8000), then [8000,9000), with the last end clamped to the length. An 8000-character
     * message gives exactly two pieces, because end reaches the length on the second pass.
     */
    private static void printChunked(String tag, String message, LogSink sink) {

        if (enabled) {

            if (message != null) {

                int length = message.length();

                if (length <= maxChunkLength) {

                    sink.write(tag, message);

                } else {

                    int start = 0;
                    int end = maxChunkLength;
                    boolean finished = false;

                    do {

                        sink.write(tag, message.substring(start, end));

                        // The loop ends only when the piece just written reached the end of the
                        // message; otherwise both bounds move by one chunk and end is clamped so
                        // substring never reads past the length.
                        if (end == length) {
                            finished = true;
                        } else {
                            start += maxChunkLength;
                            end += maxChunkLength;
                            if (end > length) {
                                end = length;
                            }
                        }

                    } while (!finished);
                }
            }
        }
    }

    /**
     * Prints the full stack trace, including causes, into an in-memory writer and returns the
     * collected text.
     */
    public static String stackTraceToString(Throwable tr) {

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        tr.printStackTrace(pw);
        return sw.getBuffer().toString();
    }

    private interface LogSink {

        /**
         * Returns the result of the Log call, which printChunked ignores.
         */
        int write(String tag, String message);
    }

    private static class VerboseLogSink implements LogSink {

        public int write(String tag, String message) {

            return Log.v(tag, message);
        }
    }

    private static class DebugLogSink implements LogSink {

        public int write(String tag, String message) {

            return Log.d(tag, message);
        }
    }

    private static class WarnLogSink implements LogSink {

        public int write(String tag, String message) {

            return Log.w(tag, message);
        }
    }

    private static class ErrorLogSink implements LogSink {

        public int write(String tag, String message) {

            return Log.e(tag, message);
        }
    }
}
