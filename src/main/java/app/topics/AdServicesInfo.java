package app.topics;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * The AdServices extension level of the platform.
 */
public final class AdServicesInfo {
    public static final AdServicesInfo INSTANCE = new AdServicesInfo();

    /** 0 where the platform has no SdkExtensions. */
    public int extensionLevel() {
        // SdkExtensions exists only from Android R on, so older platforms report level 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
        return 0;
    }
}
