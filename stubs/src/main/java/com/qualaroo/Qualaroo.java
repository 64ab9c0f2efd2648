// Stand-in for the Qualaroo survey SDK (not served here): remembers its settings and the surveys
// asked for, and logs them; no survey is shown.
package com.qualaroo;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Qualaroo {

    private static final String TAG = "Qualaroo";

    private static Qualaroo instance;

    private final String apiKey;
    private final boolean debugMode;
    private final List<String> shownSurveys = new ArrayList<>();

    private Qualaroo(String apiKey, boolean debugMode) {
        this.apiKey = apiKey;
        this.debugMode = debugMode;
    }

    public static Builder initializeWith(Context context) {
        return new Builder();
    }

    /**
     * Throws IllegalStateException until a Builder's init() has run.
     */
    public static synchronized Qualaroo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Qualaroo is not initialized");
        }
        return instance;
    }

    public synchronized void showSurvey(String alias) {
        shownSurveys.add(alias);
        Log.d(TAG, "survey asked for: " + alias);
    }

    public static final class Builder {

        private String apiKey;
        private boolean debugMode;

        private Builder() {
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Makes the shared instance; a later init replaces it.
         */
        public void init() {
            synchronized (Qualaroo.class) {
                instance = new Qualaroo(apiKey, debugMode);
            }
        }
    }
}
