package app.events.ui;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.pelvirix.datecalc.fragments.EventListFragment;

import app.events.model.Event;

/**
 * Holds the list fragment and the event the snackbar refers to. No callback method is overridden
 * here.
 */
public final class EventSnackbarCallback extends BaseTransientBottomBar.f_2<Snackbar> {
    public final EventListFragment fragment;
    public final Event event;

    public EventSnackbarCallback(EventListFragment eventListFragment, Event event) {
        this.fragment = eventListFragment;
        this.event = event;
    }
}
