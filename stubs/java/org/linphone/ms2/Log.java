package org.linphone.ms2;

/**
 * Stand-in for org.linphone.ms2.Log (linphone SDK logger, not served on Maven Central), handing
 * on to android.util.Log: with two or more arguments the first is the tag and the rest, joined by
 * spaces, the message; a single argument is logged under the tag "Linphone".
 */
public class Log {
    private static final String TAG = "Linphone";

    public static void d(Object... objects) {
        android.util.Log.d(tag(objects), message(objects));
    }

    public static void i(Object... objects) {
        android.util.Log.i(tag(objects), message(objects));
    }

    private static String tag(Object[] objects) {
        return objects != null && objects.length > 1 ? String.valueOf(objects[0]) : TAG;
    }

    private static String message(Object[] objects) {
        if (objects == null || objects.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = objects.length > 1 ? 1 : 0; i < objects.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.valueOf(objects[i]));
        }
        return sb.toString();
    }
}
