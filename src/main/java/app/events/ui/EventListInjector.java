/*
 * Injection hook that EventListFragmentBase reaches by casting its generated component.
 */
package app.events.ui;

import com.pelvirix.datecalc.fragments.EventListFragment;

public interface EventListInjector {

    void injectEventListFragment(EventListFragment eventListFragment);
}
