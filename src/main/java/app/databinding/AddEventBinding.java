/*
 * Declares the view references and the view model slot for the add-event fragment layout, and
 * leaves the binding work to a subclass through setViewModel. inflate creates the binding through
 * the default data binding component, and the constructor stores the views that the subclass
 * passes in.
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
import com.pelvirix.datecalc.viewmodels.AddEventViewModel;

public abstract class AddEventBinding extends ViewDataBinding {
    public final ImageButton dateButton;

    public final TextInputEditText dateInput;

    public final TextInputEditText descriptionInput;

    public final FloatingActionButton saveButton;

    public AddEventViewModel mViewModel;

    /**
     * attachToRoot decides whether the inflated view is added to root, following LayoutInflater's
     * rules.
     */
    public static AddEventBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<AddEventBinding>inflateInternal(inflater, R.layout.fragment_add_event, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(AddEventViewModel viewModel);

    public final TextInputEditText titleInput;

    /**
     * Parameters run titleInput, dateTimeCard, descriptionInput, saveButton, dateButton,
     * dateInput, titleDescriptionCard. A subclass must pass its views in exactly that order.
     */
    public AddEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText titleInput, CardView dateTimeCard,
            TextInputEditText descriptionInput, FloatingActionButton saveButton,
            ImageButton dateButton, TextInputEditText dateInput, CardView titleDescriptionCard) {
        // The local field count passed on tells ViewDataBinding how many observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.saveButton = saveButton;
        this.dateButton = dateButton;
        this.dateInput = dateInput;
    }

}
