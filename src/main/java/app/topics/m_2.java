package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.annotation.SuppressLint;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class m_2 {
    public static GetTopicsRequest.Builder a() {
        return new GetTopicsRequest.Builder();
    }
}
