/*
 * Application class that adds nothing to AppBase and inherits all of its behavior.
 */
package com.pelvirix.datecalc;

import app.di.AppBase;

public final class App extends AppBase {
}
