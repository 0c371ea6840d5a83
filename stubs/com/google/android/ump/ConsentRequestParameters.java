// Stand-in for Google's User Messaging Platform (consent): the parameters of a consent info update
// (taken, but nothing here depends on them: consent is granted at once).
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public Builder() {}

        @NonNull
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
