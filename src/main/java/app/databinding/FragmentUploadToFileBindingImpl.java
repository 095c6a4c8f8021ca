/*
 * Keeps the upload screen's views in step with an UploadToFileViewModel's uploadState LiveData.
 * Changes are recorded as bits in mDirtyFlags under the binding's lock: the constructor sets the
 * initial bit, setViewModel sets one, and uploadState updates set another through onFieldChange.
 * executeBindings takes and clears the bits, reads the current state once, and from that single
 * value sets which views are hidden, the status text and its color, and the progress value. Views
 * are touched only in executeBindings; the other methods only mark the binding dirty or ask for a
 * rebind.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.UploadToFileViewModel;

import common.binding.BindingAdapters;

public class FragmentUploadToFileBindingImpl extends FragmentUploadToFileBinding {

    /**
     * Maps the ids of views that have no binding expression to slots 6 and 7 of the bindings
     * array; views with expressions are found by their data binding tags instead.
     */
    @NonNull
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.file_upload_description, 6);
        VIEW_INDEXES.put(R.id.result_status_label, 7);
    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout resultLayout;

    public FragmentUploadToFileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 8 views: slot 0 is the root
        // layout, slots 1 to 5 hold tagged views, slots 6 and 7 come from VIEW_INDEXES.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, VIEW_INDEXES));
    }

    private FragmentUploadToFileBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single local field id 0 that
        // executeBindings registers for uploadState.
        super(dataBindingComponent, root, 1
                , (Button) bindings[1]
                , (FloatingActionButton) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (ContentLoadingProgressBar) bindings[3]
        );
        // Clearing each tag removes the marker mapBindings read; the views in slots 6 and 7 were
        // found by id, so their tags are left alone.
        this.buttonUpload.setTag(null);
        this.fabSave.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultLayout = (LinearLayout) bindings[2];
        this.resultLayout.setTag(null);
        this.resultStatus.setTag(null);
        this.progressBar.setTag(null);
        // Lets data binding lookups on the root view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting 0x4 makes the first executeBindings() pass update every view, even before any
            // view model is set.
            mDirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings pass rather than running it here.
        requestRebind();
    }
    /**
     * This initializer runs before the constructor body, which replaces -1 with 0x4. Bits: 0x1
     * uploadState value changed, 0x2 view model replaced, 0x4 first pass.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        UploadToFileViewModel.UploadState viewModelUploadStateNotStarted = UploadToFileViewModel.UploadState.NOT_STARTED;
        long dirtyFlags;
        // Flags are read and cleared under the same lock that onChangeViewModelUploadState and
        // setViewModel take, so a change arriving during this pass sets its bit again and is left
        // for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadToFileViewModel viewModel = this.mViewModel;
        UploadToFileViewModel.UploadState viewModelUploadStateGetValue = null;
        boolean viewModelIsNotStarted;
        boolean uploadNotSucceeded;
        boolean uploadStarted;

        // 0x7 covers all three bits, so a new view model, a new uploadState value or the first
        // pass each recompute every view.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelUploadState;
            // read viewModel.uploadState
            if (viewModel != null) {
                viewModelUploadState = viewModel.uploadState;
            } else {
                viewModelUploadState = null;
            }
            // Observes the current LiveData under local field id 0 so its changes reach
            // onFieldChange; passing null drops any earlier registration, as after
            // setViewModel(null).
            updateLiveDataRegistration(0, viewModelUploadState);

            // With no model or no value yet the state stays null, which makes
            // viewModelIsNotStarted false and both other flags true.
            if (viewModelUploadState != null) {
                // read viewModel.uploadState.getValue()
                viewModelUploadStateGetValue =
                        (UploadToFileViewModel.UploadState) viewModelUploadState.getValue();
            }

            // read viewModel.uploadState.getValue() == UploadState.NOT_STARTED
            viewModelIsNotStarted = viewModelUploadStateGetValue == viewModelUploadStateNotStarted;
            // read viewModel.uploadState.getValue() != UploadState.SUCCESS
            uploadNotSucceeded = viewModelUploadStateGetValue != UploadToFileViewModel.UploadState.SUCCESS;
            // read viewModel.uploadState.getValue() != UploadState.NOT_STARTED
            uploadStarted = viewModelUploadStateGetValue != viewModelUploadStateNotStarted;
        } else {
            uploadStarted = false;
            viewModelIsNotStarted = false;
            uploadNotSucceeded = false;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: state NOT_STARTED gives uploadStarted false, uploadNotSucceeded true and
            // viewModelIsNotStarted true.
            BindingAdapters.setGone(this.buttonUpload, uploadStarted);
            BindingAdapters.setGone(this.fabSave, uploadNotSucceeded);
            BindingAdapters.setGone(this.resultLayout, viewModelIsNotStarted);

            TextView colorTextView = this.resultStatus;
            Resources resources = colorTextView.getResources();
            int colorRes;
            // The color is chosen by ordinal, not by constant: 0 gives colorSuccess, 1 colorFail,
            // anything else or null colorAccent, so reordering UploadState changes the mapping.
            if (viewModelUploadStateGetValue != null) {
                int ordinal = viewModelUploadStateGetValue.ordinal();
                if (ordinal == 0) {
                    colorRes = R.color.colorSuccess;
                } else if (ordinal == 1) {
                    colorRes = R.color.colorFail;
                } else {
                    colorRes = R.color.colorAccent;
                }
            } else {
                colorRes = R.color.colorAccent;
            }
            colorTextView.setTextColor(resources.getColor(colorRes));

            TextView statusTextView = this.resultStatus;
            // Starts empty, so a null state or an ordinal above 2 clears the status text.
            CharSequence statusText = "";
            if (viewModelUploadStateGetValue != null) {
                switch (viewModelUploadStateGetValue.ordinal()) {
                    case 0:
                        statusText = statusTextView.getResources().getString(R.string.status_success);
                        break;
                    case 1:
                        statusText = statusTextView.getResources().getString(R.string.status_fail);
                        break;
                    case 2:
                        statusText = statusTextView.getResources().getString(R.string.status_in_process);
                        break;
                    default:
                        break;
                }
            }
            statusTextView.setText(statusText);

            // finished states fill the bar, the running state fills half of it, anything else empties it
            ProgressBar progressBar = this.progressBar;
            int progress = 1;
            if (viewModelUploadStateGetValue != null) {
                int ordinal = viewModelUploadStateGetValue.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    progress = 2;
                } else if (ordinal != 2) {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            progressBar.setProgress(progress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x4 before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only localFieldId 0, the id executeBindings() uses for uploadState, is handled. Other ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUploadState(LiveData ViewModelUploadState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    // Marks only the uploadState bit; returning true makes the framework schedule
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the binding clean.
        return false;
    }

    @Override
    public void setViewModel(@Nullable UploadToFileViewModel ViewModel) {
        // The new model is stored before bit 0x2 is set, so the next executeBindings() reads
        // uploadState from it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // The rebind runs executeBindings later, not inside this call.
        super.requestRebind();
    }
}
