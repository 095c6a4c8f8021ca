/*
 * Creates DownloadFromFileViewModel instances for Hilt's assisted view model creation, combining
 * an EventRepository and a BackupRepository from injected providers with the SavedStateHandle
 * passed in.
 */
package app.events;

import app.data.BackupRepository;
import app.data.EventRepository;
import com.pelvirix.datecalc.viewmodels.DownloadFromFileViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class DownloadFromFileViewModelFactory implements ViewModelAssistedFactory<DownloadFromFileViewModel> {

	public final Provider<EventRepository> eventRepository;
	public final Provider<BackupRepository> fileRepository;

	public DownloadFromFileViewModelFactory(Provider<EventRepository> eventRepository, Provider<BackupRepository> fileRepository) {
		this.eventRepository = eventRepository;
		this.fileRepository = fileRepository;
	}

	@Override
	public DownloadFromFileViewModel create(SavedStateHandle savedStateHandle) {
		return new DownloadFromFileViewModel(eventRepository.get(), fileRepository.get(), savedStateHandle);
	}
}
