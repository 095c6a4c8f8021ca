/*
 * Declares one method taking an AddEventFragment, this interface's only member.
 */
package app.events.ui;

import com.pelvirix.datecalc.fragments.AddEventFragment;

public interface AddEventInjector {

    void injectAddEventFragment(AddEventFragment addEventFragment);
}
