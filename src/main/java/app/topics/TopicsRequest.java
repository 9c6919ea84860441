/*
 * Immutable value holding an SDK name and an observation flag, handed to the topics providers.
 * Builder defaults the flag to true and refuses to build with an empty name. The no-argument
 * constructor instead yields an empty name with the flag false, so the two paths give different
 * defaults. equals and hashCode use both fields.
 */
package app.topics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    /**
     * Mask 3 makes the synthetic constructor substitute "" for the null name before the not-null
     * check in the main constructor runs.
     */
    public TopicsRequest() {
        this(null, false, 3, null);
    }

    public final String getAdsSdkName() {
        return this.adsSdkName;
    }

    public final boolean getShouldRecordObservation() {
        return this.shouldRecordObservation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest topicsRequest = (TopicsRequest) obj;
        // areEqual compares the names with equals and accepts null on either side.
        return Intrinsics.areEqual(this.adsSdkName, topicsRequest.adsSdkName) && this.shouldRecordObservation == topicsRequest.shouldRecordObservation;
    }

    @Override
    public int hashCode() {
        // Example: name "a" with true gives 97 * 31 + 1231 = 4238.
        return (this.adsSdkName.hashCode() * 31) + Boolean.hashCode(this.shouldRecordObservation);
    }

    @Override
    public String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }

    /**
     * Every other constructor ends here, so a null name is rejected at this point whichever path
     * is used.
     */
    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    /**
     * Bit 1 of mask defaults adsSdkName to the empty string, and bit 2 defaults
     * shouldRecordObservation to false. The no-arg constructor passes 3, which sets both defaults.
     */
    public /* synthetic */ TopicsRequest(String adsSdkName, boolean shouldRecordObservation, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : adsSdkName, (mask & 2) != 0 ? false : shouldRecordObservation);
    }

    /**
     * The flag starts as true here, unlike the false that the no-argument constructor gives.
     */
    public static final class Builder {
        public String adsSdkName = "";
        public boolean shouldRecordObservation = true;

        public final Builder setAdsSdkName(String adsSdkName) {
            Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
            this.adsSdkName = adsSdkName;
            return this;
        }

        public final Builder setShouldRecordObservation(boolean shouldRecordObservation) {
            this.shouldRecordObservation = shouldRecordObservation;
            return this;
        }

        public final TopicsRequest build() {
            // Checking the length makes an unset name and an explicitly empty name fail alike:
            // setAdsSdkName("") followed by build() throws IllegalStateException.
            if (this.adsSdkName.length() > 0) {
                return new TopicsRequest(this.adsSdkName, this.shouldRecordObservation);
            }
            throw new IllegalStateException("adsSdkName must be set".toString());
        }
    }
}
