/*
 * Starts, on a click in the event list, a coroutine in the list view model's own scope that
 * restores the dismissed event. The empty context adds nothing to that scope, and the default
 * start schedules the coroutine at once.
 */
package app.events.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import com.pelvirix.datecalc.fragments.EventListFragment;
import com.pelvirix.datecalc.viewmodels.EventListViewModel;

import app.events.RestoreDeletedEventContinuation;
import androidx.lifecycle.ViewModelKt;

public final class EventRestoreClickListener implements View.OnClickListener {
    public final EventListFragment fragment;


    @Override
    public final void onClick(View view) {
        // Acts only while a deleted event is held. Otherwise the click does nothing.
        EventListViewModel viewModel = EventListFragment.getViewModelOf(fragment);
        if (viewModel.getDismissedEvent().getValue() != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreDeletedEventContinuation(viewModel, null));
        }
    }

    /**
     * Keeps the fragment rather than a view model, so that each click fetches the view model the
     * fragment has at that time.
     */
    public EventRestoreClickListener(EventListFragment fragment) {
        this.fragment = fragment;
    }
}
