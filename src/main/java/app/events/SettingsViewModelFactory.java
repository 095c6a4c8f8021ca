/*
 * Creates SettingsViewModel instances for Hilt's assisted view model creation, pairing an
 * EventRepository from the injected provider with the SavedStateHandle passed in.
 */
package app.events;

import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.SettingsViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements ViewModelAssistedFactory<SettingsViewModel> {

	public final Provider<EventRepository> eventRepository;

	public SettingsViewModelFactory(Provider<EventRepository> eventRepository) {
		this.eventRepository = eventRepository;
	}

	@Override
	public SettingsViewModel create(SavedStateHandle savedStateHandle) {
		return new SettingsViewModel(eventRepository.get(), savedStateHandle);
	}
}
