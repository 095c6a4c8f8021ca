package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.SettingsViewModel;

import h.m.a.b;
import h.o.b0;
import h.o.y;

/**
 * Builds a SettingsViewModel for each request.
 */
public final class SettingsViewModelFactory implements b {

	public final k.a.a<EventRepository> eventRepository;

	public SettingsViewModelFactory(k.a.a<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public b0 a(y savedStateHandle) {
		// The repository is taken from eventRepository on every call, not once in the constructor.
		return new SettingsViewModel(eventRepository.a(), savedStateHandle);
	}
}
