/*
 * Handles a confirmed color-picker choice: the chosen color is posted to the view model's
 * selectedColor and the event color is switched to CUSTOM.
 */
package app.events.ui;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import android.content.DialogInterface;

import com.pelvirix.datecalc.fragments.EventDetailsFragment;

import app.events.model.EventDisplaySettings;

public final class EventDetailsColorPickListener implements ColorPickerClickListener {
    public final EventDetailsFragment fragment;
    @Override
    public final void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // postValue delivers on the main thread after this method returns, so setEventColor runs
        // before selectedColor observers see the new color.
        EventDetailsFragment.viewModelOf(fragment).selectedColor.postValue(selectedColor);
        fragment.getViewModel().setEventColor(EventDisplaySettings.EventColor.CUSTOM);
    }

    public EventDetailsColorPickListener(EventDetailsFragment eventDetailsFragment) {
        this.fragment = eventDetailsFragment;
    }
}
