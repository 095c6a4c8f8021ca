package app.events.ui;

import android.widget.Toast;

import androidx.navigation.NavController;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.fragments.SettingsFragment;

public final class SettingsObserver<T> implements h.o.t {
    public final SettingsFragment settingsFragment;

    /**
     * TRUE navigates to the upload screen, FALSE shows a short toast, and null does nothing.
     */
    @Override
    public void c(Object backupExported) {
        Boolean exported = (Boolean) backupExported;
        if (Boolean.TRUE.equals(exported)) {
            ((NavController) settingsFragment.navController.getValue()).f(R.id.action_upload_to_file, null, null);
        } else if (Boolean.FALSE.equals(exported)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(settingsFragment.u0(), settingsFragment.z(R.string.upload_to_file_error_empty_list), 0).show();
        }
    }

    public SettingsObserver(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
