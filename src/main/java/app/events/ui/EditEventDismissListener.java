/*
 * Resets EditEventFragment.dateDialogShown to false whenever the dialog this listener is set on is
 * dismissed, by any route, including cancel.
 */
package app.events.ui;

import android.content.DialogInterface;

import com.pelvirix.datecalc.fragments.EditEventFragment;

public final class EditEventDismissListener implements DialogInterface.OnDismissListener {
    public final EditEventFragment fragment;
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.dateDialogShown = false;
    }

    public EditEventDismissListener(EditEventFragment editEventFragment) {
        this.fragment = editEventFragment;
    }
}
