package app.events.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.navigation.NavController;

import com.pelvirix.datecalc.fragments.EventDetailsFragment;
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel;
import com.pelvirix.datecalc.widgets.EventWidget;

import app.events.DeleteEventContinuation;
import app.events.model.Event;
import app.events.model.EventBase;
import app.util.BindingAdapters;

public final class EventDetailsDeleteClickListener implements DialogInterface.OnClickListener {
    public final DeleteDialogOwner owner;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventDetailsFragment fragment = owner.fragment;
        Object value = EventDetailsFragment.viewModelOf(fragment).event.d();
        EventBase eventBase = ((Event) value).base;
        // refresh the home screen widget before the event goes away
        if (BindingAdapters.isShownOnWidget(eventBase)) {
            Context context = fragment.u0();
            Context applicationContext = context.getApplicationContext();
            // Passes the application context, so the widget update does not hold the fragment's
            // context.
            EventWidget.updateWidget(applicationContext, 0, eventBase, null);
        }
        EventDetailsViewModel viewModel = owner.fragment.getViewModel();
        // The delete continuation is created with the view model captured here, before the
        // navigation call below runs.
        j.a.b.c.x(BindingAdapters.viewModelScope(viewModel), null, null, new DeleteEventContinuation(viewModel, null), 3, null);
        ((NavController) owner.fragment.navController.getValue()).h();
    }

    public EventDetailsDeleteClickListener(DeleteDialogOwner deleteDialogOwner) {
        this.owner = deleteDialogOwner;
    }
}
