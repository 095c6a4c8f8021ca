/*
 * Keeps the edit-event inputs and EditEventViewModel in step in both directions. The event
 * LiveData holds an Event whose base field is the EventBase shown. executeBindings copies the
 * base's date, title and description into the inputs, and two inverse listeners copy typed title
 * and description back into the same base. Dirty bits come from the constructor, setViewModel and
 * onFieldChange, and requestRebind runs executeBindings, which refreshes only what those bits
 * mark. The watchers that drive the inverse listeners are attached only on the first pass.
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
import com.pelvirix.datecalc.viewmodels.EditEventViewModel;

import app.events.model.Event;
import app.events.model.EventBase;

import common.binding.BindingAdapters;

import java.util.Date;

public class FragmentEditEventBindingImpl extends FragmentEditEventBinding {

    /**
     * Id-to-slot map for the cards, the pick-date button and the save button, which carry no
     * binding expression.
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

    public FragmentEditEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped; the private constructor unpacks them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private FragmentEditEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: 2 dateInput, 6 the date card, 3
        // descriptionInput, 7 the save button, 5 the pick-date button, 1 titleInput and 4 the
        // title card. The 1 after root counts the one observed field.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[2],
                (CardView) bindings[6], (TextInputEditText) bindings[3], (FloatingActionButton) bindings[7], (ImageButton) bindings[5], (TextInputEditText) bindings[1], (CardView) bindings[4]);
        this.dateInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleInput.setTag(null);
        // The binding is stored on root under the library's dataBinding tag for later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x4 alone starts the first pass, which the 0x7 mask also covers, so the inputs
            // and the watchers are set together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while executeBindings has bits left to handle.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditEventViewModel ViewModel) {
        // Bit 0x2 forces the event chain to be re-read and re-registered for the new model on the
        // next pass.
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
        // Only the event LiveData is registered, under local id 0; other local ids, and field ids
        // other than 0, leave the flags untouched.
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
        // Bits are taken and reset in one locked step; any bits set afterwards wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEventValueTitle = null;
        String viewModelEventValueDescription = null;
        LiveData viewModelEvent = null;
        Event viewModelEventValue = null;
        Date viewModelEventValueDate = null;
        EventBase viewModelEventValueBase = null;
        // mViewModel is read once, so the whole pass uses one model.
        EditEventViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.event
                    viewModelEvent = viewModel.event;
                }
                // Moves the id-0 observer to the current model's event, or removes it when that is
                // null.
                updateLiveDataRegistration(0, viewModelEvent);

                if (viewModelEvent != null) {
                    // read viewModel.event.getValue()
                    viewModelEventValue = (Event) viewModelEvent.getValue();
                }

                if (viewModelEventValue != null) {
                    // read viewModel.event.getValue().base
                    viewModelEventValueBase = viewModelEventValue.base;
                }

                // Any null along viewModel, event, its value or base leaves the three locals null,
                // which the adapters then receive.
                if (viewModelEventValueBase != null) {
                    // read viewModel.event.getValue().base.description
                    viewModelEventValueDescription = viewModelEventValueBase.description;
                    // read viewModel.event.getValue().base.title
                    viewModelEventValueTitle = viewModelEventValueBase.title;
                    // read viewModel.event.getValue().base.date
                    viewModelEventValueDate = viewModelEventValueBase.date;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setDate(this.dateInput, viewModelEventValueDate);
            BindingAdapters.setTextStrings(this.descriptionInput, viewModelEventValueDescription);
            BindingAdapters.setTextStrings(this.titleInput, viewModelEventValueTitle);
        }
        // Watchers go on only with bit 0x4, so later passes for a new model leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        // On each description edit, reads the text and walks viewModel, event, its value and base,
        // giving up at the first null.
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getTextString(descriptionInput)
            //         is viewModel.event.getValue().base.setDescription(callbackArg_0)
            String callbackArg_0 = BindingAdapters.getTextString(descriptionInput);
            // viewModel
            EditEventViewModel viewModel = mViewModel;
            // viewModel.event != null
            boolean viewModelEventJavaLangObjectNull = false;
            // viewModel.event.getValue().base != null
            boolean viewModelEventValueBaseJavaLangObjectNull = false;
            // viewModel.event.getValue()
            Event viewModelEventValue = null;
            // viewModel.event
            LiveData viewModelEvent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.event.getValue().base
            EventBase viewModelEventValueBase = null;
            // viewModel.event.getValue() != null
            boolean viewModelEventValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEvent = viewModel.event;

                viewModelEventJavaLangObjectNull = (viewModelEvent) != (null);
                if (viewModelEventJavaLangObjectNull) {

                    viewModelEventValue = (Event) viewModelEvent.getValue();

                    viewModelEventValueJavaLangObjectNull = (viewModelEventValue) != (null);
                    if (viewModelEventValueJavaLangObjectNull) {

                        viewModelEventValueBase = viewModelEventValue.base;

                        viewModelEventValueBaseJavaLangObjectNull = (viewModelEventValueBase) != (null);
                        if (viewModelEventValueBaseJavaLangObjectNull) {

                            // Edits the base object in place through its setter; the LiveData
                            // receives no new value.
                            viewModelEventValueBase.setDescription(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the description listener for the title, with the same four null checks.
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getTextString(titleInput)
            //         is viewModel.event.getValue().base.title = callbackArg_0
            String callbackArg_0 = BindingAdapters.getTextString(titleInput);
            // viewModel
            EditEventViewModel viewModel = mViewModel;
            // viewModel.event != null
            boolean viewModelEventJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.event.getValue()
            Event viewModelEventValue = null;
            // viewModel.event.getValue().base != null
            boolean viewModelEventValueBaseJavaLangObjectNull = false;
            // viewModel.event
            LiveData viewModelEvent = null;
            // viewModel.event.getValue() != null
            boolean viewModelEventValueJavaLangObjectNull = false;
            // viewModel.event.getValue().base
            EventBase viewModelEventValueBase = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEvent = viewModel.event;

                viewModelEventJavaLangObjectNull = (viewModelEvent) != (null);
                if (viewModelEventJavaLangObjectNull) {

                    viewModelEventValue = (Event) viewModelEvent.getValue();

                    viewModelEventValueJavaLangObjectNull = (viewModelEventValue) != (null);
                    if (viewModelEventValueJavaLangObjectNull) {

                        viewModelEventValueBase = viewModelEventValue.base;

                        viewModelEventValueBaseJavaLangObjectNull = (viewModelEventValueBase) != (null);
                        if (viewModelEventValueBaseJavaLangObjectNull) {

                            // A plain field write, so neither the LiveData nor this binding hears
                            // of the change and the input is not rebound.
                            viewModelEventValueBase.title = callbackArg_0;
                        }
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
