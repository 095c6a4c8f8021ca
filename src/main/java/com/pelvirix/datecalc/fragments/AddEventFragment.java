/*
 * Builds the screen for creating a new event. The form is bound to a view model scoped to this
 * fragment's own ViewModelStore. The view model and the NavController are both created lazily on
 * first use, through producer lambdas built in the constructor. Focusing or tapping the date
 * field, or tapping the date button, opens a date picker only while dateDialogShown is false, and
 * the picked date is written back into the view model's event. Save is reachable from the round
 * button or the menu item; onResume and onCreateOptionsMenu read localPreferences to show one of
 * them, so it must be set before either runs.
 */
package com.pelvirix.datecalc.fragments;

import android.app.DatePickerDialog;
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
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;

import app.databinding.AddEventBinding;
import app.events.ui.AddEventDismissListener;
import app.events.ui.AddEventFragmentBase;
import app.events.model.EventBase;
import app.data.AppSettings;
import app.events.AddEventContinuation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.AddEventViewModel;

import java.util.Calendar;
import java.util.Date;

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

public final class AddEventFragment extends AddEventFragmentBase {
   /**
    * Must be assigned before onResume or onCreateOptionsMenu runs; both throw
    * UninitializedPropertyAccessException while it is null.
    */
   public AppSettings localPreferences;
   /**
    * Assigned at the end of onCreateView; any method that reads it earlier throws
    * UninitializedPropertyAccessException.
    */
   public AddEventBinding binding;
   /**
    * Set to true by showDatePicker, and nothing in this class sets it back to false; while it is
    * true, neither date listener opens a picker.
    */
   public boolean dateDialogShown;
   /**
    * Gives a view model held in this fragment's own ViewModelStore, through FragmentProducer and
    * ViewModelStoreProducer; it is created on the first getValue.
    */
   public final Lazy<AddEventViewModel> viewModelDelegate;
   public final Lazy<NavController> navControllerDelegate;
   public final DatePickerDialog.OnDateSetListener dateSetListener;
   public final View.OnFocusChangeListener focusChangeListener;
   public final View.OnClickListener clickListener;

   /**
    * Presets the picker to today, because Calendar.getInstance returns the current time; the
    * event's existing date is not read. requireActivity throws IllegalStateException if the
    * fragment is not attached.
    */
   public static final void showDatePicker(AddEventFragment fragment) {
      // Set before the dialog is built, so a focus or click event that arrives in the meantime
      // does not open a second picker.
      fragment.dateDialogShown = true;
      Calendar calendar = Calendar.getInstance();
      // MONTH is zero-based, which is what DatePickerDialog expects.
      DatePickerDialog dialog = new DatePickerDialog(fragment.requireActivity(), fragment.dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH));
      dialog.setOnDismissListener(new AddEventDismissListener(fragment));
      dialog.show();
   }

   /**
    * Checks only the title. A null event, a null title or an empty title all count as empty and
    * keep the user on the form.
    */
   public final void saveEvent() {
      EventBase event = getViewModel().event.getValue();
      CharSequence title;
      if (event != null) {
         title = event.title;
      } else {
         title = null;
      }
      if (title != null && title.length() != 0) {
         AddEventViewModel model = getViewModel();
         // The save is launched in the view model's coroutine scope and not awaited, so navigateUp
         // on the next line runs before the save has finished.
         BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddEventContinuation(model, null));
         navControllerDelegate.getValue().navigateUp();
      } else {
         AddEventBinding binding = this.binding;
         // binding stays null until onCreateView has run. The helper always throws, so the throw
         // null after it is never reached.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Moves focus to the title, the only field this check looks at.
         binding.titleInput.requestFocus();
         Toast.makeText(requireContext(), R.string.warning_empty_fields, Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the fragment framework adds the returned root view to
      // container itself.
      AddEventBinding binding = AddEventBinding.inflate(inflater, container, false);
      binding.setViewModel(getViewModel());
      // Ties the binding's observers to the view lifecycle, so bound LiveData stops updating views
      // once the view is destroyed, even if the fragment lives on.
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AddEventFragment.onSaveClick(AddEventFragment.this);
         }
      });
      EditText dateInput = binding.dateInput;
      // The same two listeners serve the text field and the date button, so focus, a click on the
      // field and a click on the button all lead to showDatePicker.
      dateInput.setOnFocusChangeListener(focusChangeListener);
      dateInput.setOnClickListener(clickListener);
      binding.dateButton.setOnClickListener(clickListener);
      this.binding = binding;
      // Without this call onCreateOptionsMenu is not invoked, and the menu save item never
      // appears.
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

   @Override
   public void onResume() {
      super.onResume();
      AddEventBinding binding = this.binding;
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
      // With onCreateOptionsMenu this shows exactly one save control: this button when the
      // round-button preference is on, the menu item otherwise.
      fabSave.setVisibility(localPreferences.isRoundButtonUsed() ? View.VISIBLE : View.GONE);
   }

   public AddEventFragment() {
      FragmentProducer fragmentProducer = new FragmentProducer(this);
      // Passing null as the factory producer leaves the default ViewModel factory in use.
      viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddEventViewModel.class), new ViewModelStoreProducer(fragmentProducer), null);
      final class NavControllerProducer extends Lambda<NavController> implements Function0<NavController> {
         @Override
         public NavController invoke() {
            return NavHostFragment.findNavController(AddEventFragment.this);
         }

         public NavControllerProducer() {
            super(0);
         }
      }
      // Built lazily because findNavController needs the fragment to sit inside a navigation host,
      // which is not yet the case during construction.
      navControllerDelegate = LazyKt.lazy(new NavControllerProducer());
      dateSetListener = new DatePickerDialog.OnDateSetListener() {
         @Override
         public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            AddEventViewModel model = AddEventFragment.viewModelOf(AddEventFragment.this);
            EventBase updatedEvent = null;
            Calendar calendar = Calendar.getInstance();
            // Replaces only year, month and day. Hour, minute and second keep the moment of the
            // pick. The picker's zero-based month matches Calendar, so month 0 with day 3 gives
            // the third day of January.
            calendar.set(year, month, dayOfMonth);
            Date newDate = calendar.getTime();
            MutableLiveData<EventBase> eventData = model.event;
            EventBase currentEvent = eventData.getValue();
            if (currentEvent != null) {
               // Copies the event with only the date replaced
               updatedEvent = EventBase.copy(currentEvent, 0L, null, null, newDate, 0L, 0, 55);
            }
            // postValue hands the value to the main thread later instead of setting it at once. If
            // no event was present, null is posted.
            eventData.postValue(updatedEvent);
         }
      };
      focusChangeListener = new View.OnFocusChangeListener() {
         @Override
         public final void onFocusChange(View view, boolean hasFocus) {
            // Only gaining focus opens the picker; losing focus is ignored.
            if (hasFocus) {
               AddEventFragment fragment = AddEventFragment.this;
               if (!fragment.dateDialogShown) {
                  AddEventFragment.showDatePicker(fragment);
               }
            }
         }
      };
      clickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AddEventFragment fragment = AddEventFragment.this;
            if (!fragment.dateDialogShown) {
               AddEventFragment.showDatePicker(fragment);
            }
         }
      };
   }

   public static final void onSaveClick(AddEventFragment fragment) {
      fragment.saveEvent();
   }

   public static final AddEventViewModel viewModelOf(AddEventFragment fragment) {
      return fragment.getViewModel();
   }

   public final AddEventViewModel getViewModel() {
      return viewModelDelegate.getValue();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.menu_add_event_fragment, menu);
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
    * Returns the fragment it wraps, which ViewModelStoreProducer then uses as the
    * ViewModelStoreOwner.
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
         // A Fragment is a ViewModelStoreOwner, so with FragmentProducer this returns the
         // fragment's own store. A producer that returns any other type would throw
         // ClassCastException here.
         return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      }

      public ViewModelStoreProducer(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }
   }
}
