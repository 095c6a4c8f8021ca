/*
 * Pairs an EventBase with its EventDisplaySettings as one value and rejects null for either part
 * when it is built. Equality and the hash combine both parts. copy builds a new instance, using
 * mask bits to choose which parts come from an existing event.
 */
package app.events.model;

import kotlin.jvm.internal.Intrinsics;


/**
 * Combines the [base] fields with the displaySettings.
 */
public final class Event {
    public final EventBase base;
    public final EventDisplaySettings displaySettings;

    public Event(EventBase eventBase, EventDisplaySettings eventDisplaySettings) {
        Intrinsics.checkNotNullParameter(eventBase, "base");
        Intrinsics.checkNotNullParameter(eventDisplaySettings, "displaySettings");
        this.base = eventBase;
        this.displaySettings = eventDisplaySettings;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Event) {
                Event event = (Event) other;
                if (Intrinsics.areEqual(this.base, event.base) && Intrinsics.areEqual(this.displaySettings, event.displaySettings)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        EventBase eventBase = this.base;
        int settingsHash = 0;
        // The hash is 31 times the base hash plus the settings hash, the same chain used by
        // EventWithDisplaySettings.
        int hashCode = (eventBase != null ? eventBase.hashCode() : 0) * 31;
        EventDisplaySettings eventDisplaySettings = this.displaySettings;
        if (eventDisplaySettings != null) {
            settingsHash = eventDisplaySettings.hashCode();
        }
        return hashCode + settingsHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Event(base=");
        sb.append(this.base);
        sb.append(", displaySettings=");
        sb.append(this.displaySettings);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 1 keeps the source's base and bit 2 keeps its display settings, so mask 3 ignores both
     * arguments and gives an instance equal to the source. An argument left null while its bit is
     * clear fails the not-null check below.
     */
    public static Event copy(Event event, EventBase eventBase, EventDisplaySettings eventDisplaySettings, int mask) {
        if ((mask & 1) != 0) {
            eventBase = event.base;
        }
        if ((mask & 2) != 0) {
            eventDisplaySettings = event.displaySettings;
        }
        Intrinsics.checkNotNullParameter(eventBase, "base");
        Intrinsics.checkNotNullParameter(eventDisplaySettings, "displaySettings");
        return new Event(eventBase, eventDisplaySettings);
    }
}
