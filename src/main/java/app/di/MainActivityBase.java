package app.di;

import android.os.Bundle;

import com.pelvirix.datecalc.MainActivity;

import h.o.d0;

public abstract class MainActivityBase extends h.b.k.j_2
        implements j.a.b.b<Object> {
    /**
     * Volatile so that a component built under componentLock is fully visible to threads that skip
     * the lock.
     */
    public volatile j.a.a.b.c.a componentInstance;
    public final Object componentLock = new Object();

    @Override
    public final Object e() {
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = new j.a.a.b.c.a(this);
                }
            }
        }
        return componentInstance.e();
    }

    // Prefers the Hilt view model factory, falling back to the default one
    @Override
    public d0.b m() {
        d0.b factory = g.a.a.a.a.e0(g.a.a.a.a.T(this, j.a.a.b.b.a.class).a());
        if (factory != null) {
            return factory;
        }
        return super.m();
    }

    /**
     * Injection runs before super.onCreate so fields are ready for anything super.onCreate
     * triggers, such as restored fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) e()).injectMainActivity((MainActivity) this);
        super.onCreate(savedInstanceState);
    }
}
