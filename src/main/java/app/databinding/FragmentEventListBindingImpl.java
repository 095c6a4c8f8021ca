package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

/**
 * Observes nothing, so onFieldChange always returns false. Dirty bits: 0x1 hasEvents changed,
 * 0x2 initial bind.
 */
public class FragmentEventListBindingImpl extends FragmentEventListBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ID-only slots 3 and 4 follow the bound slots 0 to 2, so the array has 5 entries.
    sViewsWithIds.put(R.id.todayTextView, 3);
    sViewsWithIds.put(R.id.fab_add, 4);
  }
  // views
  public final ConstraintLayout mboundView0;

  public FragmentEventListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private FragmentEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The todayTextView field takes the view registered under R.id.todayTextView (slot 3), and
    // emptyStateTextView the bound view in slot 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.emptyStateTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // 0x2 makes the first pass apply visibility from the default false, before
        // setHasEvents is ever called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean noEvents = false;
    boolean hasEvents = mHasEvents;

    if ((dirtyFlags & 0x3L) != 0) {
        // The recycler view is shown exactly when emptyStateTextView is hidden, and the reverse.
        noEvents = !hasEvents;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        common.binding.BindingAdapters.setGone(this.emptyStateTextView, hasEvents);
        common.binding.BindingAdapters.setGone(this.recyclerView, noEvents);
    }
  }

  @Override
  public void setHasEvents(boolean hasEvents) {
    this.mHasEvents = hasEvents;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Initializers run before the constructor body, which then narrows this to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
