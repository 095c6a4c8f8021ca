package app.events.ui;

import android.content.DialogInterface;

import com.pelvirix.datecalc.fragments.EventDetailsFragment;

import app.events.model.EventDisplaySettings;

/**
 * Handles a colour chosen in the picker dialog. The array argument is not read.
 */
public final class EventDetailsColorPickListener implements i.c.a.k.a {
    public final EventDetailsFragment fragment;
    @Override
    public final void a(DialogInterface dialogInterface, int n, Integer[] n2Array) {
        // Stores the picked colour first, then switches the mode to CUSTOM.
        EventDetailsFragment.viewModelOf(fragment).selectedColor.k(n);
        fragment.getViewModel().setColor(EventDisplaySettings.EventColor.CUSTOM);
    }

    public EventDetailsColorPickListener(EventDetailsFragment eventDetailsFragment) {
        this.fragment = eventDetailsFragment;
    }
}
