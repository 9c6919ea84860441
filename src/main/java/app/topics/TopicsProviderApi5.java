package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

import app.topics.m_2;
import app.topics.v_2;
import k4.g_2;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsProviderApi5 extends v_2 {
    public TopicsProviderApi5(Context context) {
        super(getTopicsManager(context));
    }

    // This method is static so it can run inside the super(...) call before the instance exists.
    private static TopicsManager getTopicsManager(Context context) {
        g_2.e(context, "context");
        Object systemService = context.getSystemService(TopicsManager.class);
        g_2.d(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) systemService;
    }

    @Override
    public GetTopicsRequest c(TopicsRequest request) {
        g_2.e(request, "request");
        GetTopicsRequest getTopicsRequest = m_2.a().setAdsSdkName(request.getAdsSdkName()).setShouldRecordObservation(request.getShouldRecordObservation()).build();
        g_2.d(getTopicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
        return getTopicsRequest;
    }
}
