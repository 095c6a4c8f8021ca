package app.hilt;

import com.pelvirix.datecalc.widgets.EventWidgetConfigureActivity;

/**
 * Implemented by the activity component; BaseActivity calls it before super.onCreate runs.
 */
public interface EventWidgetConfigureActivityInjector {
    void injectEventWidgetConfigureActivity(EventWidgetConfigureActivity activity);
}
