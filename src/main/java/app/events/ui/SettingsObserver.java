/*
 * Reacts to the settings screen's backup-export result: true navigates to the upload-to-file
 * destination, false shows a short toast with the empty-list error, and null does nothing.
 */
package app.events.ui;

import androidx.lifecycle.Observer;

import android.widget.Toast;


import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.fragments.SettingsFragment;

public final class SettingsObserver<T> implements Observer<Object> {
    public final SettingsFragment settingsFragment;

    @Override
    public void onChanged(Object backupExported) {
        // Any non-Boolean value would fail this cast with a ClassCastException.
        Boolean exported = (Boolean) backupExported;
        if (Boolean.TRUE.equals(exported)) {
            settingsFragment.navController.getValue().navigate(R.id.action_upload_to_file, null, null);
        } else if (Boolean.FALSE.equals(exported)) {
            Toast.makeText(settingsFragment.requireContext(), settingsFragment.getString(R.string.upload_to_file_error_empty_list), Toast.LENGTH_SHORT).show();
        }
    }

    public SettingsObserver(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
