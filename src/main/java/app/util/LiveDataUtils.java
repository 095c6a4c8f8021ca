package app.util;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers that several callers share.
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    /** The LiveData's current value, which must be there: a null value throws with the message. */
    public static Object requireValue(LiveData liveData, String message) {
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value, message);
        return value;
    }
}
