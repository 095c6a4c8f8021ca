/*
 * Shows either an empty-state text or the event list on the widget configuration screen, driven by
 * a single hasEvents flag. setHasEvents stores the flag, marks it dirty and requests a rebind.
 * executeBindings later snapshots and clears the dirty bits under the object lock and then sets
 * the visibility of both views. The constructor marks a full pass, so the views are set once even
 * if setHasEvents is never called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.datecalc.R;

import common.binding.BindingAdapters;

public class ActivityEventWidgetConfigureBindingImpl extends ActivityEventWidgetConfigureBinding {
    /**
     * Gives todayTextView slot 3 of the four-slot array that mapBindings fills in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayTextView, 3);
    }

    public final LinearLayoutCompat linearLayout;
    /**
     * Bit 0x1 marks hasEvents as changed and 0x2 requests a full pass. The constructor sets 0x2 so
     * the first pass applies everything.
     */
    public long mDirtyFlags = -1L;

    public ActivityEventWidgetConfigureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private ActivityEventWidgetConfigureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayoutCompat, 1 the list, 2 the empty-state text and 3 the
        // today text.
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[1],
                (TextView) bindings[3]);
        this.emptyStateTextView.setTag(null);
        this.linearLayout = (LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        this.eventList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        boolean noEvents = false;
        boolean hasEvents = this.mHasEvents;
        // Both tests use 0x3, so either a changed flag or the initial full pass updates the views.
        if ((dirtyFlags & 0x3) != 0) {
            noEvents = !hasEvents;
        }

        if ((dirtyFlags & 0x3) != 0) {
            // the text and the list are shown alternately
            BindingAdapters.setGone(this.emptyStateTextView, hasEvents);
            // For example, hasEvents true passes true for the text and false for the list.
            BindingAdapters.setGone(this.eventList, noEvents);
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
        // No observable fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setHasEvents(boolean HasEvents) {
        this.mHasEvents = HasEvents;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

}
