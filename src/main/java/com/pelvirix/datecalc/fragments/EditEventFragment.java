/*
 * Edits an existing event and updates any widget that shows it. The form is bound to a view model
 * held in this fragment's own ViewModelStore. Date entry works as in event creation, except that
 * the picker opens at the event's current date and the new date goes into the event's base. Saving
 * is gated by the view model's isValid. saveEvent launches the save in the view model's coroutine
 * scope, refreshes the widget and navigates up. onPause repeats the save and the widget refresh
 * whenever the event is valid, so a pause stores edits even without a tap on save.
 * localPreferences must be set before onResume and onCreateOptionsMenu, which choose between the
 * round save button and the menu item.
 */
package com.pelvirix.datecalc.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;

import app.databinding.FragmentEditEventBinding;
import app.events.ui.EditEventFragmentBase;
import app.events.ui.EditEventDismissListener;
import app.events.ui.EditEventFragmentArgs;
import app.util.LiveDataUtils;
import app.events.model.Event;
import app.events.model.EventBase;
import app.data.AppSettings;
import app.events.SaveEditedEventContinuation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.EditEventViewModel;
import com.pelvirix.datecalc.widgets.EventWidget;

import java.util.Calendar;
import java.util.Date;

import common.binding.BindingAdapters;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;

public final class EditEventFragment extends EditEventFragmentBase {
   /**
    * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
    */
   public FragmentEditEventBinding binding;
   /**
    * Must be set before onResume or onCreateOptionsMenu runs; both throw while it is null.
    */
   public AppSettings localPreferences;
   /**
    * Set to true by showDatePicker and never cleared in this class; while it is true, neither date
    * listener opens a picker.
    */
   public boolean dateDialogShown;
   public final Lazy<NavController> navControllerDelegate;
   public final Lazy<EditEventViewModel> viewModelDelegate;
   public final DatePickerDialog.OnDateSetListener dateSetListener;
   public final View.OnFocusChangeListener focusChangeListener;
   public final View.OnClickListener clickListener;

   public EditEventFragment() {
      Intrinsics.checkNotNullParameter(Reflection.getOrCreateKotlinClass(EditEventFragmentArgs.class), "navArgsClass");
      final class NavControllerProducer extends Lambda<NavController> implements Function0<NavController> {
         @Override
         public NavController invoke() {
            return NavHostFragment.findNavController(EditEventFragment.this);
         }

         public NavControllerProducer() {
            super(0);
         }
      }
      // Lazy because findNavController needs the fragment to be inside a navigation host, which is
      // not yet the case while it is being constructed.
      navControllerDelegate = LazyKt.lazy(new NavControllerProducer());
      FragmentProducer fragmentProducer = new FragmentProducer(this);
      // Resolves the view model from this fragment's own store on the first getValue, with the
      // default factory because null is passed.
      viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditEventViewModel.class), new ViewModelStoreProducer(fragmentProducer), null);
      dateSetListener = new DatePickerDialog.OnDateSetListener() {
         @Override
         public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            EditEventViewModel model = EditEventFragment.viewModelOf(EditEventFragment.this);
            Calendar calendar = Calendar.getInstance();
            // Only year, month and day change; the time of day stays that of the pick. The month
            // arrives zero-based, as Calendar expects.
            calendar.set(year, month, dayOfMonth);
            Date newDate = calendar.getTime();
            Event currentEvent = model.event.getValue();
            // Throws NullPointerException if the edited event has not been loaded into the view
            // model yet.
            Intrinsics.checkNotNull(currentEvent);
            EventBase base = currentEvent.base;
            // Copies the event base with only the date replaced
            EventBase updatedBase = EventBase.copy(base, 0L, null, null, newDate, 0L, 0, 55);
            MutableLiveData<Event> eventData = model.event;
            // The event is read a second time; if it has become null since the first read, null is
            // posted instead of a copy.
            Event latestEvent = eventData.getValue();
            // postValue applies the change later, on the main thread, not at once.
            eventData.postValue(latestEvent != null ? Event.copy(latestEvent, updatedBase, null, 2) : null);
         }
      };
      focusChangeListener = new View.OnFocusChangeListener() {
         @Override
         public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
               EditEventFragment fragment = EditEventFragment.this;
               if (!fragment.dateDialogShown) {
                  EditEventFragment.showDatePicker(fragment);
               }
            }
         }
      };
      clickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            EditEventFragment fragment = EditEventFragment.this;
            if (!fragment.dateDialogShown) {
               EditEventFragment.showDatePicker(fragment);
            }
         }
      };
   }

   /**
    * Presets the picker to the event's stored date. requireContext throws IllegalStateException if
    * the fragment is detached.
    */
   public static final void showDatePicker(EditEventFragment fragment) {
      fragment.dateDialogShown = true;
      Event event = fragment.getViewModel().event.getValue();
      EventBase base;
      Date date;
      // Falls back to the current time when the event, its base or its date is null. For example,
      // while the event is still null the picker opens at today.
      if (event == null || (base = event.base) == null || (date = base.date) == null) {
         date = new Date();
      }
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // MONTH is zero-based, as DatePickerDialog expects.
      DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), fragment.dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH));
      dialog.setOnDismissListener(new EditEventDismissListener(fragment));
      dialog.show();
   }

   /**
    * Only the view model's isValid decides. On failure, focus moves to the title and a warning
    * toast is shown.
    */
   public final void saveEvent() {
      if (getViewModel().isValid()) {
         EditEventViewModel model = getViewModel();
         // The save is launched and not awaited, so the widget refresh and navigateUp below run at
         // once, using the event held in memory.
         BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEditedEventContinuation(model, null));
         updateWidget((Event) LiveDataUtils.requireValue(getViewModel().event, "viewModel.event.value!!"));
         // Leaving the screen triggers onPause, which launches the same save again while the event
         // is still valid.
         navControllerDelegate.getValue().navigateUp();
      } else {
         FragmentEditEventBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding.titleInput.requestFocus();
         Toast.makeText(requireContext(), R.string.warning_empty_fields, Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Pushes the event to a widget only when isShownOnWidget accepts its base. The widget is
    * addressed by the base's widgetId, and the event's display settings are passed along.
    */
   public final void updateWidget(Event updatedEvent) {
      if (BindingAdapters.isShownOnWidget(updatedEvent.base)) {
         // The application context outlives this fragment.
         Context applicationContext = requireContext().getApplicationContext();
         EventBase base = updatedEvent.base;
         EventWidget.updateWidget(applicationContext, base.widgetId, base, updatedEvent.displaySettings);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FragmentEditEventBinding binding = FragmentEditEventBinding.inflate(inflater, container, false);
      binding.setViewModel(getViewModel());
      // Ties the binding's observers to the view lifecycle, so bound values stop updating views
      // once the view is gone.
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            EditEventFragment.onSaveClick(EditEventFragment.this);
         }
      });
      EditText dateInput = binding.dateInput;
      // The text field and the pick-date button share the same two listeners, so every route leads
      // to showDatePicker under the same dateDialogShown check.
      dateInput.setOnFocusChangeListener(focusChangeListener);
      dateInput.setOnClickListener(clickListener);
      binding.pickDateButton.setOnClickListener(clickListener);
      this.binding = binding;
      // Bound to the view lifecycle, so the observer is removed together with the view.
      getViewModel().event.observe(getViewLifecycleOwner(), NoOpObserver.INSTANCE);
      // Required for onCreateOptionsMenu to run and show the menu save item.
      setHasOptionsMenu(true);
      ViewDataBinding createdBinding = this.binding;
      if (createdBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return createdBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   /**
    * Runs on every pause, such as when another screen opens or the app goes to the background.
    * Valid edits are saved and sent to the widget without a tap on save; when the event is
    * invalid, nothing is saved here.
    */
   @Override
   public void onPause() {
      super.onPause();
      if (getViewModel().isValid()) {
         EditEventViewModel model = getViewModel();
         BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEditedEventContinuation(model, null));
         updateWidget((Event) LiveDataUtils.requireValue(getViewModel().event, "viewModel.event.value!!"));
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      FragmentEditEventBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      FloatingActionButton fabSave = binding.saveButton;
      AppSettings localPreferences = this.localPreferences;
      if (localPreferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("localPreferences");
         throw null;
      }
      // With onCreateOptionsMenu, only one of the two save controls is ever shown.
      fabSave.setVisibility(localPreferences.isRoundButtonUsed() ? View.VISIBLE : View.GONE);
   }

   public static final void onSaveClick(EditEventFragment fragment) {
      fragment.saveEvent();
   }

   public static final EditEventViewModel viewModelOf(EditEventFragment fragment) {
      return fragment.getViewModel();
   }

   public final EditEventViewModel getViewModel() {
      return viewModelDelegate.getValue();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.menu_edit_event_fragment, menu);
      MenuItem item = menu.findItem(R.id.action_save);
      AppSettings localPreferences = this.localPreferences;
      if (localPreferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("localPreferences");
         throw null;
      }
      // Hidden when the round button is in use, the inverse of the visibility test in onResume.
      item.setVisible(!localPreferences.isRoundButtonUsed());
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.action_save) {
         saveEvent();
      }
      // Returns false even after handling save, so the selection is reported as not consumed.
      return false;
   }

   /**
    * Returns the fragment it wraps, which ViewModelStoreProducer then uses as the store owner.
    */
   public static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
      public final Fragment fragment;

      @Override
      public Fragment invoke() {
         return fragment;
      }

      public FragmentProducer(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }

   public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      public final Function0 ownerProducer;

      @Override
      public ViewModelStore invoke() {
         // Casts the produced object to ViewModelStoreOwner; any other type throws
         // ClassCastException.
         return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      }

      public ViewModelStoreProducer(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }
   }

   // Keeps the event observed while the view exists; changes need no handling here
   private static final class NoOpObserver implements Observer<Event> {
      /**
       * Holds no state, so one shared instance serves every view.
       */
      public static final NoOpObserver INSTANCE = new NoOpObserver();

      @Override
      public void onChanged(Event event) {
      }
   }
}
