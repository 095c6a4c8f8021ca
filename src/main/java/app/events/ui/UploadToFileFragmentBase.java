/*
 * Gives UploadToFileFragment its Hilt wiring. On attach it wraps the host context in a
 * FragmentContextWrapper and injects the fragment through UploadToFileInjector, using a component
 * that a FragmentComponentManager builds on first use. The wrapper is then what getContext
 * returns, and view models come from Hilt's factory when it supplies one. componentContext also
 * marks injection as done, so it is set before injection and the code here never clears it.
 */
package app.events.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.pelvirix.datecalc.fragments.UploadToFileFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class UploadToFileFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public UploadToFileFragmentBase() {
        super();
    }

    public UploadToFileFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void inject() {
        // Both onAttach overloads call inject, and for an activity host onAttach(Context) also
        // reaches onAttach(Activity), so this check keeps injection to once per instance.
        if (componentContext == null) {
            // super.getContext() is the host's context; this class's own getContext would return
            // the still-null wrapper.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((UploadToFileInjector) generatedComponent()).injectUploadToFileFragment((UploadToFileFragment) this);
        }
    }


    /**
     * Returns null until inject has run.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment attached again to a different activity fails here, since its wrapper
        // still points at the old one; the first attach passes because the wrapper is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Prefers Hilt's factory and falls back to the default only when that is null.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
