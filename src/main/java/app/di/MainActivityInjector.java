/*
 * Entry point the activity component implements to inject a MainActivity.
 */
package app.di;

import com.pelvirix.datecalc.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
