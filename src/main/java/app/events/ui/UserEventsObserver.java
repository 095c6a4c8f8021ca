/*
 * Mirrors each emitted event list into the list screen. It sets the binding's has-events flag,
 * records a "user_has_events" preference through apply, which writes asynchronously, and passes
 * the list to the adapter.
 */
package app.events.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.pelvirix.datecalc.fragments.EventListFragment;

import app.ui.eventlist.EventListAdapter;

import java.util.List;

public final class UserEventsObserver<T> implements Observer<List> {

    public final EventListFragment fragment;

    public final EventListAdapter adapter;

    public UserEventsObserver(EventListFragment fragment, EventListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List list) {
        // Null and empty both count as no events here and for the preference below.
        fragment.getBinding().setHasEvents(!(list == null || list.isEmpty()));
        // Remember whether the user has any events at all
        SharedPreferences preferences = fragment.getLocalPreferences().prefs;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("user_has_events", (list != null && !list.isEmpty()));
        editor.apply();
        // A null list leaves the adapter's previous items in place, even though both flags were
        // just set to false.
        if (list != null) adapter.submitList(list);
    }
}
