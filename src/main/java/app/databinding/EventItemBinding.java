/*
 * Declares the views of one event list item and the three variables a subclass binds to them: the
 * event, its timestamp counters and a click listener. inflate builds the binding from the
 * event_list_item layout through the default component. Each abstract setter is left to the
 * subclass to store its value and schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

import app.events.model.Event;
import app.events.model.TimestampCounters;

public abstract class EventItemBinding extends ViewDataBinding {
    public final CardView cardView;

    public final TextView durationText;

    public final TextView dateText;

    public final TextView leftOrPassedText;

    public final CardView statusCard;

    public final TextView subtitleText;

    public final TextView titleText;

    public Event mEventItem;

    public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<EventItemBinding>inflateInternal(inflater, R.layout.event_list_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setEventItem(Event eventItem);

    /**
     * The counters shown in the title and duration texts.
     */
    public TimestampCounters mDateInfo;

    public abstract void setDateInfo(TimestampCounters dateInfo);

    public View.OnClickListener mClickListener;

    public abstract void setClickListener(View.OnClickListener listener);

    /**
     * The subclass must pass its views in this parameter order; EventItemBindingImpl takes them
     * from fixed slots of its bindings array.
     */
    public EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, CardView statusCard, TextView titleText, TextView dateText,
            TextView leftOrPassedText, TextView durationText, TextView subtitleText,
            LinearLayoutCompat titleAndDateContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.statusCard = statusCard;
        this.titleText = titleText;
        this.dateText = dateText;
        this.leftOrPassedText = leftOrPassedText;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
    }

}
