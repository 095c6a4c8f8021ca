/*
 * Lets the user pick which event a newly placed widget shows. On creation it reads the widget id
 * from the launching intent and finishes when there is none. It sets a cancelled result first, so
 * backing out before a pick leaves the widget unconfigured. A tap on an event stores the widget id
 * on that event, saves it through the view model, renders the widget at once and returns an OK
 * result carrying the same id.
 */
package com.pelvirix.datecalc.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import com.pelvirix.datecalc.R
import app.databinding.ActivityEventWidgetConfigureBinding
import app.ui.eventlist.EventListAdapter
import app.events.model.Event
import kotlinx.coroutines.launch

/**
 * Configuration activity for EventWidget class.
 * It links the chosen event to the widget id.
 */
class EventWidgetConfigureActivity : BaseActivity() {
    lateinit var binding: ActivityEventWidgetConfigureBinding
    /**
     * Stays invalid unless the launching intent carries a widget id.
     */
    var selectedWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    lateinit var resultValue: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_widget_configure)

        // The listener field is set at construction, before onCreate, so it is already non-null
        // here.
        val adapter = EventListAdapter().apply {
            clickListener = itemClickListener
        }
        binding.eventList.adapter = adapter
        // The list fills from the view model's events as they arrive.
        viewModel.events.observe(this, ListObserver(this, adapter))

        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            selectedWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        if (selectedWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {

            // finish() does not return, so the rest of onCreate still runs and sets a result.
            finish()
        }

        // Make sure we pass back the original appWidgetId
        resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, selectedWidgetId)
        // Cancelled result until an event is picked
        setResult(RESULT_CANCELED, resultValue)
    }

    private val itemClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The adapter must put the Event in the row's tag; any other tag throws a
            // ClassCastException.
            val event = view.tag as Event
            val inputEvent = event.base

            inputEvent.widgetId = selectedWidgetId
            // The save runs asynchronously and is not awaited, so the widget below renders from
            // the in-memory event.
            viewModel.viewModelScope.launch {
                viewModel.saveEvent(inputEvent)
            }

            EventWidget.updateWidget(
                this@EventWidgetConfigureActivity,
                selectedWidgetId,
                event.base,
                event.displaySettings
            )

            // OK tells the host the widget is configured and can stay.
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    // Lazy inject ViewModel. activity-ktx
    private val viewModel by viewModels<ConfigureViewModel>()
}
