/*
 * Per-event display options: which counting units to show, a color int and an order id, linked to
 * an event through eventId. The masked constructor supplies defaults (only DAYS, a null order id
 * and the orange color), and copy keeps each field whose mask bit is set.
 * EventWithDisplaySettings.toEvent uses both to make sure an order id is present. The nested enums
 * give each counting unit a bit value and each named color its parsed ARGB int.
 */
package app.events.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;

import java.util.Set;

public final class EventDisplaySettings {
    /**
     * NONE is always null.
     */
    public static final EventDisplaySettings NONE = null;
    public static final Set<CountingMethod> defaultCountingMethods = SetsKt.setOf(CountingMethod.DAYS);
    /**
     * The default color is the parsed value of ORANGE.
     */
    public static final int defaultColor = EventColor.ORANGE.value;
    public final int color;
    public final Set<CountingMethod> countingMethods;
    public final long eventId;
    /**
     * This is the only field that is nullable and mutable, and toEvent replaces a null value with
     * the current time.
     */
    public Long orderId;

    public enum CountingMethod {
        /**
         * The values are distinct bits, from 8 down to 1. TimestampCounters.hasCounter depends on
         * the declaration order (YEARS 0 to DAYS 3), not on these values.
         */
        YEARS(8),
        MONTHS(4),
        WEEKS(2),
        DAYS(1);
        
        public final int value;

        private CountingMethod(int value) {
            this.value = value;
        }
    }

    public enum EventColor {
        /**
         * Color.parseColor turns each "#RRGGBB" string into an opaque ARGB int once, when the enum
         * is loaded.
         */
        ORANGE(Color.parseColor("#f37f3d")),
        RED(Color.parseColor("#E53935")),
        PURPLE(Color.parseColor("#673AB7")),
        BLUE(Color.parseColor("#1E88E5")),
        GREEN(Color.parseColor("#43A047")),
        YELLOW(Color.parseColor("#FDD835")),
        CUSTOM(Color.parseColor("#7CB342"));
        
        public static final Companion Companion = new Companion(null);
        public final int value;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }

        private EventColor(int value) {
            this.value = value;
        }
    }

    public EventDisplaySettings(long eventId, Set<? extends CountingMethod> countingMethods, Long orderId, int color) {
        Intrinsics.checkNotNullParameter(countingMethods, "countingMethods");
        this.eventId = eventId;
        // The cast only narrows the wildcard type. The caller's set object itself is stored, so
        // later changes to it show through.
        this.countingMethods = (Set<CountingMethod>) countingMethods;
        this.orderId = orderId;
        this.color = color;
    }

    /**
     * Constructor with defaults: every bit set in {@code mask} replaces the matching argument
     * (2 counting methods, 4 order id, 8 color) with its default value.
     */
    public EventDisplaySettings(long eventId, Set countingMethods, Long orderId, int color, int mask) {
        // No bit covers eventId. For example, mask 10 (2+8) keeps the order id argument but uses
        // the DAYS-only set and the default color, which is how toEvent builds missing settings.
        this(eventId, (mask & 2) != 0 ? defaultCountingMethods : countingMethods, (mask & 4) != 0 ? null : orderId, (mask & 8) != 0 ? defaultColor : color);
    }

    /**
     * Bits 1, 2, 4 and 8 keep eventId, countingMethods, orderId and color from the source. For
     * example, mask 11 keeps all of them except the order id argument.
     */
    public static EventDisplaySettings copy(EventDisplaySettings eventDisplaySettings, long eventId, Set countingMethods, Long orderId, int color, int mask) {
        if ((mask & 1) != 0) {
            eventId = eventDisplaySettings.eventId;
        }
        if ((mask & 2) != 0) {
            countingMethods = eventDisplaySettings.countingMethods;
        }
        if ((mask & 4) != 0) {
            orderId = eventDisplaySettings.orderId;
        }
        if ((mask & 8) != 0) {
            color = eventDisplaySettings.color;
        }
        if (eventDisplaySettings != null) {
            Intrinsics.checkNotNullParameter(countingMethods, "countingMethods");
            return new EventDisplaySettings(eventId, countingMethods, orderId, color);
        }
        // This line is reached only when the source is null, and throwing null raises a
        // NullPointerException.
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventDisplaySettings) {
                EventDisplaySettings eventDisplaySettings = (EventDisplaySettings) obj;
                if (this.eventId == eventDisplaySettings.eventId && Intrinsics.areEqual(this.countingMethods, eventDisplaySettings.countingMethods) && Intrinsics.areEqual(this.orderId, eventDisplaySettings.orderId) && this.color == eventDisplaySettings.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashThroughEventId = Long.hashCode(this.eventId) * 31;
        Set<CountingMethod> countingMethods = this.countingMethods;
        int orderHash = 0;
        int hashThroughCountingMethods = (hashThroughEventId + (countingMethods != null ? countingMethods.hashCode() : 0)) * 31;
        Long orderId = this.orderId;
        if (orderId != null) {
            orderHash = orderId.hashCode();
        }
        // The hash chain folds eventId, the set's hash, orderId and color, multiplying by 31
        // between steps.
        return ((hashThroughCountingMethods + orderHash) * 31) + this.color;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventDisplaySettings(eventId=");
        sb.append(this.eventId);
        sb.append(", countingMethods=");
        sb.append(this.countingMethods);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(")");
        return sb.toString();
    }
}
