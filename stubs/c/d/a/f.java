package c.d.a;

import java.util.Locale;

/**
 * Stand-in for the obfuscated library class whose g(long) the video list calls: the duration
 * label, milliseconds as "mm:ss".
 */
public class f {

    public static String g(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
