package com.pelvirix.datecalc.widgets

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.EventEntityListMapper
import app.data.EventRepository
import app.events.model.Event
import app.events.model.EventBase

/** [ViewModel] for EventWidgetConfigureActivity: the events to pick from, in their saved order. */
class ConfigureViewModel(
        private val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    val events: LiveData<List<Event>> =
            Transformations.map(repository.eventsDao.observeAllEvents(), EventEntityListMapper.INSTANCE)

    /** Saves the picked event, which now carries the widget's id. */
    suspend fun saveEvent(event: EventBase) = repository.editEvent(event)
}
