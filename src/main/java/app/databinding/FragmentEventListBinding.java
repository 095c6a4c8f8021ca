/*
 * Holds the event list layout's floating add button, today label, recycler view and empty-state
 * text, plus the hasEvents flag, for the concrete subclass. inflate builds the binding for
 * R.layout.fragment_event_list through the library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;

/**
 * Base binding for the event list layout. Its single variable, mHasEvents, drives visibility
 * in the subclass.
 */
public abstract class FragmentEventListBinding extends ViewDataBinding {
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;

  public final TextView todayTextView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final TextView emptyStateTextView;

  public boolean mHasEvents;

  /**
   * Stores the four views in the argument order the subclass passes them.
   */
  public FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd,
      TextView todayTextView, androidx.recyclerview.widget.RecyclerView recyclerView,
      TextView emptyStateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.todayTextView = todayTextView;
    this.recyclerView = recyclerView;
    this.emptyStateTextView = emptyStateTextView;
  }

  /**
   * Implementations store the flag and schedule a pass that applies it to the list and empty-state
   * views.
   */
  public abstract void setHasEvents(boolean hasEvents);

  public static FragmentEventListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
