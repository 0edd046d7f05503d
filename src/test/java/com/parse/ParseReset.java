package com.parse;

/**
 * Robolectric reuses its sandbox between tests, so Parse is torn down before each new
 * application initializes it again.
 */
public class ParseReset {
    public static void reset() {
        if (Parse.isInitialized()) {
            Parse.eventuallyQueue = null;
            Parse.destroy();
        }
    }
}
