package app.events.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.pelvirix.datecalc.fragments.UploadToFileFragment;

import app.util.BindingAdapters;

public abstract class ComponentFragment extends Fragment implements j.a.b.b<Object> {

    public ContextWrapper componentContext;
    public volatile j.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    public ComponentFragment() {
        super();
    }

    public ComponentFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs at most once: a non-null componentContext skips it. The casts throw unless this is an
     * UploadToFileFragment.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context parentContext = super.m();
            componentContext = new j.a.a.b.c.f_2(parentContext, this);
            ((UploadToFileInjector) e()).injectUploadToFileFragment((UploadToFileFragment) this);
        }
    }


    /**
     * Returns null until injectIfNeeded has run.
     */
    @Override
    public Context m() {
        return (Context) componentContext;
    }

    @Override
    public void J(Activity activity) {
        I = true;
        ContextWrapper componentContext = this.componentContext;
        // Every attach must use the same activity as the first one.
        j.a.b.c.h(componentContext == null || j.a.a.b.c.e.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void K(Context context) {
        super.K(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = t();
        return LayoutInflater.from(new j.a.a.b.c.f_2(inflater, this));
    }

    /**
     * Double-checked creation on a volatile field: the manager is built at most once, even across
     * threads.
     */
    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * Prefers the factory from BindingAdapters and falls back to the default only when that is
     * null.
     */
    @Override
    public h.o.d0.b n() {
        h.o.d0.b factory = BindingAdapters.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.n();
    }
}
