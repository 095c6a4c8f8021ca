/*
 * Holds the views and view model of the edit-event layout for FragmentEditEventBindingImpl to fill
 * and bind; inflate builds the layout through inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.EditEventViewModel;

public abstract class FragmentEditEventBinding extends ViewDataBinding {

    /**
     * setViewModel assigns this and schedules a rebind; the text watchers read it each time they
     * fire.
     */
    public EditEventViewModel mViewModel;
    public final TextInputEditText dateInput;
    public final TextInputEditText descriptionInput;
    public final FloatingActionButton saveButton;
    public final ImageButton pickDateButton;
    public final TextInputEditText titleInput;

    public static FragmentEditEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEditEventBinding>inflateInternal(inflater, R.layout.fragment_edit_event, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass supplies every view from its bindings array in exactly this order.
     */
    public FragmentEditEventBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText dateInput, CardView dateTimeCard, TextInputEditText descriptionInput, FloatingActionButton saveButton, ImageButton pickDateButton, TextInputEditText titleInput, CardView titleDescriptionCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateInput = dateInput;
        this.descriptionInput = descriptionInput;
        this.saveButton = saveButton;
        this.pickDateButton = pickDateButton;
        this.titleInput = titleInput;
    }

    /**
     * The subclass stores the model, sets its view-model bit and requests a rebind.
     */
    public abstract void setViewModel(EditEventViewModel viewModel);
}
