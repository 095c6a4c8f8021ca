/*
 * Declares the fragment-level component type: one object that injects each of seven fragments
 * (add, edit, details, list, settings, upload and download) and supplies fragment view model
 * factories to Hilt.
 */
package app.di;

import app.events.ui.AddEventInjector;
import app.events.ui.DownloadFromFileInjector;
import app.events.ui.EditEventInjector;
import app.events.ui.EventDetailsInjector;
import app.events.ui.EventListInjector;
import app.events.ui.SettingsInjector;
import app.events.ui.UploadToFileInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
    AddEventInjector,
    DownloadFromFileInjector,
    EditEventInjector,
    EventDetailsInjector,
    EventListInjector,
    SettingsInjector,
    UploadToFileInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    FragmentComponent {}
