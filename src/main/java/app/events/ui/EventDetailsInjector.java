/*
 * Declares one method taking an EventDetailsFragment, this interface's only member.
 */
package app.events.ui;

import com.pelvirix.datecalc.fragments.EventDetailsFragment;

public interface EventDetailsInjector {

    void injectEventDetailsFragment(EventDetailsFragment eventDetailsFragment);
}
