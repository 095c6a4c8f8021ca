/*
 * Holds the eventId navigation argument for the edit screen, with -1 standing for no id, and
 * compares instances by that id alone.
 */
package app.events.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EditEventFragmentArgs implements NavArgs {
    public final long eventId;

    public EditEventFragmentArgs() {
        this.eventId = -1L;
    }

    public static final EditEventFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EditEventFragmentArgs.class.getClassLoader());
        // An absent key gives -1, so an empty bundle yields the same args as the no-argument
        // constructor.
        long eventId = bundle.containsKey("eventId") ? bundle.getLong("eventId") : -1L;
        return new EditEventFragmentArgs(eventId);
    }

    public EditEventFragmentArgs(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EditEventFragmentArgs) {
                EditEventFragmentArgs editEventFragmentArgs = (EditEventFragmentArgs) object;
                if (this.eventId == editEventFragmentArgs.eventId) return true;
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
        return "EditEventFragmentArgs(eventId=" + this.eventId + ")";
    }
}
