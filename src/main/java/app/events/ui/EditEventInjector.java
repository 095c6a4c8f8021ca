/*
 * Declares one method taking an EditEventFragment, this interface's only member.
 */
package app.events.ui;

import com.pelvirix.datecalc.fragments.EditEventFragment;

public interface EditEventInjector {

    void injectEditEventFragment(EditEventFragment editEventFragment);
}
