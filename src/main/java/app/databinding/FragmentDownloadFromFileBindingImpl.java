/*
 * Keeps the file-download screen in step with DownloadFromFileViewModel. executeBindings reads the
 * selectedFileUri field, the importState LiveData, the importMode field and backupFileName, and
 * turns them into visibility, text, colour, progress and checked states. Each observed source has
 * its own dirty bit, set by onFieldChange when its registration fires, so a pass touches only the
 * views that depend on it. Clicks on the three radio buttons go through ClickListener objects into
 * onItemClick, which maps the click id to an ImportMode and passes it to viewModel.setImportMode.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel;

import app.ui.click.ClickListener;

import common.binding.BindingAdapters;

/**
 * Binds the file-download screen to DownloadFromFileViewModel. It also receives the radio-button
 * clicks through ClickListener.ItemClickHandler.
 */
public class FragmentDownloadFromFileBindingImpl extends FragmentDownloadFromFileBinding implements ClickListener.ItemClickHandler {

    /**
     * Views that carry an id but no binding expression; slots 11 to 13 reach only the base
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_download_step_two, 11);
        sViewsWithIds.put(R.id.insertionMethod, 12);
        sViewsWithIds.put(R.id.result_status_label, 13);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Slot 7; hidden or shown as a whole from importState.
     */
    public final LinearLayout optionsLayout;
    /**
     * These are created once, with click ids replace 1, ignore 2 and scratch 3. The ids must stay
     * in step with the switch in onItemClick.
     */
    public final View.OnClickListener ignoreClickListener;
    public final View.OnClickListener scratchClickListener;
    public final View.OnClickListener replaceClickListener;

    public FragmentDownloadFromFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 to 10 come from the layout's binding tags and 11 to 13 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }

    private FragmentDownloadFromFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids used by executeBindings: 0 for selectedFileUri, 1
        // for importState and 2 for importMode.
        super(bindingComponent, root, 3, (Button) bindings[3],
                (FloatingActionButton) bindings[10], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[11], (RadioGroup) bindings[12], (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioButton) bindings[6], (TextView) bindings[9], (TextView) bindings[13], (ContentLoadingProgressBar) bindings[8]);
        this.downloadButton.setTag(null);
        this.fabDownload.setTag(null);
        this.failLabel.setTag(null);
        this.stepOneLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[7];
        this.optionsLayout.setTag(null);
        this.ignoreOption.setTag(null);
        this.replaceOption.setTag(null);
        this.scratchOption.setTag(null);
        this.resultStatus.setTag(null);
        this.statusProgress.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.ignoreClickListener = new ClickListener(this, 2);
        this.scratchClickListener = new ClickListener(this, 3);
        this.replaceClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only the initial bit 0x10 is set, and every mask in executeBindings includes it, so
            // the first pass reads all four view-model values and attaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has consumed every set bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DownloadFromFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 lies in every value mask but not in 0x10, so a new view model refreshes all
            // views while the click listeners stay, as they read mViewModel only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // The local id names the registration that fired: 0 selectedFileUri, 1 importState, 2
        // importMode; each sets only its own bit, and only when the field id is 0.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        // An unknown local id changes nothing and reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped out under the lock, so bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadFromFileViewModel viewModel = mViewModel;
        ObservableField viewModelSelectedFileUri = null;
        Uri viewModelSelectedFileUriGet = null;
        String viewModelSelectedFileUriGetPath = null;
        LiveData viewModelImportState = null;
        DownloadFromFileViewModel.ImportState viewModelImportStateGetValue = null;
        String viewModelBackupFileName = null;
        String stepOneText = null;
        ObservableField viewModelImportMode = null;
        DownloadFromFileViewModel.ImportMode viewModelImportModeGet = null;
        boolean fileSelected = false;
        boolean fileNotSelected = false;
        boolean importStarted = false;
        boolean scratchChecked = false;
        boolean ignoreChecked = false;
        boolean replaceChecked = false;
        int statusProgressValue = 0;

        // 0x1f is the union of all five bits; each inner mask joins one source bit with the
        // view-model bit 0x8 and the initial bit 0x10, for example 0x19 = 0x10 | 0x8 | 0x1 for the
        // selected file.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedFileUri
                        viewModelSelectedFileUri = viewModel.selectedFileUri;
                    }
                    // Registering under id 0 links later changes of this field to bit 0x1 through
                    // onFieldChange.
                    updateRegistration(0, viewModelSelectedFileUri);

                    if (viewModelSelectedFileUri != null) {
                        // read the current value of viewModel.selectedFileUri
                        viewModelSelectedFileUriGet = (Uri) viewModelSelectedFileUri.get();
                    }

                    // With no file chosen the path stays null, and failLabel is given that null.
                    if (viewModelSelectedFileUriGet != null) {
                        viewModelSelectedFileUriGetPath = viewModelSelectedFileUriGet.getPath();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.importState
                        viewModelImportState = viewModel.importState;
                    }
                    // LiveData registration under id 1; a null LiveData drops any earlier one.
                    updateLiveDataRegistration(1, viewModelImportState);

                    if (viewModelImportState != null) {
                        // read viewModel.importState.getValue()
                        viewModelImportStateGetValue = (DownloadFromFileViewModel.ImportState) viewModelImportState.getValue();
                    }
                    // These compare against constants, so a null state counts as a selected file
                    // and a started import.
                    fileSelected = viewModelImportStateGetValue != DownloadFromFileViewModel.ImportState.FILE_NOT_SELECTED;
                    fileNotSelected = viewModelImportStateGetValue == DownloadFromFileViewModel.ImportState.FILE_NOT_SELECTED;
                    importStarted = viewModelImportStateGetValue != DownloadFromFileViewModel.ImportState.NOT_STARTED;
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backupFileName
                        viewModelBackupFileName = viewModel.backupFileName;
                    }
                    // Formats the step-one string resource with the backup file name, which is
                    // null when there is no view model.
                    stepOneText = stepOneLabel.getResources().getString(R.string.file_download_step_one, viewModelBackupFileName);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.importMode
                        viewModelImportMode = viewModel.importMode;
                    }
                    // Registered under id 2, so a change of importMode sets bit 0x4.
                    updateRegistration(2, viewModelImportMode);

                    if (viewModelImportMode != null) {
                        // read the current value of viewModel.importMode
                        viewModelImportModeGet = (DownloadFromFileViewModel.ImportMode) viewModelImportMode.get();
                    }
                    // At most one of these is true; a null mode passes false to all three radio
                    // buttons.
                    scratchChecked = viewModelImportModeGet == DownloadFromFileViewModel.ImportMode.SCRATCH;
                    ignoreChecked = viewModelImportModeGet == DownloadFromFileViewModel.ImportMode.IGNORE;
                    replaceChecked = viewModelImportModeGet == DownloadFromFileViewModel.ImportMode.REPLACE;
            }
        }
        boolean downloadButtonGone = false;
        boolean failLabelGone = false;
        boolean optionsLayoutGone = false;
        if ((dirtyFlags & 0x1aL) != 0) {
            // For a null state, which is neither FAIL nor NOT_STARTED, this hides the button and
            // shows the fail label and the options.
            downloadButtonGone = fileSelected && viewModelImportStateGetValue != DownloadFromFileViewModel.ImportState.FAIL;
            // Example: NOT_STARTED hides the download button and the options and shows the fail
            // label. FAIL shows the button and the options and hides the fail label.
            // FILE_NOT_SELECTED shows the button and hides both the label and the options.
            failLabelGone = fileNotSelected || viewModelImportStateGetValue == DownloadFromFileViewModel.ImportState.FAIL;
            optionsLayoutGone = fileNotSelected || viewModelImportStateGetValue == DownloadFromFileViewModel.ImportState.NOT_STARTED;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setGone(this.downloadButton, downloadButtonGone);
            // The floating button is hidden in every state but NOT_STARTED, a null state included.
            BindingAdapters.setGone(this.fabDownload, importStarted);
            BindingAdapters.setGone(this.failLabel, failLabelGone);
            BindingAdapters.setGone(this.optionsLayout, optionsLayoutGone);

            // status color: ordinal 2 success, 3 fail, anything else accent
            int statusColor;
            if (viewModelImportStateGetValue != null) {
                // These branches compare ordinals, so they depend on the declaration order of
                // ImportState's constants; moving a constant changes colour, text and progress
                // together.
                int ordinal = viewModelImportStateGetValue.ordinal();
                if (ordinal == 2) {
                    statusColor = R.color.colorSuccess;
                } else if (ordinal == 3) {
                    statusColor = R.color.colorFail;
                } else {
                    statusColor = R.color.colorAccent;
                }
            } else {
                statusColor = R.color.colorAccent;
            }
            // Set on every state pass, so leaving ordinals 2 and 3 returns the text to the accent
            // colour.
            this.resultStatus.setTextColor(this.resultStatus.getResources().getColor(statusColor));

            // status text: ordinal 2 success, 3 fail, 4 in process, anything else empty
            String statusText;
            if (viewModelImportStateGetValue != null) {
                int ordinal = viewModelImportStateGetValue.ordinal();
                if (ordinal == 2) {
                    statusText = this.resultStatus.getResources().getString(R.string.status_success);
                } else if (ordinal == 3) {
                    statusText = this.resultStatus.getResources().getString(R.string.status_fail);
                } else if (ordinal == 4) {
                    statusText = this.resultStatus.getResources().getString(R.string.status_in_process);
                } else {
                    statusText = "";
                }
            } else {
                statusText = "";
            }
            this.resultStatus.setText(statusText);

            // progress: finished (ordinal 2 or 3) is 2, in process (ordinal 4) is 1
            if (viewModelImportStateGetValue != null) {
                int ordinal = viewModelImportStateGetValue.ordinal();
                if (ordinal == 2 || ordinal == 3) {
                    statusProgressValue = 2;
                } else if (ordinal == 4) {
                    statusProgressValue = 1;
                }
            }
            // Example: ordinal 4 gives 1, ordinal 2 or 3 gives 2, and a null state or any other
            // ordinal keeps the starting 0.
            this.statusProgress.setProgress(statusProgressValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // failLabel shows the selected file's path, refreshed on the Uri, view-model or
            // initial bit.
            BindingAdapters.setTextStrings(this.failLabel, viewModelSelectedFileUriGetPath);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setTextStrings(this.stepOneLabel, stepOneText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setChecked(this.ignoreOption, ignoreChecked);
            BindingAdapters.setChecked(this.replaceOption, replaceChecked);
            BindingAdapters.setChecked(this.scratchOption, scratchChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the initial pass; the same listener objects stay for the life of
            // the binding.
            this.ignoreOption.setOnClickListener(ignoreClickListener);
            this.replaceOption.setOnClickListener(replaceClickListener);
            this.scratchOption.setOnClickListener(scratchClickListener);
        }
    }

    /**
     * Maps the click id from a ClickListener to an ImportMode; an id other than 1, 2 or 3, or a
     * missing view model, does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        DownloadFromFileViewModel.ImportMode importMode;
        switch (sourceId) {
            case 1:
                importMode = DownloadFromFileViewModel.ImportMode.REPLACE;
                break;
            case 2:
                importMode = DownloadFromFileViewModel.ImportMode.IGNORE;
                break;
            case 3:
                importMode = DownloadFromFileViewModel.ImportMode.SCRATCH;
                break;
            default:
                return;
        }
        // Read once into a local so the null check and the call act on the same model.
        DownloadFromFileViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        viewModel.setImportMode(importMode);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedFileUri
        flag 1 (0x2L): viewModel.importState
        flag 2 (0x4L): viewModel.importMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding (click listeners)
    flag mapping end*/
}
