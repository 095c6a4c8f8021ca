package app.events.ui;

import android.view.View;

import com.pelvirix.datecalc.fragments.EventListFragment;
import com.pelvirix.datecalc.viewmodels.EventListViewModel;

import app.events.RestoreDeletedEventContinuation;
import app.util.BindingAdapters;

public final class EventListAddClickListener implements View.OnClickListener {
    public final EventListFragment fragment;


    @Override
    public final void onClick(View view) {
        // Acts only while a deleted event is held. Otherwise the click does nothing.
        EventListViewModel viewModel = EventListFragment.getViewModelOf(fragment);
        if (viewModel.deletedEvent.d() != null) {
            j.a.b.c.x(BindingAdapters.viewModelScope(viewModel), null, null, new RestoreDeletedEventContinuation(viewModel, null), 3, null);
        }
    }

    public EventListAddClickListener(EventListFragment fragment) {
        this.fragment = fragment;
    }
}
