/*
 * Entry point the application component implements to inject an App.
 */
package app.di;

import com.pelvirix.datecalc.App;

public interface ApplicationInjector {
  void injectApp(App app);
}
