package app.events.ui;

import androidx.lifecycle.Observer;
import kotlin.NoWhenBranchMatchedException;

import android.graphics.Color;
import android.widget.ImageButton;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.fragments.EventDetailsFragment;

import app.databinding.FragmentEventDetailsBinding;
import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;

/**
 * Shows which colour button is checked and fills in a default description.
 */
public final class EventDetailsColorObserver<T> implements Observer<Event> {
    public final EventDetailsFragment fragment;

    @Override
    public void onChanged(Event event) {
        // A null event leaves the buttons unchanged.
        if (event != null) {
            EventBase eventBase = event.base;
            String string2 = eventBase.description;
            // An empty description is replaced by the default string and written back into the
            // event's own base.
            if (string2.length() == 0) {
                string2 = fragment.getString(R.string.default_description);
            }
            eventBase.setDescription(string2);
            int color = event.displaySettings.color;
            FragmentEventDetailsBinding binding = fragment.binding;
            // All seven buttons are cleared first, so at most one checkmark remains after this
            // pass.
            binding.buttonColorOne.setImageDrawable(null);
            binding.buttonColorThree.setImageDrawable(null);
            binding.buttonColorTwo.setImageDrawable(null);
            binding.buttonMenu.setImageDrawable(null);
            binding.buttonDelete.setImageDrawable(null);
            binding.buttonColorFour.setImageDrawable(null);
            binding.buttonShare.setImageDrawable(null);
            // Only an exact match with one of the six preset values picks that preset; any other
            // colour is CUSTOM.
            EventDisplaySettings.EventColor eventColor =
                    color == Color.parseColor("#f37f3d") ? EventDisplaySettings.EventColor.ORANGE
                    : color == Color.parseColor("#E53935") ? EventDisplaySettings.EventColor.RED
                    : color == Color.parseColor("#673AB7") ? EventDisplaySettings.EventColor.PURPLE
                    : color == Color.parseColor("#1E88E5") ? EventDisplaySettings.EventColor.BLUE
                    : color == Color.parseColor("#43A047") ? EventDisplaySettings.EventColor.GREEN
                    : color == Color.parseColor("#FDD835") ? EventDisplaySettings.EventColor.YELLOW
                    : EventDisplaySettings.EventColor.CUSTOM;
            ImageButton imageButton;
            // These cases assume EventColor's declaration order ORANGE, RED, PURPLE, BLUE, GREEN,
            // YELLOW, CUSTOM as ordinals 0 to 6. A new constant reaches the default and throws.
            switch (eventColor.ordinal()) {
                case 0:
                    imageButton = fragment.binding.buttonColorOne;
                    break;
                case 1:
                    imageButton = fragment.binding.buttonColorThree;
                    break;
                case 2:
                    imageButton = fragment.binding.buttonColorTwo;
                    break;
                case 3:
                    imageButton = fragment.binding.buttonMenu;
                    break;
                case 4:
                    imageButton = fragment.binding.buttonDelete;
                    break;
                case 5:
                    imageButton = fragment.binding.buttonColorFour;
                    break;
                case 6:
                    imageButton = fragment.binding.buttonShare;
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
