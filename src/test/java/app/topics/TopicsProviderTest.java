/*
 * Checks how the provider factory chooses by AdServices extension level, what platform request
 * each provider sends, the suspension protocol, and TopicsRequest's builder and equality. Requests
 * and answers pass through the TopicsManager shadow, whose static fields a test fills and reads.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.adservices.topics.Topic;
import android.os.ext.SdkExtensions;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TopicsProviderTest {
    Object result;

    /**
     * Records the resume value instead of running a coroutine, so tests can inspect it
     * synchronously.
     */
    final Continuation<TopicsResponse> continuation = new Continuation<TopicsResponse>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object value) {
            result = value;
        }
    };

    TopicsProvider atLevel(int level) {
        // Sets the static field that the tests use to choose the reported AdServices extension
        // level, before the factory reads it.
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", level);
        return TopicsProvider.Companion.create(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreLevel() {
        // Static state outlives the test, so it is reset to level 0.
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", 0);
    }

    @Test
    public void level5AsksWithBothFieldsAndResumesWithTheTopics() {
        ShadowTopicsManager.topics = List.of(new Topic(1, 2, 10010));
        TopicsProvider provider = atLevel(5);
        assertTrue(provider instanceof TopicsProviderApi5);
        Object returned = provider.getTopics(new TopicsRequest.Builder().setAdsSdkName("sdk")
                .setShouldRecordObservation(false).build(), continuation);
        // getTopics reports suspension even though result is already filled, so the answer came
        // through the continuation.
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(), returned);
        assertEquals(ShadowTopicsManager.topics, ((TopicsResponse) result).getTopics());
        assertEquals("sdk", ShadowTopicsManager.lastRequest.getAdsSdkName());
        // The level-5 provider forwards shouldRecordObservation false as given.
        assertFalse(ShadowTopicsManager.lastRequest.shouldRecordObservation());
    }

    @Test
    public void level4SendsTheNameWithThePlatformDefaultAndBelow4GivesNull() {
        TopicsProvider provider = atLevel(4);
        assertTrue(provider instanceof TopicsProviderApi4);
        provider.getTopics(new TopicsRequest.Builder().setAdsSdkName("sdk")
                .setShouldRecordObservation(false).build(), continuation);
        assertEquals("sdk", ShadowTopicsManager.lastRequest.getAdsSdkName());
        // The level-4 provider does not pass false on, so the platform request keeps true.
        assertTrue(ShadowTopicsManager.lastRequest.shouldRecordObservation());
        // Below level 4 the factory gives no provider.
        assertNull(atLevel(3));
    }

    @Test
    public void builderNeedsANameAndRequestsCompareByBothFields() {
        IllegalStateException e = org.junit.Assert.assertThrows(IllegalStateException.class,
                () -> new TopicsRequest.Builder().build());
        // The builder's check names the missing field in its message.
        assertEquals("adsSdkName must be set", e.getMessage());
        TopicsRequest request = new TopicsRequest("sdk", true);
        // The builder defaults shouldRecordObservation to true, so its result equals the explicit
        // true request.
        assertEquals(request, new TopicsRequest.Builder().setAdsSdkName("sdk").build());
        // Equal requests give equal hash codes, and changing either field breaks equality.
        assertEquals(request.hashCode(), new TopicsRequest("sdk", true).hashCode());
        assertNotEquals(request, new TopicsRequest("sdk", false));
        assertNotEquals(request, new TopicsRequest("other", true));
    }
}
