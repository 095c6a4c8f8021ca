package app.hilt;

import com.pelvirix.datecalc.widgets.EventWidget;

/**
 * Implemented by the application component; BaseWidget calls it to inject the widget's repository.
 */
public interface EventWidgetInjector {
    void injectEventWidget(EventWidget eventWidget);
}
