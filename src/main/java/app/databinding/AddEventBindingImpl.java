/*
 * Ties the add-event inputs to AddEventViewModel in both directions. executeBindings copies the
 * date, title and description of the event LiveData's current value into the inputs. Two
 * InverseBindingListeners write typed title and description back into that same value. Work is
 * tracked as bits in mDirtyFlags, set by the constructor, setViewModel and onFieldChange;
 * requestRebind schedules executeBindings, which handles only the parts the bits mark. The text
 * watchers are attached on the first pass alone and read mViewModel each time they fire.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.AddEventViewModel;

import app.events.model.EventBase;

import common.binding.BindingAdapters;

import java.util.Date;

public class AddEventBindingImpl extends AddEventBinding {

    /**
     * Maps each layout view that has an id but no binding expression to its slot in the bindings
     * array; the constructor reads slots 4 to 7 through it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_description_card, 4);
        sViewsWithIds.put(R.id.pickDateButton, 5);
        sViewsWithIds.put(R.id.date_time_card, 6);
        sViewsWithIds.put(R.id.fab_save, 7);
    }

    public final ConstraintLayout rootLayout;

    public AddEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 8 slots, which the
        // private constructor then unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private AddEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match AddEventBinding's constructor parameters, and the 1 matches
        // the single local field id, 0, that executeBindings registers for the event LiveData.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1],
                (CardView) bindings[6], (TextInputEditText) bindings[3], (FloatingActionButton) bindings[7], (ImageButton) bindings[5], (TextInputEditText) bindings[2], (CardView) bindings[4]);
        this.dateInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleInput.setTag(null);
        // Storing the binding under the library's dataBinding tag lets
        // DataBindingUtil.getBinding(root) find this object later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit 0x4 is set; because the 0x7 mask includes it, the first pass
            // both fills the inputs and attaches the text watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; reading under the same lock as the writers gives
        // a consistent snapshot of the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AddEventViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-read viewModel.event and move the observer to it; the
        // text watchers stay as they are, since they look up mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local id 0, the event LiveData, is observed, and only field id 0 sets bit 0x1;
        // anything else returns false, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change that lands while the views are
        // being written sets a new bit and earns its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date viewModelEventDate = null;
        String viewModelEventTitle = null;
        String viewModelEventDescription = null;
        LiveData viewModelEvent = null;
        EventBase viewModelEventValue = null;
        AddEventViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.event
                    viewModelEvent = viewModel.event;
                }
                // Registered even when null, so a registration under id 0 from an earlier view
                // model is replaced or dropped.
                updateLiveDataRegistration(0, viewModelEvent);

                if (viewModelEvent != null) {
                    // read viewModel.event.getValue()
                    viewModelEventValue = (EventBase) viewModelEvent.getValue();
                }

                // A null view model, LiveData or value leaves all three locals null, and null is
                // what the adapters then receive.
                if (viewModelEventValue != null) {
                    // read viewModel.event.getValue().date
                    viewModelEventDate = viewModelEventValue.date;
                    // read viewModel.event.getValue().description
                    viewModelEventDescription = viewModelEventValue.description;
                    // read viewModel.event.getValue().title
                    viewModelEventTitle = viewModelEventValue.title;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setDate(this.dateInput, viewModelEventDate);
            BindingAdapters.setTextStrings(this.descriptionInput, viewModelEventDescription);
            BindingAdapters.setTextStrings(this.titleInput, viewModelEventTitle);
        }
        // Guarded by bit 0x4, so the watchers are attached once, on the first pass, and not again
        // after setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when the description text changes: reads the text back, then walks viewModel,
        // event and its value, stopping at the first null so the edit is dropped rather than
        // throwing.
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getTextString(descriptionInput)
            //         is viewModel.event.getValue().setDescription(callbackArg_0)
            String callbackArg_0 = BindingAdapters.getTextString(descriptionInput);
            // viewModel.event.getValue()
            EventBase viewModelEventValue = null;
            // viewModel
            AddEventViewModel viewModel = mViewModel;
            // viewModel.event
            LiveData viewModelEvent = null;
            boolean viewModelEventJavaLangObjectNull = false;

            viewModelEventJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEventJavaLangObjectNull) {

                viewModelEvent = viewModel.event;

                viewModelEventJavaLangObjectNull = (viewModelEvent) != (null);
                if (viewModelEventJavaLangObjectNull) {

                    viewModelEventValue = (EventBase) viewModelEvent.getValue();

                    viewModelEventJavaLangObjectNull = (viewModelEventValue) != (null);
                    if (viewModelEventJavaLangObjectNull) {

                        // Edits the current event value in place; the LiveData itself is not given
                        // a new value.
                        viewModelEventValue.setDescription(callbackArg_0);
                    }
                }
            }
        }
    };
    public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same null walk as the description listener, but it assigns the title field directly, so
        // the event LiveData emits nothing and this edit does not rebind the inputs.
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getTextString(titleInput)
            //         is viewModel.event.getValue().title = callbackArg_0
            String callbackArg_0 = BindingAdapters.getTextString(titleInput);
            // viewModel
            AddEventViewModel viewModel = mViewModel;
            // viewModel.event != null
            boolean viewModelEventJavaLangObjectNull = false;
            // viewModel.event
            LiveData viewModelEvent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.event.getValue()
            EventBase viewModelEventValue = null;
            // viewModel.event.getValue() != null
            boolean viewModelEventValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEvent = viewModel.event;

                viewModelEventJavaLangObjectNull = (viewModelEvent) != (null);
                if (viewModelEventJavaLangObjectNull) {

                    viewModelEventValue = (EventBase) viewModelEvent.getValue();

                    viewModelEventValueJavaLangObjectNull = (viewModelEventValue) != (null);
                    if (viewModelEventValueJavaLangObjectNull) {

                        viewModelEventValue.title = callbackArg_0;
                    }
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.event
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding (text watchers)
    flag mapping end*/
}
