/*
 * Holds the list that the platform answered, stored as given, and getTopics returns that same
 * list.
 */
package app.topics;

import android.adservices.topics.Topic;

import java.util.List;

/**
 * The topics that the platform answered.
 */
public final class TopicsResponse {
    private final List<Topic> topics;

    public TopicsResponse(List<Topic> topics) {
        this.topics = topics;
    }

    public final List<Topic> getTopics() {
        return this.topics;
    }
}
