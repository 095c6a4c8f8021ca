package app.events.ui;

import android.app.AlertDialog;

import com.pelvirix.datecalc.fragments.EventDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the delete dialog of an event's details screen, and holds that screen for its listener.
 */
public abstract class DeleteDialogOwner extends Lambda<AlertDialog> implements Function0<AlertDialog> {
    public final EventDetailsFragment fragment;

    public DeleteDialogOwner(EventDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
