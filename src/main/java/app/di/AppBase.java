/*
 * Base application class that lazily builds one SingletonComponent, through
 * ApplicationComponentManager, around the application's own context. It injects the application
 * from that component in onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.pelvirix.datecalc.App;

public abstract class AppBase extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager appComponentHolder =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        // Builds the application component around this application's context.
                        @Override
                        public Object get() {
                            return new SingletonComponent(new ApplicationContextModule(AppBase.this), null);
                        }
                    }
            );

    @Override
    public final Object generatedComponent() {
        return appComponentHolder.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate. The cast throws ClassCastException unless the running
     * application is an App.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApp((App) this);
        super.onCreate();
    }
}
