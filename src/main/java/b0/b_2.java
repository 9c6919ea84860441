package b0;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * The AdServices extension level of the platform.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    /** 0 where the platform has no SdkExtensions. */
    public int a() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
        return 0;
    }
}
