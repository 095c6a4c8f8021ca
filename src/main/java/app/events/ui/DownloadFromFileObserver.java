/*
 * Shows a long toast with the backup-import error string when the observed import state is FAIL;
 * every other value, null included, is ignored.
 */
package app.events.ui;

import androidx.lifecycle.Observer;

import android.widget.Toast;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.fragments.DownloadFromFileFragment;
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel;

public final class DownloadFromFileObserver<T> implements Observer<Object> {
    public final DownloadFromFileFragment downloadFragment;

    @Override
    public void onChanged(Object state) {
        if (state == DownloadFromFileViewModel.ImportState.FAIL) {
            // requireContext throws if the fragment is no longer attached when the value arrives.
            Toast.makeText(downloadFragment.requireContext(), downloadFragment.getString(R.string.error_apply_events_from_backup), Toast.LENGTH_LONG).show();
        }
    }

    public DownloadFromFileObserver(DownloadFromFileFragment downloadFromFileFragment) {
        this.downloadFragment = downloadFromFileFragment;
    }
}
