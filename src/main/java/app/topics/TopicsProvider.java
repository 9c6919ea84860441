/*
 * Abstract entry point for fetching topics through a suspending getTopics call. Companion.create
 * picks a concrete provider from the AdServices extension level. Level 5 or above yields
 * TopicsProviderApi5, exactly 4 yields TopicsProviderApi4, and anything lower gives null, so
 * callers must check the result before use.
 */
package app.topics;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TopicsProvider {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        @SuppressLint({"NewApi", "ClassVerificationFailure"})
        public final TopicsProvider create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AdServicesInfo sdkVersion = AdServicesInfo.INSTANCE;
            // Testing 5 first is needed because the check below matches level 4 only.
            if (sdkVersion.extensionLevel() >= 5) {
                return new TopicsProviderApi5(context);
            }
            if (sdkVersion.extensionLevel() == 4) {
                return new TopicsProviderApi4(context);
            }
            return null;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The Continuation parameter makes this a Kotlin suspend function as seen from Java. It
     * returns either the response or the coroutine suspension marker.
     */
    public abstract Object getTopics(TopicsRequest topicsRequest, Continuation<? super TopicsResponse> continuation);
}
