package app.events.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.DialogInterface;


import com.pelvirix.datecalc.fragments.EventDetailsFragment;
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel;
import com.pelvirix.datecalc.widgets.EventWidget;

import app.events.DeleteEventContinuation;
import app.events.model.Event;
import app.events.model.EventBase;
import common.binding.BindingAdapters;

public final class EventDetailsDeleteClickListener implements DialogInterface.OnClickListener {
    public final DeleteDialogOwner owner;
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EventDetailsFragment fragment = owner.fragment;
        Event event = EventDetailsFragment.viewModelOf(fragment).event.getValue();
        EventBase eventBase = event.base;
        // refresh the home screen widget before the event goes away
        if (BindingAdapters.isShownOnWidget(eventBase)) {
            Context applicationContext = fragment.requireContext().getApplicationContext();
            // Passes the application context, so the widget update does not hold the fragment's
            // context.
            EventWidget.updateWidget(applicationContext, 0, eventBase, event.displaySettings);
        }
        EventDetailsViewModel viewModel = owner.fragment.getViewModel();
        // The delete continuation is created with the view model captured here, before the
        // navigation call below runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEventContinuation(viewModel, null));
        // The delete has taken the event already. Without it, leaving the screen neither saves its
        // display settings again nor redraws the widget that now shows the deleted placeholder.
        viewModel.event.setValue(null);
        owner.fragment.navController.getValue().navigateUp();
    }

    public EventDetailsDeleteClickListener(DeleteDialogOwner deleteDialogOwner) {
        this.owner = deleteDialogOwner;
    }
}
