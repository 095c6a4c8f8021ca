package com.pelvirix.datecalc.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.EventRepository

/** [ViewModel] for SettingsFragment, which keeps its state in the preferences. */
class SettingsViewModel(
        private val repository: EventRepository,
        savedStateHandle: SavedStateHandle
) : ViewModel()
