/*
 * Pushes an Event, its TimestampCounters and a click listener into the views of one list item.
 * Each setter stores its value, sets its own dirty bit, notifies property listeners and requests a
 * rebind. executeBindings snapshots and clears the bits under the object lock, then updates only
 * the view groups whose bits are set. The full-pass bit set in the constructor appears in every
 * mask, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

import java.util.Date;

import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.model.TimestampCounters;

import common.binding.BindingAdapters;

public class EventItemBindingImpl extends EventItemBinding {
    /**
     * Puts card_view in slot 6 and titleAndDateContainer in slot 7 of the eight-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.titleAndDateContainer, 7);
    }

    public long mDirtyFlags = -1L;

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the status card, 1 the subtitle, 2 the date, 3 the left-or-passed text, 4 the
        // title and 5 the duration text.
        super(bindingComponent, root, 0, (CardView) bindings[6], (CardView) bindings[0],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[1], (LinearLayoutCompat) bindings[7]);
        this.statusCard.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.leftOrPassedText.setTag(null);
        this.durationText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 is the full-pass bit, so the first executeBindings applies all three groups.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // dirty bits: 0x2 click listener, 0x4 event item, 0x8 date info, 0x10 all
        int eventItemDisplaySettingsColor = 0;
        View.OnClickListener clickListener = mClickListener;
        Event eventItem = mEventItem;
        TimestampCounters dateInfo = mDateInfo;
        Date eventItemBaseDate = null;
        EventBase eventItemBase = null;
        String eventItemBaseTitle = null;
        // A null event, or one without settings or base, leaves the color at 0 and the date, base
        // and title null, and those defaults are still written to the views.
        if ((dirtyFlags & 0x14L) != 0) {
            EventDisplaySettings eventItemDisplaySettings = null;
            if (eventItem != null) {
                eventItemDisplaySettings = eventItem.displaySettings;
                eventItemBase = eventItem.base;
            }
            if (eventItemDisplaySettings != null) {
                eventItemDisplaySettingsColor = eventItemDisplaySettings.color;
            }
            if (eventItemBase != null) {
                eventItemBaseDate = eventItemBase.date;
                eventItemBaseTitle = eventItemBase.title;
            }
        }

        // 0x12 means the listener changed or a full pass is due; a null listener replaces any
        // earlier one.
        if ((dirtyFlags & 0x12L) != 0) {
            this.statusCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The title text takes the same color as the card background.
            this.statusCard.setCardBackgroundColor(eventItemDisplaySettingsColor);
            this.titleText.setTextColor(eventItemDisplaySettingsColor);
            BindingAdapters.setDate(this.dateText, eventItemBaseDate);
            BindingAdapters.setEventBase(this.leftOrPassedText, eventItemBase);
            BindingAdapters.setText(this.subtitleText, eventItemBaseTitle);
        }
        // titleText is touched by two groups: the event group sets its color, and this group
        // passes it the counters.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setTitleCounters(this.titleText, dateInfo);
            BindingAdapters.setDuration(this.durationText, dateInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setEventItem(Event EventItem) {
        this.mEventItem = EventItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDateInfo(TimestampCounters DateInfo) {
        this.mDateInfo = DateInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

}
