/*
 * Builds ConfigureViewModel instances for the assisted view-model factory, pairing a repository
 * taken from the provider with each request's saved-state handle.
 */
package app.hilt;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.EventRepository;
import com.pelvirix.datecalc.widgets.ConfigureViewModel;

import javax.inject.Provider;

/**
 * Builds a ConfigureViewModel for each request.
 */
public final class ConfigureViewModelFactory implements ViewModelAssistedFactory<ConfigureViewModel> {

	public final Provider<EventRepository> eventRepository;

	public ConfigureViewModelFactory(Provider<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public ConfigureViewModel create(SavedStateHandle savedStateHandle) {
		// The provider is called on every create, so the provider, not this factory, decides
		// whether view models share one repository.
		return new ConfigureViewModel(eventRepository.get(), savedStateHandle);
	}
}
