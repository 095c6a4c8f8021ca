package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

/**
 * Observes nothing, so onFieldChange always returns false. Dirty bits: 0x1 showEmptyState changed,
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

  public FragmentEventListBindingImpl(h.k.f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 5, sViewsWithIds));
  }
  private FragmentEventListBindingImpl(h.k.f_2 bindingComponent, View root, Object[] bindings) {
    // The todayTextView field takes slot 2. The view registered under R.id.todayTextView (slot 3)
    // ends up in emptyStateTextView.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.todayTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(h.k.n.a.dataBinding, this);
    synchronized(this) {
        // 0x2 makes the first pass apply visibility from the default false, before
        // setShowEmptyState is ever called.
        mDirtyFlags = 0x2L;
    }
    p();
  }

  @Override
  public boolean h() {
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
  public void f() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean shouldShowTimeline = false;
    boolean eventListFragmentShowEmptyState = mShowEmptyState;

    if ((dirtyFlags & 0x3L) != 0) {
        // The recycler view is shown exactly when todayTextView is hidden, and the reverse.
        shouldShowTimeline = !eventListFragmentShowEmptyState;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        common.binding.BindingAdapters.setVisible(this.todayTextView, eventListFragmentShowEmptyState);
        common.binding.BindingAdapters.setVisible(this.recyclerView, shouldShowTimeline);
    }
  }

  @Override
  public void setShowEmptyState(boolean showEmptyState) {
    this.mShowEmptyState = showEmptyState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.p();
  }

  /**
   * Initializers run before the constructor body, which then narrows this to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
