/*
 * Reacts to deleted-event values from the list screen. A null value pushes the view model's
 * current events back into the adapter, while a non-null event shows a short snackbar on the
 * fragment's root view. That snackbar carries a restore action and a dismissal callback, both
 * built from the same fragment.
 */
package app.events.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.fragments.EventListFragment;

import app.events.model.Event;

/**
 * Shows a restore snackbar for each non-null deleted event.
 */
public final class DeletedEventObserver<T> implements Observer<Event> {

    public final EventListFragment fragment;

    public DeletedEventObserver(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event event) {
        // No snackbar is shown for null; the adapter receives whatever events currently holds,
        // which for LiveData may itself be null.
        if (event == null) {
            fragment.getAdapter().submitList(fragment.getViewModel().events.getValue());
            return;
        }
        // Offer to restore the event that was just deleted
        Snackbar.make(fragment.getBinding().getRoot(), R.string.event_deleted_warning, Snackbar.LENGTH_SHORT)
                .addCallback(new EventSnackbarCallback(fragment, event))
                .setAction(R.string.event_restore, new EventRestoreClickListener(fragment))
                .show();
    }
}
