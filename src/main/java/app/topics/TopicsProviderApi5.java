/*
 * Provider for AdServices extension level 5 and above. It obtains the platform TopicsManager from
 * the Context and hands it to PlatformTopicsProvider. It overrides convertRequest to copy both
 * fields of a TopicsRequest into a platform GetTopicsRequest.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsProviderApi5 extends PlatformTopicsProvider {
    public TopicsProviderApi5(Context context) {
        super(getTopicsManager(context));
    }

    // Static so it can run inside the super(...) call. The not-null check turns a missing system
    // service into a NullPointerException during construction.
    private static TopicsManager getTopicsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) systemService;
    }

    @Override
    public GetTopicsRequest convertRequest(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Both the SDK name and the observation flag are forwarded to the platform builder.
        GetTopicsRequest getTopicsRequest = new GetTopicsRequest.Builder().setAdsSdkName(request.getAdsSdkName()).setShouldRecordObservation(request.getShouldRecordObservation()).build();
        Intrinsics.checkNotNullExpressionValue(getTopicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
        return getTopicsRequest;
    }
}
