package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the platform's TopicsManager, and resumes the caller's continuation with its answer.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public class v_2 extends TopicsProvider {
    private final TopicsManager topicsManager;

    public v_2(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /** The platform request with the SDK name only. */
    public GetTopicsRequest c(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return m_2.a().setAdsSdkName(request.getAdsSdkName()).build();
    }

    @Override
    public Object getTopics(TopicsRequest topicsRequest, final Continuation<? super c_2> continuation) {
        topicsManager.getTopics(c(topicsRequest), Runnable::run,
                new OutcomeReceiver<GetTopicsResponse, Exception>() {
                    @Override
                    public void onResult(GetTopicsResponse response) {
                        continuation.resumeWith(new c_2(response.getTopics()));
                    }

                    @Override
                    public void onError(Exception error) {
                        continuation.resumeWith(ResultKt.createFailure(error));
                    }
                });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
