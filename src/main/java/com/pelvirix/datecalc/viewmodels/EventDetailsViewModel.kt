package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.EventRepository
import app.events.model.Event
import app.events.model.EventDisplaySettings
import app.events.model.EventDisplaySettings.CountingMethod
import app.events.model.EventDisplaySettings.EventColor
import app.events.model.TimestampCounters

/**
 * [ViewModel] for EventDetailsFragment: the event named by the "eventId" argument, whose colour
 * and counting methods change here and are saved when the screen is left.
 */
class EventDetailsViewModel(
        val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel() {
    @JvmField
    val event = repository.eventOf(savedStateHandle)

    @JvmField
    val timestampCounters: LiveData<TimestampCounters> = Transformations.map(event) {
        it?.let { TimestampCounters.calculate(it.base, it.displaySettings.countingMethods) }
    }

    /** The colour last picked with the colour picker. */
    @JvmField
    val selectedColor = MutableLiveData(EventColor.CUSTOM.value)

    private val chosenColor = MutableLiveData<EventColor>()

    /** The colour of the chosen swatch: a preset's own, or the picked one for CUSTOM. */
    @JvmField
    val color = MediatorLiveData<Int>().apply {
        fun update() {
            val chosen = chosenColor.value ?: return
            value = if (chosen == EventColor.CUSTOM) selectedColor.value else chosen.value
        }
        addSource(chosenColor) { update() }
        addSource(selectedColor) { update() }
    }

    /** While observed, puts each chosen colour into the event's display settings. */
    @JvmField
    val eventChanged = MediatorLiveData<Event>().apply {
        addSource(color) { newColor ->
            event.value?.let { changeSettings(it, it.displaySettings.countingMethods, newColor) }
            value = event.value
        }
    }

    /** The custom swatch's colour: the event's own when no preset has it, else the picked one. */
    @JvmField
    val customColor = MediatorLiveData<Int>().apply {
        addSource(event) { event ->
            val color = event?.displaySettings?.color
            if (color != null && EventColor.values().none { it != EventColor.CUSTOM && it.value == color }) value = color
        }
        addSource(selectedColor) { value = it }
    }

    fun setEventColor(color: EventColor) {
        chosenColor.value = color
    }

    fun isActive(method: CountingMethod): Boolean =
            event.value?.displaySettings?.countingMethods?.contains(method) == true

    /** Counts in the method too, or no longer in it. */
    fun setCountingMethod(method: CountingMethod) {
        val event = event.value ?: return
        val methods = event.displaySettings.countingMethods
        changeSettings(event, if (method in methods) methods - method else methods + method, event.displaySettings.color)
    }

    private fun changeSettings(event: Event, methods: Set<CountingMethod>, color: Int) {
        val settings = event.displaySettings
        this.event.value = Event(event.base, EventDisplaySettings(settings.eventId, methods, settings.orderId, color))
    }
}
