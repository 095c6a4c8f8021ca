/*
 * Base class for a Hilt-injected preference screen finished by SettingsFragment, built on
 * PreferenceFragmentCompat. The first attach wraps the host context and injects the subclass
 * through the generated component cast to SettingsInjector. getContext then returns that wrapper,
 * and each layout inflater is rewrapped with this fragment. A FragmentComponentManager is created
 * lazily under a lock, and Hilt's view model factory is preferred when non-null.
 */
package app.events.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.pelvirix.datecalc.fragments.SettingsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsFragmentBase extends PreferenceFragmentCompat
        implements GeneratedComponentManager<Object> {
  /**
   * Null until inject assigns it, so getContext returns null before attach.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  /** Injects the fragment when added to a new or unattached activity's context. */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because the field is null, and a repeat attach to the same activity
    // passes too; an attach to a different activity throws.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    inject();
  }

  // Wraps the host context once and injects this fragment through its component
  public final void inject() {
    // Both onAttach overloads call here, and this check keeps injection to one run per instance.
    if (componentContext == null) {
          // super.getContext is used because the overridden getContext would return this
          // still-null field; the following cast needs this instance to be a SettingsFragment.
          componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
          ((SettingsInjector) generatedComponent()).injectSettingsFragment(((SettingsFragment) this));
        }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
      }

  @Override
  public final Object generatedComponent() {
        // The volatile read skips the lock after the first call, and the inner check stops two
        // threads from each assigning a manager.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = new FragmentComponentManager(this);
            }
          }
        }
        return componentManager.generatedComponent();
      }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      // Hilt's factory overrides the default one when non-null.
      if (factory != null) {
        return factory;
      }
      return super.getDefaultViewModelProviderFactory();
  }
}
