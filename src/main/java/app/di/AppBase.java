package app.di;

import android.app.Application;

import com.pelvirix.datecalc.App;

public abstract class AppBase extends Application implements j.a.b.b<Object> {
    public final j.a.a.b.c.c appComponentHolder =
            new j.a.a.b.c.c(
                    new j.a.a.b.c.d() {}
            );

    @Override
    public final Object e() {
        return appComponentHolder.e();
    }

    /**
     * Injects App before super.onCreate so its members are set before the platform's onCreate work
     * runs.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) e()).injectApp((App) this);
        super.onCreate();
    }
}
