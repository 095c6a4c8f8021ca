/*
 * Resets AddEventFragment.dateDialogShown to false whenever the dialog this listener is set on is
 * dismissed, by any route, including cancel.
 */
package app.events.ui;

import android.content.DialogInterface;

import com.pelvirix.datecalc.fragments.AddEventFragment;

public final class AddEventDismissListener implements DialogInterface.OnDismissListener {
    public final AddEventFragment fragment;
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.dateDialogShown = false;
    }

    public AddEventDismissListener(AddEventFragment addEventFragment) {
        this.fragment = addEventFragment;
    }
}
