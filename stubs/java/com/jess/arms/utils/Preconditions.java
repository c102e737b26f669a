/*
 * Stand-in for MVPArms (com.jess.arms) Preconditions: Guava-style argument checks.
 */
package com.jess.arms.utils;

import androidx.annotation.Nullable;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference, @Nullable String errorMessage) {
        if (reference == null) {
            // Null message stays null; MVPArms turns it into "null".
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
