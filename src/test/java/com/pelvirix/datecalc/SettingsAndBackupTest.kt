/*
 * Runs the settings screen, the donation dialog, the reminder and backup export and import,
 * starting from MainActivity. Most tests open settings with openSettings and click preferences by
 * key. Results are checked in the activity's night mode, in view visibility, in intents recorded
 * by Robolectric's application shadow, in toasts and in the repository. importFrom walks the whole
 * import path in order: permission, settings, the import preference, the content chooser, the
 * returned uri, the mode option and the download button. It returns the download fragment so tests
 * can read its view model. stored() sorts titles, so the checks don't depend on list order.
 */
package com.pelvirix.datecalc

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.ListPreference
import androidx.preference.TwoStatePreference
import app.data.EventRepository
import app.events.model.EventBase
import com.pelvirix.datecalc.fragments.DownloadFromFileFragment
import com.pelvirix.datecalc.fragments.SettingsFragment
import com.pelvirix.datecalc.fragments.UploadToFileFragment
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel.ImportMode
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel.ImportState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/** Settings, donation, and backup export and import, from the app's own start. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndBackupTest {
    /**
     * Used for recorded started activities, permissions, shared preferences and filesDir.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var repository: EventRepository
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        repository = appRepository()
    }

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * Every event falls on 17 May 2030 at local midnight, with added equal to id, widget id 0 and
     * no display settings. dateStyleIsShownInTheList looks for that date as "17.05.2030".
     */
    private fun save(id: Long, title: String) = runBlocking {
        repository.addEvent(EventBase(id, title, "", Date.from(LocalDate.of(2030, 5, 17)
            .atStartOfDay(ZoneId.systemDefault()).toInstant()), id, 0), null)
    }

    private fun stored(): List<String> = repository.stored().map { it.base.title }.sorted()

    private val fragment: Fragment get() = activity.shownFragment

    /**
     * Opens settings through the menu item whose id is settings_dest.
     */
    private fun openSettings(): SettingsFragment {
        shadowOf(activity).clickMenuItem(R.id.settings_dest)
        idle()
        return fragment as SettingsFragment
    }

    @Test
    fun themeSettingsRecreateTheActivityInTheirMode() {
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, activity.delegate.localNightMode)
        // The theme starts by following the system. Switching use_system_theme off gives
        // MODE_NIGHT_NO, and switching dark_theme on after that gives MODE_NIGHT_YES; each click
        // is followed by idle so the recreated activity is in place.
        openSettings().findPreference<TwoStatePreference>("use_system_theme")!!.performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, activity.delegate.localNightMode)
        (fragment as SettingsFragment).findPreference<TwoStatePreference>("dark_theme")!!.performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.delegate.localNightMode)
    }

    @Test
    fun roundButtonSettingChoosesTheSaveControl() {
        launch()
        val fab = activity.findViewById<View>(R.id.fab_add)!!
        assertEquals(View.VISIBLE, fab.visibility)
        // One click flips the preference. After going back, the list's add button is GONE, so the
        // add screen is reached through the action_add_event menu item, where fab_save is GONE as
        // well.
        openSettings().findPreference<TwoStatePreference>("use_round_button")!!.performClick()
        activity.onSupportNavigateUp()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fab_add)!!.visibility)
        shadowOf(activity).clickMenuItem(R.id.action_add_event)
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fab_save)!!.visibility)
    }

    @Test
    fun dateStyleIsShownInTheList() {
        save(1, "Exam")
        launch()
        val style = openSettings().findPreference<ListPreference>("date_format_style")!!
        // callChangeListener runs the listener as a user's choice would and must accept "5". It
        // doesn't store the value, so value is set next. The summary is Date(0) written in the
        // dd.MM.yyyy pattern.
        assertTrue(style.callChangeListener("5"))
        style.value = "5"
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(0)), style.summary)
        activity.onSupportNavigateUp()
        idle()
        // Back on the list, the saved date is drawn in the chosen style.
        assertTrue(texts(activity.window.decorView).contains("17.05.2030"))
    }

    @Test
    fun donateDialogOpensAndNoPurchaseIsMade() {
        launch()
        val settings = openSettings()
        settings.findPreference<androidx.preference.Preference>("donate")!!.performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val dialogView = shadowOf(dialog).view
        // The amount field starts empty. Choosing the first donation with no purchase behind it
        // neither marks donate as purchased nor starts any activity.
        assertEquals("", dialogView.findViewById<TextView>(R.id.amount_donate)!!.text.toString())
        dialogView.findViewById<View>(R.id.donate_1_choose)!!.performClick()
        idle()
        assertFalse(settings.billingProcessor.isPurchased("donate"))
        assertNull(shadowOf(app).nextStartedActivity)

        // A purchase response built by the test itself, passed straight to onActivityResult; it
        // must neither mark donate as purchased nor show a toast.
        val forged = Intent().putExtra("RESPONSE_CODE", 0)
            .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"donate\",\"purchaseToken\":\"t\"}")
            .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl")
        settings.onActivityResult(32459, Activity.RESULT_OK, forged)
        idle()
        assertFalse(settings.billingProcessor.isPurchased("donate"))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareRateAndFeedbackStartTheirIntents() {
        launch()
        val settings = openSettings()
        // Each click starts one activity; nextStartedActivity hands them back in start order, so
        // index 0, 1 and 2 match the three keys.
        val started = listOf("share_app", "rate_app", "send_feedback").map {
            settings.findPreference<androidx.preference.Preference>(it)!!.performClick()
            shadowOf(app).nextStartedActivity
        }
        // Share wraps ACTION_SEND in a chooser, rate opens the app's market page, and feedback
        // uses a mailto uri.
        assertEquals(Intent.ACTION_CHOOSER, started[0].action)
        assertEquals(Intent.ACTION_SEND, (started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        assertEquals("market://details?id=com.pelvirix.datecalc", started[1].dataString)
        assertEquals("mailto", started[2].data!!.scheme)
    }

    @Test
    fun donationReminderShowsOnceOnTheFifthStart() {
        save(1, "Exam")
        // entries_count starts at 3 in the app's default preferences file. The next launch shows
        // no dialog and the one after shows the reminder. Its positive button opens the market
        // page, and after reset a further launch shows nothing, so the reminder appears only once.
        app.getSharedPreferences("com.pelvirix.datecalc_preferences", 0).edit().putInt("entries_count", 3).commit()
        launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.pelvirix.datecalc", shadowOf(app).nextStartedActivity.dataString)
        ShadowAlertDialog.reset()
        launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun importFrom(uri: Uri, mode: ImportMode): DownloadFromFileFragment {
        // With read permission granted, the download button goes straight to the content chooser.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Navigates by id instead of through the menu, so the call works from the download screen
        // a previous importFrom left open.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settings_dest)
        idle()
        (fragment as SettingsFragment).findPreference<androidx.preference.Preference>("import_backup")!!.performClick()
        idle()
        val download = fragment as DownloadFromFileFragment
        download.binding.downloadButton.performClick()
        // The recorded request is a chooser wrapping ACTION_GET_CONTENT. Its result is then
        // delivered by hand through onActivityResult with the test's uri.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        download.onActivityResult(0, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // The option clicked is the one for the given mode; fabDownload then starts the import.
        when (mode) {
            ImportMode.REPLACE -> download.binding.replaceOption
            ImportMode.IGNORE -> download.binding.ignoreOption
            ImportMode.SCRATCH -> download.binding.scratchOption
        }.performClick()
        download.binding.fabDownload.performClick()
        idle()
        return download
    }

    @Test
    fun exportThenImportFromScratchRestoresTheEvents() {
        save(1, "Exam")
        save(2, "Trip")
        // Write permission is granted before launch. Exporting then writes backup.txt into
        // filesDir, and fab_save shares it through a chooser whose inner intent carries the
        // content uri for that file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        launch()
        openSettings().findPreference<androidx.preference.Preference>("export_backup")!!.performClick()
        idle()
        val upload = fragment as UploadToFileFragment
        upload.binding.buttonUpload.performClick()
        idle()
        assertEquals(activity.getString(R.string.status_success), upload.binding.resultStatus.text.toString())
        upload.binding.fabSave.performClick()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.example.datecalc/backup/backup.txt", share.dataString)

        // State is changed after the export by adding New and deleting Exam, where only the id
        // matches the saved Exam. A SCRATCH import then leaves exactly the exported Exam and Trip.
        save(3, "New")
        runBlocking { repository.deleteEvent(EventBase(1, "Exam", "", Date(), 1, 0)) }
        val download = importFrom(FileProvider.getUriForFile(app, "com.example.datecalc", File(app.filesDir, "backup.txt")), ImportMode.SCRATCH)
        assertEquals(ImportState.SUCCESS, download.getViewModel().importState.value)
        assertEquals(listOf("Exam", "Trip"), stored())
    }

    @Test
    fun exportWithNoEventsOnlyWarns() {
        launch()
        openSettings().findPreference<androidx.preference.Preference>("export_backup")!!.performClick()
        idle()
        assertTrue(fragment is SettingsFragment)
        assertEquals(activity.getString(R.string.upload_to_file_error_empty_list), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachImportModeTreatsAConflictingEventAsItsLabelSays() {
        // The backup holds one event whose id 1 clashes with Kept.
        val backup = File(app.filesDir, "old.txt").apply {
            writeText("[{\"id\":1,\"title\":\"Imported\",\"description\":\"\",\"date\":0,\"addition_date\":1,\"widget_id\":0}]")
        }
        save(1, "Kept")
        save(2, "Other")
        launch()
        // IGNORE keeps Kept, REPLACE overwrites it with Imported while Other stays, and SCRATCH
        // drops everything not in the file.
        importFrom(Uri.fromFile(backup), ImportMode.IGNORE)
        assertEquals(listOf("Kept", "Other"), stored())
        importFrom(Uri.fromFile(backup), ImportMode.REPLACE)
        assertEquals(listOf("Imported", "Other"), stored())
        importFrom(Uri.fromFile(backup), ImportMode.SCRATCH)
        assertEquals(listOf("Imported"), stored())
    }

    @Test
    fun readingABackupLeavesNoFileOpen() {
        val backup = Uri.fromFile(File(app.filesDir, "old.txt").apply { writeText("[]") })
        launch()
        val backups = importFrom(backup, ImportMode.IGNORE).getViewModel().backupRepository
        // Counts the entries of /proc/self/fd, the process's open file descriptors on Linux. After
        // 20 reads the count may grow by fewer than 10, so each read must close its file.
        val openFiles = { File("/proc/self/fd").list()!!.size }
        val before = openFiles()
        runBlocking { repeat(20) { backups.readEventsFromBackupFile(backup.toString()) } }
        assertTrue(openFiles() - before < 10)
    }

    @Test
    fun anUnreadableFileReportsFail() {
        launch()
        // A file that doesn't exist sets the import state to FAIL, shows the apply error toast and
        // writes the fail status.
        val download = importFrom(Uri.fromFile(File(app.filesDir, "missing.txt")), ImportMode.REPLACE)
        assertEquals(ImportState.FAIL, download.getViewModel().importState.value)
        assertEquals(activity.getString(R.string.error_apply_events_from_backup), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.status_fail), download.binding.resultStatus.text.toString())
    }
}
