/*
 * Base binding for the widget configuration screen, holding the event list and the empty-state
 * text view that the subclass shows or hides, one at a time, from mHasEvents.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEventWidgetConfigureBinding extends ViewDataBinding {
    public final RecyclerView eventList;

    public final TextView emptyStateTextView;

    /**
     * Last value given to setHasEvents. The binding pass reads it to choose between
     * emptyStateTextView and eventList.
     */
    public boolean mHasEvents;

    public ActivityEventWidgetConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyStateTextView, RecyclerView eventList, TextView todayTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateTextView = emptyStateTextView;
        this.eventList = eventList;
    }

    /**
     * The subclass stores the flag, sets dirty bit 0x1 and requests a rebind, so the views change
     * on the next binding pass rather than at once.
     */
    public abstract void setHasEvents(boolean hasEvents);

}
