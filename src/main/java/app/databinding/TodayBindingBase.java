package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TodayBindingBase extends ViewDataBinding {
    public final RecyclerView eventList;

    public final TextView todayText;

    /**
     * Last value given to setToday. The binding pass reads it to choose between todayText and
     * eventList.
     */
    public boolean mToday;

    public TodayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView todayText, RecyclerView eventList, TextView todayTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.todayText = todayText;
        this.eventList = eventList;
    }

    public abstract void setToday(boolean today);

}
