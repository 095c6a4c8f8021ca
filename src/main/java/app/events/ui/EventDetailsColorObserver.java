/*
 * Reflects an observed event on the details screen. A blank description is replaced by the default
 * description string, and one of the seven color buttons gets the check mark. The event's color
 * value is tested against the six named EventColor values in turn, and a value matching none of
 * them selects the custom button.
 */
package app.events.ui;

import androidx.lifecycle.Observer;
import kotlin.NoWhenBranchMatchedException;

import android.widget.ImageButton;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.fragments.EventDetailsFragment;

import app.databinding.FragmentEventDetailsBinding;
import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;

public final class EventDetailsColorObserver<T> implements Observer<Event> {
    public final EventDetailsFragment fragment;

    @Override
    public void onChanged(Event event) {
        // A null event leaves the buttons and their check marks as they were.
        if (event != null) {
            EventBase eventBase = event.base;
            String description = eventBase.description;
            // Only an empty string counts as blank here; a description of spaces is kept.
            if (description.length() == 0) {
                description = fragment.getString(R.string.default_description);
            }
            eventBase.setDescription(description);
            int color = event.displaySettings.color;
            FragmentEventDetailsBinding binding = fragment.binding;
            // Every check is cleared first, so changing the color does not leave the previous
            // button checked as well.
            binding.buttonColorOrange.setImageDrawable(null);
            binding.buttonColorRed.setImageDrawable(null);
            binding.buttonColorPurple.setImageDrawable(null);
            binding.buttonColorBlue.setImageDrawable(null);
            binding.buttonColorGreen.setImageDrawable(null);
            binding.buttonColorYellow.setImageDrawable(null);
            binding.buttonColorCustom.setImageDrawable(null);
            // Example: a color equal to RED.value picks the red button; a picked color equal to
            // none of the six falls through to CUSTOM. If two named colors shared a value, the
            // earlier test would win.
            EventDisplaySettings.EventColor eventColor =
                    color == EventDisplaySettings.EventColor.ORANGE.value ? EventDisplaySettings.EventColor.ORANGE
                    : color == EventDisplaySettings.EventColor.RED.value ? EventDisplaySettings.EventColor.RED
                    : color == EventDisplaySettings.EventColor.PURPLE.value ? EventDisplaySettings.EventColor.PURPLE
                    : color == EventDisplaySettings.EventColor.BLUE.value ? EventDisplaySettings.EventColor.BLUE
                    : color == EventDisplaySettings.EventColor.GREEN.value ? EventDisplaySettings.EventColor.GREEN
                    : color == EventDisplaySettings.EventColor.YELLOW.value ? EventDisplaySettings.EventColor.YELLOW
                    : EventDisplaySettings.EventColor.CUSTOM;
            ImageButton imageButton;
            // A new constant reaches the default and throws.
            switch (eventColor) {
                case ORANGE:
                    imageButton = fragment.binding.buttonColorOrange;
                    break;
                case RED:
                    imageButton = fragment.binding.buttonColorRed;
                    break;
                case PURPLE:
                    imageButton = fragment.binding.buttonColorPurple;
                    break;
                case BLUE:
                    imageButton = fragment.binding.buttonColorBlue;
                    break;
                case GREEN:
                    imageButton = fragment.binding.buttonColorGreen;
                    break;
                case YELLOW:
                    imageButton = fragment.binding.buttonColorYellow;
                    break;
                case CUSTOM:
                    imageButton = fragment.binding.buttonColorCustom;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            imageButton.setImageResource(R.drawable.ic_check_round);
        }
    }

    public EventDetailsColorObserver(EventDetailsFragment eventDetailsFragment) {
        this.fragment = eventDetailsFragment;
    }
}
