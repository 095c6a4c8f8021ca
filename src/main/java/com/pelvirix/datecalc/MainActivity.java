/*
 * Single activity that, on each creation, counts launches in shared preferences, applies the saved
 * theme as the local night mode, inflates the layout and wires the toolbar to the navigation host.
 * The NavController, AppBarConfiguration and donation dialog are lazy values built in the
 * constructor. They are first read in onCreate after setContentView, because the controller can
 * only be found once the layout holding the host fragment exists. A user flagged as having events
 * sees the donation dialog once, from the fifth launch on.
 */
package com.pelvirix.datecalc;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.di.MainActivityBase;
import app.data.AppSettings;
import app.databinding.ActivityMainBinding;
import app.events.model.Theme;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public final class MainActivity extends MainActivityBase {
    
    /**
     * Must be non-null by the time onCreate runs past super.onCreate, since it is read there
     * without a null check; this class never assigns it.
     */
    public AppSettings localPreferences;
    public final Lazy<NavController> navController;
    public final Lazy<AppBarConfiguration> appBarConfiguration;
    public final Lazy<AlertDialog> donationDialog;
    /**
     * Resolves the lazy controller on first call, which fails if that happens before
     * setContentView has put the nav host fragment in the view tree.
     */
    public final NavController getNavController() {
        return this.navController.getValue();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final int nightMode;
        super.onCreate(savedInstanceState);


        AppSettings localPreferences = this.localPreferences;
        Theme theme;
        // Counted before any check below, so the first launch stores 1 and the fifth stores 5, the
        // first value that passes the >= 5 test.
        final int entriesCount = localPreferences.prefs.getInt("entries_count", 0) + 1;
        final SharedPreferences.Editor editor = localPreferences.prefs.edit();
        editor.putInt("entries_count", entriesCount);
        editor.apply();
        AppCompatDelegate delegate = getDelegate();
        // Because use_system_theme defaults to true, a fresh install follows the system theme, and
        // dark_theme only matters once that flag is false.
        final boolean darkTheme = localPreferences.prefs.getBoolean("dark_theme", false);
        if (localPreferences.prefs.getBoolean("use_system_theme", true)) {
            theme = Theme.SYSTEM_THEME;
        } else if (darkTheme) {
            theme = Theme.DARK_THEME;
        } else {
            theme = Theme.DEFAULT_THEME;
        }
        // Map the selected theme to a night mode
        switch (theme.ordinal()) {
            // Relies on the declaration order of Theme; reordering the enum changes which mode
            // each theme gets.
            case 0: {
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            }
            case 1: {
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            }
            case 2: {
                nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Applied before the content view is set, so the first inflation already uses the chosen
        // mode.
        delegate.setLocalNightMode(nightMode);
        final ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Assumes the activity_main binding extends ActivityMainBinding; any other binding type throws
        // ClassCastException here.
        this.setSupportActionBar(binding.toolbar);
        // Both lazies are first read here, after setContentView has put the nav host in place.
        final NavController navController = this.getNavController();
        final AppBarConfiguration appBarConfiguration = this.appBarConfiguration.getValue();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Offer the donation dialog once, after a few launches by a user who has events
        if (localPreferences.prefs.getBoolean("user_has_events", false)
                && !localPreferences.prefs.getBoolean("donation_dialog_presented", false)
                && localPreferences.prefs.getInt("entries_count", 0) >= 5) {
            // The count tested above is the one written at the start of this method, because
            // apply() updates the in-memory preferences at once; the flag written next keeps the
            // dialog from showing on any later launch.
            this.donationDialog.getValue().show();
            final SharedPreferences.Editor dialogEditor = localPreferences.prefs.edit();
            dialogEditor.putBoolean("donation_dialog_presented", true);
            dialogEditor.apply();
        }
    }
    
    public MainActivity() {
        this.navController = LazyKt.lazy(() -> Navigation.findNavController(this, R.id.nav_host_fragment));
        this.appBarConfiguration = LazyKt.lazy(() -> {
            NavDestination destination;
            // Descend through nested graphs to the start destination
            for (destination = MainActivity.findNavController(this).getGraph(); destination instanceof NavGraph; destination = ((NavGraph)destination).findNode(((NavGraph)destination).getStartDestination())) {}
            final HashSet<Integer> set = new HashSet<>();
            set.add(destination.getId());
            return new AppBarConfiguration.Builder(set).build();
        });
        // Built once and reused on later reads; the positive button opens the store page and the
        // negative one only dismisses.
        this.donationDialog = LazyKt.lazy(() -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.donate_dialog_title).setPositiveButton(R.string.donate_dialog_positive_button, (dialog, which) -> openPlayStore(this)).setNegativeButton(R.string.donate_dialog_negative_button, (dialog, which) -> dialog.dismiss()).setMessage(R.string.donate_dialog_message);
            return builder.create();
        });
    }
    
    @Override
    public boolean onSupportNavigateUp() {
        // When the controller cannot go up, as at the top-level destination, the default Up
        // handling runs instead.
        return NavigationUI.navigateUp(this.getNavController(), this.appBarConfiguration.getValue())
                || super.onSupportNavigateUp();
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Only menu items whose id matches a navigation destination are handled; any others return
        // false without reaching the superclass.
        return NavigationUI.onNavDestinationSelected(menuItem, this.getNavController());
    }
    
    public static final NavController findNavController(final MainActivity activity) {
        return activity.getNavController();
    }
    
    /**
     * Tries three outcomes in order: the market URI for a store app, then the https store URL for
     * a browser, then a short toast when neither can be opened.
     */
    public static final void openPlayStore(final MainActivity activity) {
        final Context applicationContext = activity.getApplicationContext();
        final String packageName = applicationContext.getPackageName();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        boolean marketFailed = true;
        try {
            activity.startActivity(intent);
            marketFailed = false;
        }
        catch (ActivityNotFoundException e) {
            // no store app installed, the web page is tried below
        }
        if (marketFailed) {
            // Reuses the intent and replaces only its data, so the ACTION_VIEW action is kept.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            boolean browserFailed = true;
            try {
                activity.startActivity(intent);
                browserFailed = false;
            }
            catch (ActivityNotFoundException e) {
                // nothing can open the store page, reported below
            }
            if (browserFailed) {
                Toast.makeText(activity, R.string.error_opening_google_play, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
