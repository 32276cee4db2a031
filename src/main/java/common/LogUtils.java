package common;

import com.lanvedor.util.Log;

public class LogUtils {
    /** Logs the parts as one line. */
    public static void logConcat(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // Parts are joined with no separator; a null part prints as null.
            line.append(part);
        }
        Log.i(line.toString());
    }
}
