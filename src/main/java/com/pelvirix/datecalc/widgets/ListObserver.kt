package com.pelvirix.datecalc.widgets

import androidx.lifecycle.Observer
import app.events.model.Event
import app.ui.eventlist.EventListAdapter

/**
 * Shows the events to pick from in the configure activity, or its empty-list text when there are
 * none (the binding's hasEvents flag).
 */
class ListObserver(
        private val activity: EventWidgetConfigureActivity,
        private val adapter: EventListAdapter
) : Observer<List<Event>> {
    override fun onChanged(list: List<Event>?) {
        activity.binding.setHasEvents(!list.isNullOrEmpty())
        if (list != null) adapter.submitList(list)
    }
}
