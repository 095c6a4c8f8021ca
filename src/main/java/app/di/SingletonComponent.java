/*
 * Holds the application-wide Hilt object graph and, through nested classes, the activity-retained,
 * activity and fragment components built beneath it. Application-scoped objects (database, DAOs,
 * event and backup repositories, date format preferences) are created on first request and then
 * cached in volatile fields guarded by double-checked locking. AppSettings is cached the same way,
 * but per activity component. Requests flow downward: retainedComponentBuilder gives an
 * ActivityRetainedC, whose activityComponentBuilder gives an ActivityC for one activity, whose
 * fragmentComponentBuilder gives a FragmentCImpl for one fragment. Activity and fragment view
 * model factories share one map, keyed by class name, of provider objects that build view model
 * factories on demand from the repository providers.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.pelvirix.datecalc.App;
import com.pelvirix.datecalc.MainActivity;
import com.pelvirix.datecalc.data.AppDatabase;
import com.pelvirix.datecalc.data.AppDatabase_Impl;
import com.pelvirix.datecalc.fragments.AddEventFragment;
import com.pelvirix.datecalc.fragments.DownloadFromFileFragment;
import com.pelvirix.datecalc.fragments.EditEventFragment;
import com.pelvirix.datecalc.fragments.EventDetailsFragment;
import com.pelvirix.datecalc.fragments.EventListFragment;
import com.pelvirix.datecalc.fragments.SettingsFragment;
import com.pelvirix.datecalc.fragments.UploadToFileFragment;
import com.pelvirix.datecalc.widgets.EventWidget;
import com.pelvirix.datecalc.widgets.EventWidgetConfigureActivity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.MemoizedSentinel;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.AppSettings;
import app.data.BackupRepository;
import app.data.DateFormatPreferences;
import app.data.DisplaySettingsDaoImpl;
import app.data.EventDao;
import app.data.EventsDao;
import app.data.EventDaoImpl;
import app.data.EventsDaoImpl;
import app.data.EventDisplaySettingsDao;
import app.data.EventRepository;

import app.events.AddEventViewModelFactory;
import app.events.DownloadFromFileViewModelFactory;
import app.events.EditEventViewModelFactory;
import app.events.EventDetailsViewModelFactory;
import app.events.EventListViewModelFactory;
import app.events.SettingsViewModelFactory;
import app.events.UploadToFileViewModelFactory;

import app.hilt.ConfigureViewModelFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class SingletonComponent extends AppComponentBase {
  /**
   * Created lazily by getEventRepositoryProvider and then shared by every view model factory. It
   * is not locked, so a race may build two SwitchingProviders, but both return the same memoized
   * repository.
   */
  public volatile Provider<EventRepository> eventRepositoryProvider;

  /**
   * Created lazily by ViewModelFactoryProvider ids 2 and 7 and shared from then on. It wraps
   * SwitchingProvider id 1.
   */
  public volatile Provider<BackupRepository> backupRepositoryProvider;

  /**
   * Each MemoizedSentinel field holds its sentinel until the first request replaces it with the
   * built object. The sentinel also serves as the lock object during that first build.
   */
  public volatile Object database = new MemoizedSentinel();

  public volatile Object eventRepository = new MemoizedSentinel();

  public volatile Object backupRepository = new MemoizedSentinel();

  public volatile Object dateFormatPreferences = new MemoizedSentinel();

  /**
   * Supplies the application Context used for the database, the backup repository, the date format
   * preferences and the Application given to view model factories.
   */
  public final ApplicationContextModule appContextModule;

  /**
   * The marker argument is ignored, and callers pass null.
   */
  public SingletonComponent(ApplicationContextModule appContextModule, SingletonComponentMarker marker) {
    this.appContextModule = appContextModule;
  }

  /**
   * Returns the single DateFormatPreferences instance, memoized in dateFormatPreferences.
   */
  public static DateFormatPreferences getDateFormatPreferences(SingletonComponent component) {
    Object local = component.dateFormatPreferences;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel itself and re-reads the field, so two threads arriving together
      // build only one instance. The thread that waited sees the stored object and skips creation.
      synchronized (local) {
        local = component.dateFormatPreferences;
        if (local instanceof MemoizedSentinel) {
          local = new DateFormatPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
          // Throws if building the preferences recursively stored a different instance in the
          // field in the meantime.
          DoubleCheck.reentrantCheck(component.dateFormatPreferences, local);
          component.dateFormatPreferences = local;
        }
      }
    }
    return (DateFormatPreferences) local;
  }

  /**
   * Returns a provider rather than the repository, so view model factories can fetch the
   * repository later. Its get() goes through provideEventRepository, so every caller sees one
   * instance.
   */
  public static Provider getEventRepositoryProvider(SingletonComponent component) {
    if (component.eventRepositoryProvider == null) {
      component.eventRepositoryProvider = component.new SwitchingProvider<>(0);
    }
    return component.eventRepositoryProvider;
  }

  /**
   * Widgets receive the application-wide repository directly. The first call builds it and opens
   * the database.
   */
  @Override
  public void injectEventWidget(EventWidget eventWidget) {
    eventWidget.repository = provideEventRepository();
  }

  /**
   * Nothing is set on the application here, although AppBase still calls this in onCreate.
   */
  @Override
  public void injectApp(App app) {
  }

  /**
   * Each call returns a new builder. ActivityRetainedC holds no fields, so separate instances
   * behave alike.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(null);
  }

  public final EventRepository provideEventRepository() {
    Object local = eventRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventRepository;
        if (local instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right, so provideEventsDao opens the database and the
          // other two DAO calls reuse it.
          local = new EventRepository(provideEventsDao(), provideEventDao(), provideSettingsDao());
          DoubleCheck.reentrantCheck(eventRepository, local);
          eventRepository = local;
        }
      }
    }
    return (EventRepository) local;
  }

  /**
   * DAOs are cached on the database object itself, not in this component. Locking on impl keeps
   * two threads from creating two DAOs, and the unlocked first read lets later calls skip the
   * lock.
   */
  public final EventsDao provideEventsDao() {
    // The cast requires getDatabase to return an AppDatabase_Impl. Any other AppDatabase subclass
    // throws ClassCastException.
    AppDatabase_Impl impl = (AppDatabase_Impl) getDatabase();
    EventsDao dao;
    if (impl.eventsDao != null) {
      dao = impl.eventsDao;
    } else {
      synchronized (impl) {
        if (impl.eventsDao == null) {
          impl.eventsDao = new EventsDaoImpl(impl);
        }
        dao = impl.eventsDao;
      }
    }
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * Same caching and locking as provideEventsDao, using impl.eventDao.
   */
  public final EventDao provideEventDao() {
    AppDatabase_Impl impl = (AppDatabase_Impl) getDatabase();
    EventDao dao;
    if (impl.eventDao != null) {
      dao = impl.eventDao;
    } else {
      synchronized (impl) {
        if (impl.eventDao == null) {
          impl.eventDao = new EventDaoImpl(impl);
        }
        dao = impl.eventDao;
      }
    }
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * Same caching and locking as provideEventsDao, using impl.displaySettingsDao.
   */
  public final EventDisplaySettingsDao provideSettingsDao() {
    AppDatabase_Impl impl = (AppDatabase_Impl) getDatabase();
    EventDisplaySettingsDao dao;
    if (impl.displaySettingsDao != null) {
      dao = impl.displaySettingsDao;
    } else {
      synchronized (impl) {
        if (impl.displaySettingsDao == null) {
          impl.displaySettingsDao = new DisplaySettingsDaoImpl(impl);
        }
        dao = impl.displaySettingsDao;
      }
    }
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * Opens the database once, through AppDatabase.Companion.getDatabase with the application
   * context, and keeps it for the component's lifetime. All three DAO methods start here.
   */
  public final AppDatabase getDatabase() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = database;
        if (local instanceof MemoizedSentinel) {
          local = AppDatabase.Companion.getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule));
          DoubleCheck.reentrantCheck(database, local);
          database = local;
        }
      }
    }
    return (AppDatabase) local;
  }

  // Provides the singleton-scoped bindings selected by id
  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Id 0 gives the event repository and id 1 the backup repository. Any other id throws
     * AssertionError, so ids passed to the constructor must stay in step with the switch.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) provideEventRepository();

        case 1:
        {
        // The backup repository is memoized here rather than in a provide method, with the same
        // sentinel locking as the other singletons, so every provider with id 1 returns one
        // instance.
        Object local = backupRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = backupRepository;
            if (local instanceof MemoizedSentinel) {
              local = new BackupRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule));
              DoubleCheck.reentrantCheck(backupRepository, local);
              backupRepository = local;
            }
          }
        }
        return (T) local;
        }

        default:
        throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds the activity-retained component. It takes no inputs, so build can be called at once.
   */
  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder(SingletonComponentMarker marker) {
    }

    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedC(null);
    }
  }

  /**
   * Holds no state of its own and hands out a new activity component builder on each call.
   */
  public final class ActivityRetainedC extends ActivityRetainedComponentBase {
    public ActivityRetainedC(SingletonComponentMarker marker) {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(null);
    }

    /**
     * The activity field stays null until activity() is called, and build requires it.
     */
    public final class ActivityCBuilder implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityCBuilder(SingletonComponentMarker marker) {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects null at once with NullPointerException rather than at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityC build() {
        // Throws IllegalStateException if activity was never set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityC(activity, null);
      }
    }

    /**
     * Component for one activity: it caches that activity's AppSettings and eight view model
     * factory providers, and builds fragment components that share both.
     */
    public final class ActivityC extends ActivityComponentBase {
      /**
       * Each provider field is filled on first use by getViewModelFactories and reused afterwards.
       * None is locked, so a race may create duplicate providers; these behave alike, since each
       * get() builds a new factory anyway.
       */
      public volatile Provider<AddEventViewModelFactory> addEventViewModelFactory;

      public volatile Provider<ConfigureViewModelFactory> configureViewModelFactory;

      public volatile Provider<DownloadFromFileViewModelFactory> downloadFromFileViewModelFactory;

      public volatile Provider<EditEventViewModelFactory> editEventViewModelFactory;

      public volatile Provider<EventDetailsViewModelFactory> eventDetailsViewModelFactory;

      public volatile Provider<EventListViewModelFactory> eventListViewModelFactory;

      public volatile Provider<SettingsViewModelFactory> settingsViewModelFactory;

      public volatile Provider<UploadToFileViewModelFactory> uploadToFileViewModelFactory;

      /**
       * Unlike DateFormatPreferences, AppSettings is cached per activity component and built from
       * the activity. Two activities therefore get separate instances, while an activity and its
       * fragments share one.
       */
      public volatile Object appSettings = new MemoizedSentinel();

      public final Activity activity;

      public ActivityC(Activity activity, SingletonComponentMarker marker) {
        this.activity = activity;
      }

      /**
       * Builds one HiltViewModelFactory for this activity. View model classes listed in
       * getViewModelFactories are made by their assisted factories, and others fall back to a
       * SavedStateViewModelFactory. The intent's extras serve as default saved-state arguments.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        Activity activity = this.activity;
        // The ApplicationContextModule context is turned into the Application. The cast throws
        // ClassCastException if getApplicationContext returns anything else.
        Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponent.this.appContextModule).getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        Map map = getViewModelFactories();
        // Throws ClassCastException if the activity is not a ComponentActivity.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // An activity without an intent gets null extras, which both factories take as "no
        // defaults".
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, extras);
        HiltViewModelFactory factory = new HiltViewModelFactory(componentActivity, extras, savedStateFactory, map);
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        // Hilt reads a set, and this one holds exactly one factory.
        return Collections.singleton(factory);
      }

      @Override
      public void injectEventWidgetConfigureActivity(EventWidgetConfigureActivity activity) {
        getAppSettings();
      }

      /**
       * MainActivity gets the same AppSettings instance that its fragments receive through
       * FragmentCImpl.
       */
      @Override
      public void injectMainActivity(MainActivity activity) {
        activity.localPreferences = getAppSettings();
      }

      // Maps view model class names to the providers of their factories
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelFactories() {
        // Builds a new map on every call, but the providers come from the fields above, so
        // repeated calls share provider objects. Keys must equal each view model's fully qualified
        // class name, or HiltViewModelFactory will not find that class and falls back to the
        // saved-state factory. Example: the key ending in viewmodels.EditEventViewModel maps to
        // ViewModelFactoryProvider id 3, which builds an EditEventViewModelFactory. The capacity
        // of 8 matches the eight entries.
        MapBuilder builder = MapBuilder.newMapBuilder(8);
        Provider addEventProvider = addEventViewModelFactory;
        if (addEventProvider == null) {
          addEventProvider = new ViewModelFactoryProvider<>(0);
          addEventViewModelFactory = addEventProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.AddEventViewModel", addEventProvider);
        Provider configureProvider = configureViewModelFactory;
        if (configureProvider == null) {
          configureProvider = new ViewModelFactoryProvider<>(1);
          configureViewModelFactory = configureProvider;
        }
        builder.put("com.pelvirix.datecalc.widgets.ConfigureViewModel", configureProvider);
        Provider downloadFromFileProvider = downloadFromFileViewModelFactory;
        if (downloadFromFileProvider == null) {
          downloadFromFileProvider = new ViewModelFactoryProvider<>(2);
          downloadFromFileViewModelFactory = downloadFromFileProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel", downloadFromFileProvider);
        Provider editEventProvider = editEventViewModelFactory;
        if (editEventProvider == null) {
          editEventProvider = new ViewModelFactoryProvider<>(3);
          editEventViewModelFactory = editEventProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.EditEventViewModel", editEventProvider);
        Provider eventDetailsProvider = eventDetailsViewModelFactory;
        if (eventDetailsProvider == null) {
          eventDetailsProvider = new ViewModelFactoryProvider<>(4);
          eventDetailsViewModelFactory = eventDetailsProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.EventDetailsViewModel", eventDetailsProvider);
        Provider eventListProvider = eventListViewModelFactory;
        if (eventListProvider == null) {
          eventListProvider = new ViewModelFactoryProvider<>(5);
          eventListViewModelFactory = eventListProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.EventListViewModel", eventListProvider);
        Provider settingsProvider = settingsViewModelFactory;
        if (settingsProvider == null) {
          settingsProvider = new ViewModelFactoryProvider<>(6);
          settingsViewModelFactory = settingsProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.SettingsViewModel", settingsProvider);
        Provider uploadToFileProvider = uploadToFileViewModelFactory;
        if (uploadToFileProvider == null) {
          uploadToFileProvider = new ViewModelFactoryProvider<>(7);
          uploadToFileViewModelFactory = uploadToFileProvider;
        }
        builder.put("com.pelvirix.datecalc.viewmodels.UploadToFileViewModel", uploadToFileProvider);
        return builder.build();
      }

      /**
       * Each call returns a new builder tied to this activity component.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(null);
      }

      /**
       * Same sentinel locking as the singleton fields, but scoped to this activity. AppSettings
       * receives the Activity, not the application context.
       */
      public final AppSettings getAppSettings() {
        Object local = appSettings;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = appSettings;
            if (local instanceof MemoizedSentinel) {
              local = new AppSettings(activity);
              DoubleCheck.reentrantCheck(appSettings, local);
              appSettings = local;
            }
          }
        }
        return (AppSettings) local;
      }

      // Creates the view model factory selected by id
      public final class ViewModelFactoryProvider<T> implements Provider<T> {
        /**
         * Ids 0 to 7 follow the order of entries in getViewModelFactories. Any other id throws
         * AssertionError.
         */
        public final int id;

        public ViewModelFactoryProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Nothing here is memoized: every get() builds a new view model factory, and each
          // factory holds a provider rather than the repository itself.
          switch (id) {
            case 0:
            return (T) new AddEventViewModelFactory(getEventRepositoryProvider(SingletonComponent.this));

            case 1:
            return (T) new ConfigureViewModelFactory(getEventRepositoryProvider(SingletonComponent.this));

            case 2:
            {
            // The download and upload factories also take the backup repository provider. It is
            // created lazily on SingletonComponent and shared between the two cases.
            Provider repositoryProvider = getEventRepositoryProvider(SingletonComponent.this);
            SingletonComponent component = SingletonComponent.this;
            Provider backupProvider = component.backupRepositoryProvider;
            if (backupProvider == null) {
              backupProvider = component.new SwitchingProvider<>(1);
              component.backupRepositoryProvider = backupProvider;
            }
            return (T) new DownloadFromFileViewModelFactory(repositoryProvider, backupProvider);
            }

            case 3:
            return (T) new EditEventViewModelFactory(getEventRepositoryProvider(SingletonComponent.this));

            case 4:
            return (T) new EventDetailsViewModelFactory(getEventRepositoryProvider(SingletonComponent.this));

            case 5:
            return (T) new EventListViewModelFactory(getEventRepositoryProvider(SingletonComponent.this));

            case 6:
            return (T) new SettingsViewModelFactory(getEventRepositoryProvider(SingletonComponent.this));

            case 7:
            {
            Provider repositoryProvider = getEventRepositoryProvider(SingletonComponent.this);
            SingletonComponent component = SingletonComponent.this;
            Provider backupProvider = component.backupRepositoryProvider;
            if (backupProvider == null) {
              backupProvider = component.new SwitchingProvider<>(1);
              component.backupRepositoryProvider = backupProvider;
            }
            return (T) new UploadToFileViewModelFactory(repositoryProvider, backupProvider);
            }

            default:
            throw new AssertionError(id);
          }
        }
      }

      /**
       * Component for one fragment. Its injections read AppSettings from the enclosing ActivityC
       * and DateFormatPreferences from the application component.
       */
      public final class FragmentCImpl extends FragmentComponentBase {
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragment, SingletonComponentMarker marker) {
          this.fragment = fragment;
        }

        /**
         * Same construction as the activity version, with two differences. The fragment's
         * arguments are the default saved-state values, and the view model map comes from the
         * enclosing activity, so both levels share its provider objects.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          Fragment fragment = this.fragment;
          Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponent.this.appContextModule).getApplicationContext();
          Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
          Map map = ActivityC.this.getViewModelFactories();
          // getArguments returns null for a fragment created without arguments.
          Bundle arguments = fragment.getArguments();
          SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, fragment, arguments);
          HiltViewModelFactory factory = new HiltViewModelFactory(fragment, arguments, savedStateFactory, map);
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          return Collections.singleton(factory);
        }

        @Override
        public void injectAddEventFragment(AddEventFragment fragment) {
          fragment.localPreferences = ActivityC.this.getAppSettings();
        }

        @Override
        public void injectEventListFragment(EventListFragment fragment) {
          fragment.localPreferences = ActivityC.this.getAppSettings();
          // appPreferences here and in SettingsFragment receive the same
          // DateFormatPreferences instance.
          fragment.appPreferences = getDateFormatPreferences(SingletonComponent.this);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
          fragment.appPreferences = getDateFormatPreferences(SingletonComponent.this);
        }

        @Override
        public void injectEditEventFragment(EditEventFragment fragment) {
          fragment.localPreferences = ActivityC.this.getAppSettings();
        }

        /**
         * These three fragments get nothing injected.
         */
        @Override
        public void injectEventDetailsFragment(EventDetailsFragment fragment) {
        }

        @Override
        public void injectUploadToFileFragment(UploadToFileFragment fragment) {
        }

        @Override
        public void injectDownloadFromFileFragment(DownloadFromFileFragment fragment) {
        }
      }

      /**
       * fragment() rejects null, and build throws IllegalStateException if fragment() was never
       * called.
       */
      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder(SingletonComponentMarker marker) {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentCImpl build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment, null);
        }
      }
    }
  }
}
