/*
 * Holds the upload-to-file layout's upload button, save button, result status text and progress
 * bar, plus an UploadToFileViewModel, for a concrete subclass that implements setViewModel.
 * inflate builds the binding for R.layout.fragment_upload_to_file through the data binding
 * library's default component and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel;

public abstract class FragmentUploadToFileBinding extends ViewDataBinding {
  public final Button buttonUpload;

  public final FloatingActionButton fabSave;

  public final TextView resultStatus;

  public final ContentLoadingProgressBar progressBar;

  /**
   * Stays null until a subclass's setViewModel stores a model.
   */
  public UploadToFileViewModel mViewModel;

  /**
   * Of the three TextView arguments, only resultStatus is kept. The other two are dropped, so the
   * order must match the subclass's slots.
   */
  public FragmentUploadToFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonUpload, FloatingActionButton fabSave, TextView fileUploadDescription, TextView resultStatus,
      TextView resultStatusLabel, ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpload = buttonUpload;
    this.fabSave = fabSave;
    this.resultStatus = resultStatus;
    this.progressBar = progressBar;
  }

  /**
   * Subclasses define how the model is stored and applied to the views.
   */
  public abstract void setViewModel(UploadToFileViewModel viewModel);

  /**
   * attachToRoot decides whether the inflated layout is added to root, which may be null when it
   * is not attached.
   */
  public static FragmentUploadToFileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentUploadToFileBinding>inflateInternal(inflater, R.layout.fragment_upload_to_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
