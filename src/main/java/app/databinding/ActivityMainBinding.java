/*
 * Abstract view binding for the main screen that holds the root coordinator layout and the
 * toolbar; ActivityMainBindingImpl fills both fields from slots 0 and 1 of its bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;

    public final Toolbar toolbar;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinator, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

}
