/*
 * Declares one method taking a SettingsFragment, this interface's only member.
 */
package app.events.ui;

import com.pelvirix.datecalc.fragments.SettingsFragment;

public interface SettingsInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);
}
