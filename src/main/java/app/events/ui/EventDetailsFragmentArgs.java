/*
 * Holds the eventId navigation argument for the details screen, with -1 standing for no id,
 * converts it to and from a Bundle, and compares instances by that id alone.
 */
package app.events.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EventDetailsFragmentArgs implements NavArgs {
    public final long eventId;

    public EventDetailsFragmentArgs() {
        this.eventId = -1L;
    }

    public static final EventDetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EventDetailsFragmentArgs.class.getClassLoader());
        // An absent key gives -1, so an empty bundle yields the same args as the no-argument
        // constructor.
        long eventId = bundle.containsKey("eventId") ? bundle.getLong("eventId") : -1L;
        return new EventDetailsFragmentArgs(eventId);
    }

    public EventDetailsFragmentArgs(long eventId) {
        this.eventId = eventId;
    }

    /** The arguments as a bundle, under the key that fromBundle reads. */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Round trip: new EventDetailsFragmentArgs(42).toBundle() passed to fromBundle gives
        // eventId 42, and the two instances are equal.
        bundle.putLong("eventId", this.eventId);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EventDetailsFragmentArgs) {
                EventDetailsFragmentArgs eventDetailsFragmentArgs = (EventDetailsFragmentArgs) object;
                if (this.eventId == eventDetailsFragmentArgs.eventId) return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the only field equals compares, so equal args always hash alike.
        return Long.hashCode(this.eventId);
    }

    @Override
    public String toString() {
        return "EventDetailsFragmentArgs(eventId=" + this.eventId + ")";
    }
}
