// Stand-in for the platform's Topics ad service, which Robolectric does not run: a shadow of
// TopicsManager that answers with the topics a test handed it and keeps the last request.
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TopicsManager.class, minSdk = 33)
public class ShadowTopicsManager {
    public static List<Topic> topics = new ArrayList<>();
    public static GetTopicsRequest lastRequest;

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        lastRequest = request;
        List<Topic> answer = new ArrayList<>(topics);
        // Always succeeds, whereas the platform service can also report errors through onError.
        executor.execute(() -> callback.onResult(new GetTopicsResponse.Builder(answer).build()));
    }
}
