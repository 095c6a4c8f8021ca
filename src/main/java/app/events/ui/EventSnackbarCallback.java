package app.events.ui;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.pelvirix.datecalc.fragments.EventListFragment;

import app.events.model.Event;

/**
 * Holds the list fragment and the event the snackbar refers to.
 */
public final class EventSnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final EventListFragment fragment;
    public final Event event;

    public EventSnackbarCallback(EventListFragment eventListFragment, Event event) {
        this.fragment = eventListFragment;
        this.event = event;
    }

    /**
     * Unless the snackbar's undo action restored the event, its deletion stands, and a widget that
     * showed it is told so.
     */
    @Override
    public void onDismissed(Snackbar snackbar, int dismissEvent) {
        if (dismissEvent != DISMISS_EVENT_ACTION) {
            fragment.updateWidget(event);
        }
    }
}
