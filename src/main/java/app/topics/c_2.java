package app.topics;

import android.adservices.topics.Topic;

import java.util.List;

/**
 * The topics that the platform answered.
 */
public final class c_2 {
    private final List<Topic> topics;

    public c_2(List<Topic> topics) {
        this.topics = topics;
    }

    public final List<Topic> getTopics() {
        return this.topics;
    }
}
