/*
 * Renders a home-screen widget that shows one event's title, date, a past or remaining label and
 * its counted years, months, weeks and days. Each widget callback (update, resize, delete)
 * launches a coroutine that looks up the event bound to the widget id through the repository. It
 * then passes that event and its display settings to the shared static render method. That method
 * reads the widget's minimum width to decide whether the title and date show. It builds the texts,
 * attaches a deep link and pushes the views to the widget manager. An id of 0 switches rendering
 * to a deleted-event state that targets the event's stored widget id.
 */
package com.pelvirix.datecalc.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.navigation.NavDeepLinkBuilder
import com.pelvirix.datecalc.R
import app.data.EventRepository
import app.events.model.EventBase
import app.events.model.EventDisplaySettings
import app.events.model.TimestampCounters
import app.events.ui.EventDetailsFragmentArgs
import app.events.util.countDaysToToday
import java.text.SimpleDateFormat
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */
class EventWidget : BaseWidget() {

    /**
     * Static so the configure activity can render a widget right after an event is picked, without
     * a provider instance.
     */
    companion object {
        @JvmStatic
        fun updateWidget(context: Context, appWidgetId: Int, event: EventBase?, displaySettings: EventDisplaySettings?) {
            // No event bound to the id means the widget is left untouched.
            if (event == null) return

            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Id 0 falls back to the widget id stored on the event, for both the size lookup here
            // and the final update.
            val options = appWidgetManager.getAppWidgetOptions(if (appWidgetId == 0) event.widgetId else appWidgetId)

            // widget title and time left
            val widgetMinWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            // Finds the first cell count where cells * 70 - 30 reaches the minimum width. Title
            // and date show only when it ends at 3 or more, so only for widths above 110. For
            // example, 110 stays at 2 and hides them, while 180 reaches 3 and shows them. A
            // missing width option reads as 0 and hides them.
            var cells = 2
            while (cells * 70 - 30 < widgetMinWidth) {
                cells += 1
            }

            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.event_widget_layout)
            if (cells - 1 > 1) {
                views.setViewVisibility(R.id.title, View.VISIBLE)
                views.setViewVisibility(R.id.date, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.title, View.GONE)
                views.setViewVisibility(R.id.date, View.GONE)
            }

            var title: String
            var date: String
            var countedDays: String
            var textDay: String
            val eventTimeStatus: String

            // The activity context is used directly for the deleted state, and the application
            // context otherwise.
            val deepLink = NavDeepLinkBuilder(if (appWidgetId == 0) context else context.applicationContext)
                .setGraph(R.xml.app_navigation)
            val pendingIntent: PendingIntent

            // Deleted state: every text but the title is blank, and a tap opens the event list
            // instead of an event.
            if (appWidgetId == 0) {
                title = context.getString(R.string.widget_deleted_event)
                date = ""
                eventTimeStatus = ""
                countedDays = ""
                textDay = ""

                deepLink.setDestination(R.id.event_list_dest)
                pendingIntent = deepLink.createPendingIntent()
            } else {
                // Counting methods come from the event's settings when present, else the defaults;
                // a unit left out presumably yields a null counter below.
                val counters = TimestampCounters.calculate(event, displaySettings?.countingMethods
                    ?: EventDisplaySettings.defaultCountingMethods
                )

                title = event.title
                date = event.date.let {
                        SimpleDateFormat.getDateInstance().format(it)
                }
                // A non-negative day count picks the time-left label and a negative one the
                // passed-time label; the count also picks the plural form.
                eventTimeStatus = if (event.countDaysToToday() >= 0)
                    context.resources.getQuantityString(R.plurals.time_left, event.countDaysToToday())
                else
                    context.resources.getQuantityString(R.plurals.passed_time, event.countDaysToToday())

                val countYear = counters.years
                val countMonth = counters.months
                val countWeek = counters.weeks
                val countDay = counters.days

                // row 1
                countedDays = if (countYear != null)
                    countYear.toString() + "/" else
                    ""
                if (countMonth != null)
                    countedDays += "$countMonth/"
                if (countWeek != null)
                    countedDays += "$countWeek/"
                if (countDay != null)
                    countedDays += "$countDay/"
                if (countedDays.isEmpty()) countedDays = "-" else countedDays = countedDays.dropLast(1)

                // row 2
                textDay = ""
                // Builds matching unit labels in the same order and with the same slashes, so each
                // label lines up with its number in row 1.
                if (countYear != null)
                    textDay += context.resources.getQuantityString(R.plurals.short_years, countYear) + "/"
                if (countMonth != null)
                    textDay += context.resources.getQuantityString(R.plurals.short_months, countMonth) + "/"
                if (countWeek != null)
                    textDay += context.resources.getQuantityString(R.plurals.short_weeks, countWeek) + "/"
                if (countDay != null)
                    textDay += context.resources.getQuantityString(R.plurals.short_days, countDay) + "/"
                if (textDay.isEmpty()) textDay = "-" else textDay = textDay.dropLast(1)

                deepLink.setDestination(R.id.event_details_dest)
                // The event id travels as navigation arguments so the details screen opens on this
                // event.
                val extras = EventDetailsFragmentArgs(event.id).toBundle()
                deepLink.setArguments(extras)
                pendingIntent = deepLink.createPendingIntent()
            }
            views.setTextViewText(R.id.title, title)
            views.setTextViewText(R.id.date, date)
            views.setTextViewText(R.id.eventTimeStatus, eventTimeStatus)
            views.setTextViewText(R.id.countedDays, countedDays)
            // Only the counter text takes the event's colour, falling back to the default colour.
            views.setTextColor(R.id.countedDays, displaySettings?.color ?: EventDisplaySettings.defaultColor)
            views.setTextViewText(R.id.textDay, textDay)
            views.setOnClickPendingIntent(R.id.rootLayout, pendingIntent)

            if (appWidgetId == 0)
                appWidgetManager.updateAppWidget(event.widgetId, views)
            else
                appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Not assigned in this class; it must be set before any callback's coroutine runs, or Kotlin
     * throws an uninitialized-property exception.
     */
    lateinit var repository: EventRepository

    @OptIn(DelicateCoroutinesApi::class)
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // The repository lookup runs on the IO dispatcher, and each deleted id is re-rendered with
        // whatever event is still bound to it.
        GlobalScope.launch(Dispatchers.IO) {
            appWidgetIds.forEach { appWidgetId ->
                val event = repository.getEventWithWidgetId(appWidgetId)
                updateWidget(context, appWidgetId, event?.base, event?.displaySettings)
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?
    ) {
        // A resize changes the minimum width, which decides whether the title and date show, so
        // the widget is rebuilt.
        GlobalScope.launch() {
            val event = repository.getEventWithWidgetId(appWidgetId)
            updateWidget(context, appWidgetId, event?.base, event?.displaySettings)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each widget id gets its own coroutine, so the ids load and render independently and in
        // no fixed order.
        appWidgetIds.forEach { appWidgetId ->
            GlobalScope.launch {
                val event = repository.getEventWithWidgetId(appWidgetId)
                updateWidget(context, appWidgetId, event?.base, event?.displaySettings)
            }
        }
    }
}
