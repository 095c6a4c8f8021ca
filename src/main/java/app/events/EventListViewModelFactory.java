package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.EventListViewModel;

import h.m.a.b;
import h.o.b0;
import h.o.y;

/**
 * Builds an EventListViewModel for each request.
 */
public final class EventListViewModelFactory implements b {

	public final k.a.a<EventRepository> eventRepository;

	public EventListViewModelFactory(k.a.a<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public b0 a(y savedStateHandle) {
		// The repository is taken from eventRepository on every call, not once in the constructor.
		return new EventListViewModel(eventRepository.a(), savedStateHandle);
	}
}
