package app.compat;

import k4.g_2;

/**
 * On SDK level 19 and above, Throwable.addSuppressed attaches the exception to the cause; below 19
 * the superclass's a handles it.
 */
public class ThrowableCompat extends e4.a_2 {
    private final boolean isAtLeastSdk(int value) {
        Integer num = SdkVersion.SDK_INT;
        // When the level cannot be read, it counts as new enough, so addSuppressed is attempted.
        if (num == null) {
            return true;
        }
        return num.intValue() >= value;
    }

    @Override
    public void a(Throwable cause, Throwable exception) {
        g_2.e(cause, "cause");
        g_2.e(exception, "exception");
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer SDK_INT;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when it is missing or not positive.
        static {
            Object obj = null;
            Integer num;
            try {
                Object obj2 = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                num = obj2 instanceof Integer ? (Integer) obj2 : null;
            } catch (Throwable ignored) {
                num = null;
            }
            if (num != null && num.intValue() > 0) {
                obj = num;
            }
            SDK_INT = (Integer) obj;
        }
    }
}
