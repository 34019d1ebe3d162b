/*
 * Checked exception that pairs a message with an integer error code. The public constants are the
 * codes used with it, and ERR_JNI is the code the Java wrappers throw when an engine has been
 * closed. errorToString turns a code back into the name of its constant.
 */
package com.qualevik.face.authentication;

public class DaonFaceV3Exception extends Exception {
    /**
     * Thrown by DaonFaceV3 when its native handle is zero, with the message "close has been called
     * on object".
     */
    public static final int ERR_JNI = 73605;
    public static final int ERR_UNKNOWN = 433141802;
    public static final int ERR_SYS_ALLOC = -68035837;
    public static final int ERR_MODEL_FILE = -1675681550;
    public static final int ERR_NO_MODEL_FILE = -390366672;
    public static final int ERR_TEMPLATE_EXTRACTION = 516863180;
    public static final int ERR_IMAGE_READ = -928192998;
    public static final int ERR_IMAGE_SIZE = -928158587;
    public static final int ERR_IMAGE_FORMAT = 1025929083;
    public static final int ERR_IMAGE_ORIENTATION = -1655924564;
    public static final int ERR_TEMPLATE_INVALID = 372033298;
    public static final int ERR_TEMPLATE_EMPTY = 1730734376;
    public static final int ERR_TEMPLATE_SERIALISATION = 1116948594;
    public static final int ERR_WRONG_USAGE = -1815855025;

    private int errorCode;

    /**
     * The message goes to Exception so getMessage returns it, while the code is kept separately
     * for getErrorCode.
     */
    public DaonFaceV3Exception(int code, String message) {
        super(message);

        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Maps each constant's value to its own name, so errorToString(ERR_IMAGE_SIZE) returns
     * "ERR_IMAGE_SIZE". Because the cases are the constants themselves, adding a code needs a new
     * constant and a matching case.
     */
    public static String errorToString(int code) {
        switch (code) {
            case ERR_JNI:
                return "ERR_JNI";

            case ERR_UNKNOWN:
                return "ERR_UNKNOWN";

            case ERR_SYS_ALLOC:
                return "ERR_SYS_ALLOC";

            case ERR_MODEL_FILE:
                return "ERR_MODEL_FILE";

            case ERR_NO_MODEL_FILE:
                return "ERR_NO_MODEL_FILE";

            case ERR_TEMPLATE_EXTRACTION:
                return "ERR_TEMPLATE_EXTRACTION";

            case ERR_IMAGE_READ:
                return "ERR_IMAGE_READ";

            case ERR_IMAGE_SIZE:
                return "ERR_IMAGE_SIZE";

            case ERR_IMAGE_FORMAT:
                return "ERR_IMAGE_FORMAT";

            case ERR_IMAGE_ORIENTATION:
                return "ERR_IMAGE_ORIENTATION";

            case ERR_TEMPLATE_INVALID:
                return "ERR_TEMPLATE_INVALID";

            case ERR_TEMPLATE_EMPTY:
                return "ERR_TEMPLATE_EMPTY";

            case ERR_TEMPLATE_SERIALISATION:
                return "ERR_TEMPLATE_SERIALISATION";

            case ERR_WRONG_USAGE:
                return "ERR_WRONG_USAGE";

        }

        // Any code that matches no case, including codes from outside this class, falls through to
        // here.
        return "Unknown";
    }
}
