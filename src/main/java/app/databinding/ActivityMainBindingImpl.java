/*
 * Binds the main screen's layout without any variables: the constructor maps the views into a
 * two-slot array, tags the root with this binding and sets one dirty bit so a first pass runs.
 * executeBindings then only clears that bit, after which hasPendingBindings reports false until
 * something sets a bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar sits in slot 1 of the two-slot bindings array; slot 0 is the root
        // coordinator.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    /**
     * The constructor body runs after this initializer and overwrites it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (Toolbar) bindings[1]);
        this.coordinator.setTag(null);
        // Storing this binding under the library's dataBinding id lets the binding be looked up
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 forces one initial pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
        // Every local field id gives false, because the super call passes a local field count of
        // 0, so no observed fields exist.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

}
