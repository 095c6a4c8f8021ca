/*
 * Holds the views and the view model of the file-download layout for
 * FragmentDownloadFromFileBindingImpl. inflate passes the layout id to inflateInternal with the
 * default component, and the concrete binding hands its views to the constructor in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel;

public abstract class FragmentDownloadFromFileBinding extends ViewDataBinding {

    /**
     * setViewModel assigns this and schedules a rebind; writing the field directly would not
     * refresh the views.
     */
    public DownloadFromFileViewModel mViewModel;
    public final Button downloadButton;
    public final FloatingActionButton fabDownload;
    public final TextView failLabel;
    public final TextView stepOneLabel;
    public final RadioButton ignoreOption;
    public final RadioButton replaceOption;
    public final RadioButton scratchOption;
    public final TextView resultStatus;
    public final ContentLoadingProgressBar statusProgress;

    public static FragmentDownloadFromFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDownloadFromFileBinding>inflateInternal(inflater, R.layout.fragment_download_from_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Argument order must match the casts in the subclass constructor; _localFieldCount is how
     * many observed fields the subclass registers, three for this layout.
     */
    public FragmentDownloadFromFileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button downloadButton, FloatingActionButton fabDownload, TextView failLabel, TextView stepOneLabel, TextView fileDownloadStepTwo, RadioGroup insertionMethod, RadioButton ignoreOption, RadioButton replaceOption, RadioButton scratchOption, TextView resultStatus, TextView resultStatusLabel, ContentLoadingProgressBar statusProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.fabDownload = fabDownload;
        this.failLabel = failLabel;
        this.stepOneLabel = stepOneLabel;
        this.ignoreOption = ignoreOption;
        this.replaceOption = replaceOption;
        this.scratchOption = scratchOption;
        this.resultStatus = resultStatus;
        this.statusProgress = statusProgress;
    }

    /**
     * Implemented by the subclass, which stores the model, marks it dirty and asks for a rebind.
     */
    public abstract void setViewModel(DownloadFromFileViewModel viewModel);
}
