package app.topics;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsProviderApi4 extends PlatformTopicsProvider {
    public TopicsProviderApi4(Context context) {
        super(getTopicsManager(context));
    }

    // This method is static so it can run inside the super(...) call before the instance exists.
    // Unlike TopicsProviderApi5, this class has no override of convertRequest.
    private static TopicsManager getTopicsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) systemService;
    }
}
