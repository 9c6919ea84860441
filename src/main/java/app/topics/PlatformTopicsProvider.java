/*
 * Turns the platform Topics call into a hand-written Kotlin suspend function. getTopics starts the
 * platform request and returns the suspension marker at once. The continuation is resumed later
 * from the OutcomeReceiver callback, with either the topics or the error.
 */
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
public class PlatformTopicsProvider extends TopicsProvider {
    private final TopicsManager topicsManager;

    public PlatformTopicsProvider(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /** The platform request with the SDK name only. */
    public GetTopicsRequest convertRequest(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only the ads SDK name is copied, so the platform builder's own defaults apply to every
        // other request field.
        return new GetTopicsRequest.Builder().setAdsSdkName(request.getAdsSdkName()).build();
    }

    @Override
    public Object getTopics(TopicsRequest topicsRequest, final Continuation<? super TopicsResponse> continuation) {
        // Runnable::run runs the callback directly on whichever thread TopicsManager delivers it,
        // with no hop to another executor.
        topicsManager.getTopics(convertRequest(topicsRequest), Runnable::run,
                new OutcomeReceiver<GetTopicsResponse, Exception>() {
                    @Override
                    public void onResult(GetTopicsResponse response) {
                        continuation.resumeWith(new TopicsResponse(response.getTopics()));
                    }

                    @Override
                    public void onError(Exception error) {
                        // Wrapping the error as a Result failure makes the suspended caller see
                        // the exception thrown at its resume point.
                        continuation.resumeWith(ResultKt.createFailure(error));
                    }
                });
        // Tells the caller to suspend; the value reaches it only through resumeWith.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
