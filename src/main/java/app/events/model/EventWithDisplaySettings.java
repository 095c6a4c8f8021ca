/*
 * Pairs an EventBase with display settings that may be null. toEvent turns it into an Event whose
 * settings are non-null and carry an order id. Missing settings become defaults tied to the base's
 * id, and a null order id becomes the current time in milliseconds.
 */
package app.events.model;

import kotlin.jvm.internal.Intrinsics;


import java.util.Date;

public final class EventWithDisplaySettings {
    public final EventBase base;
    /**
     * Unlike Event's field, this field may be null, and toEvent fills it in.
     */
    public final EventDisplaySettings displaySettings;

    public EventWithDisplaySettings(EventBase eventBase, EventDisplaySettings eventDisplaySettings) {
        Intrinsics.checkNotNullParameter(eventBase, "base");
        this.base = eventBase;
        this.displaySettings = eventDisplaySettings;
    }

    public final Event toEvent() {
        EventDisplaySettings eventDisplaySettings = this.displaySettings;
        if (eventDisplaySettings != null) {
            if (eventDisplaySettings.orderId == null) {
                // Mask 11 keeps the eventId, counting methods and color and replaces only the
                // order id with the current epoch milliseconds.
                eventDisplaySettings = EventDisplaySettings.copy(eventDisplaySettings, 0, null, Long.valueOf(new Date().getTime()), 0, 11);
            }
        } else {
            // Mask 10 swaps the null set for the DAYS-only default and the 0 for the orange
            // default color. The eventId comes from the base, and the order id is set to now.
            eventDisplaySettings = new EventDisplaySettings(this.base.id, null, Long.valueOf(new Date().getTime()), 0, 10);
        }
        // Settings that already have an order id pass through unchanged.
        return new Event(this.base, eventDisplaySettings);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventWithDisplaySettings) {
                EventWithDisplaySettings eventWithDisplaySettings = (EventWithDisplaySettings) other;
                if (Intrinsics.areEqual(this.base, eventWithDisplaySettings.base) && Intrinsics.areEqual(this.displaySettings, eventWithDisplaySettings.displaySettings)) {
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
        int hashCode = (eventBase != null ? eventBase.hashCode() : 0) * 31;
        EventDisplaySettings eventDisplaySettings = this.displaySettings;
        if (eventDisplaySettings != null) {
            settingsHash = eventDisplaySettings.hashCode();
        }
        return hashCode + settingsHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventWithDisplaySettings(base=");
        sb.append(this.base);
        sb.append(", displaySettings=");
        sb.append(this.displaySettings);
        sb.append(")");
        return sb.toString();
    }
}
