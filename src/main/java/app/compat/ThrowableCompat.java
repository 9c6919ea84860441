package app.compat;

import kotlin.jvm.internal.Intrinsics;

/**
 * On SDK level 19 and above, Throwable.addSuppressed attaches the exception to the cause; below 19
 * the superclass's addSuppressed handles it.
 */
public class ThrowableCompat extends kotlin.internal.PlatformImplementations {
    private final boolean isAtLeastSdk(int value) {
        Integer num = SdkVersion.SDK_INT;
        // When the level cannot be read, it counts as new enough, so addSuppressed is attempted.
        if (num == null) {
            return true;
        }
        return num.intValue() >= value;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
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
