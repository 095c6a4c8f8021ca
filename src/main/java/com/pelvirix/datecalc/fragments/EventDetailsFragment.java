/*
 * Shows one event's details and lets the user recolor, edit or delete it. onCreateView binds the
 * layout to a view model kept in this fragment's own store, observes its event, color and change
 * data, and sets the counting checkboxes once. The color button opens the dialog built by the
 * static showColorPicker. The navigation controller, view model and delete dialog are lazy and
 * created on first use, so the fragment must be attached by then. Each pause launches a
 * display-settings save in the view model scope and, when the event is shown on a widget, updates
 * that widget.
 */
package com.pelvirix.datecalc.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import app.databinding.FragmentEventDetailsBinding;
import app.events.SaveDisplaySettingsContinuation;
import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.ui.EventDetailsColorObserver;
import app.events.ui.EventDetailsColorPickListener;
import app.events.ui.DeleteDialogOwner;
import app.events.ui.EventDetailsDeleteClickListener;
import app.events.ui.EventDetailsFragmentArgs;
import app.events.ui.EventDetailsFragmentBase;
import app.events.ui.EventObserver;
import app.events.ui.IntegerObserver;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel;
import com.pelvirix.datecalc.widgets.EventWidget;

import common.binding.BindingAdapters;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.NonCancellable;
import androidx.navigation.fragment.NavHostFragment;

public final class EventDetailsFragment extends EventDetailsFragmentBase {
    /**
     * Assigned at the end of onCreateView from the newly inflated layout; it stays null until the
     * first view is created.
     */
    public FragmentEventDetailsBinding binding;
    /**
     * Parsed from the fragment's argument bundle on the first getValue, which happens only when
     * the edit action is chosen; at that point it throws IllegalStateException if the fragment was
     * created without arguments.
     */
    public final NavArgsLazy<EventDetailsFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EventDetailsFragmentArgs.class),
            new ArgumentsProvider(this));
    /**
     * Resolved on first access by the local provider in the constructor, which searches this
     * fragment's navigation host; reading it before the fragment sits in a navigation host throws
     * at that moment.
     */
    public final Lazy<NavController> navController;
    /**
     * Scoped to this fragment's own ViewModelStore, because the owner producer returns the
     * fragment itself. The view model therefore lives as long as this fragment and is not shared
     * with the activity.
     */
    public final Lazy<EventDetailsViewModel> viewModel;
    /**
     * Built once, on the first delete action, and reused for later ones; building it calls
     * requireContext, so the fragment must be attached.
     */
    public final Lazy<AlertDialog> deleteDialog;

    // Builds and shows the color picker dialog with the builder steps written out
    public static final void showColorPicker(EventDetailsFragment fragment) {
        ContextWrapper context = fragment.componentContext;
        ColorPickerDialogBuilder dialogBuilder = new ColorPickerDialogBuilder(context);
        dialogBuilder.builder.setTitle(com.pelvirix.datecalc.R.string.choose_color);
        // Declared early but used only as the swatch loop counter near the end, where it starts at
        // 0.
        int childIndex = 0;
        // Slot 0 is seeded with the custom color value, so the wheel opens on that color instead
        // of falling back to white.
        dialogBuilder.initialColor[0] = EventDisplaySettings.EventColor.CUSTOM.value;
        dialogBuilder.colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER));
        dialogBuilder.colorPickerView.setDensity(12);
        // With lightness on and alpha off, the lightness branch below runs, the alpha branch is
        // skipped and the hex field limit works out to 7 characters.
        dialogBuilder.isLightnessSliderEnabled = true;
        dialogBuilder.isAlphaSliderEnabled = false;
        // Save hands the chosen color to EventDetailsColorPickListener through the library's
        // button listener; cancel has a null listener, so it only closes the dialog.
        dialogBuilder.builder.setPositiveButton(com.pelvirix.datecalc.R.string.action_save,
                new ColorPickerDialogBuilder.PositiveButtonListener(dialogBuilder, new EventDetailsColorPickListener(fragment)));
        dialogBuilder.builder.setNegativeButton(com.pelvirix.datecalc.R.string.cancel, null);
        // Every view added below is inflated with the dialog builder's context, not the
        // fragment's, so those views take the dialog's theme.
        Context dialogContext = dialogBuilder.builder.getContext();
        ColorPickerView pickerView = dialogBuilder.colorPickerView;
        Integer[] startColors = dialogBuilder.initialColor;
        // The start offset picks which initial slot seeds the picker. A null slot falls back to
        // opaque white.
        int startOffset = dialogBuilder.getStartOffset(startColors);
        pickerView.initialColors = startColors;
        pickerView.colorSelection = startOffset;
        Integer selectedColor = startColors[startOffset];
        pickerView.setInitialColor(selectedColor == null ? Color.WHITE : selectedColor, true);
        dialogBuilder.colorPickerView.setShowBorder(dialogBuilder.isBorderEnabled);
        if (dialogBuilder.isLightnessSliderEnabled) {
            // The slider spans the container width and uses the library's default slider height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(dialogContext,
                            com.flask.colorpicker.R.dimen.default_slider_height));
            (dialogBuilder.lightnessSlider = new LightnessSlider(dialogContext)).setLayoutParams(params);
            dialogBuilder.pickerContainer.addView(dialogBuilder.lightnessSlider);
            // After it joins the container, the slider is linked to the picker view and then
            // starts from the same start color as the wheel.
            dialogBuilder.colorPickerView.setLightnessSlider(dialogBuilder.lightnessSlider);
            dialogBuilder.lightnessSlider.setColor(dialogBuilder.getStartColor(dialogBuilder.initialColor));
            dialogBuilder.lightnessSlider.setShowBorder(dialogBuilder.isBorderEnabled);
        }
        if (dialogBuilder.isAlphaSliderEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(dialogContext,
                            com.flask.colorpicker.R.dimen.default_slider_height));
            (dialogBuilder.alphaSlider = new AlphaSlider(dialogContext)).setLayoutParams(params);
            dialogBuilder.pickerContainer.addView(dialogBuilder.alphaSlider);
            dialogBuilder.colorPickerView.setAlphaSlider(dialogBuilder.alphaSlider);
            dialogBuilder.alphaSlider.setColor(dialogBuilder.getStartColor(dialogBuilder.initialColor));
            dialogBuilder.alphaSlider.setShowBorder(dialogBuilder.isBorderEnabled);
        }
        if (dialogBuilder.isColorEditEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            (dialogBuilder.colorEdit = (EditText) View.inflate(dialogContext,
                    com.flask.colorpicker.R.layout.color_edit, null))
                    .setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            dialogBuilder.colorEdit.setSingleLine();
            // The edit field takes no space until something shows it.
            dialogBuilder.colorEdit.setVisibility(View.GONE);
            // 9 leaves room for two extra hex digits of alpha when the alpha slider is on; with
            // alpha off, as set above, the limit is 7.
            int maxLength = dialogBuilder.isAlphaSliderEnabled ? 9 : 7;
            dialogBuilder.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            dialogBuilder.pickerContainer.addView(dialogBuilder.colorEdit, params);
            dialogBuilder.colorEdit.setText(Utils.getHexString(dialogBuilder.getStartColor(dialogBuilder.initialColor),
                    dialogBuilder.isAlphaSliderEnabled));
            dialogBuilder.colorPickerView.setColorEdit(dialogBuilder.colorEdit);
        }
        if (dialogBuilder.isPreviewEnabled) {
            (dialogBuilder.colorPreview = (LinearLayout) View.inflate(dialogContext,
                    com.flask.colorpicker.R.layout.color_preview, null)).setVisibility(View.GONE);
            dialogBuilder.pickerContainer.addView(dialogBuilder.colorPreview);
            // Adds one swatch per leading non-null initial color, capped by pickerCount. For
            // example, colors {c0, null, ...} give one swatch, and the loop stops at index 1.
            if (dialogBuilder.initialColor.length != 0) {
                int previewIndex = 0;
                while (true) {
                    Integer[] previewColors = dialogBuilder.initialColor;
                    if (previewIndex >= previewColors.length || previewIndex >= dialogBuilder.pickerCount
                            || previewColors[previewIndex] == null) {
                        break;
                    }
                    LinearLayout layout = (LinearLayout) View.inflate(dialogContext,
                            com.flask.colorpicker.R.layout.color_selector, null);
                    ((ImageView) layout.findViewById(com.flask.colorpicker.R.id.image_preview))
                            .setImageDrawable(new ColorDrawable(dialogBuilder.initialColor[previewIndex].intValue()));
                    dialogBuilder.colorPreview.addView(layout);
                    previewIndex++;
                }
            } else {
                ((ImageView) View.inflate(dialogContext, com.flask.colorpicker.R.layout.color_selector, null))
                        .setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            // The preview is shown only after all its swatches are added.
            dialogBuilder.colorPreview.setVisibility(View.VISIBLE);
            ColorPickerView previewPicker = dialogBuilder.colorPickerView;
            LinearLayout previewLayout = dialogBuilder.colorPreview;
            // Uses the same start offset as the picker, so the highlighted swatch matches the
            // color the wheel opened with; a null offset selects the first swatch.
            Integer selection = dialogBuilder.getStartOffset(dialogBuilder.initialColor);
            if (previewLayout != null) {
                previewPicker.colorPreview = previewLayout;
                if (selection == null) {
                    selection = 0;
                }
                int childCount = previewLayout.getChildCount();
                // Swatches are wired only when the preview has children and is visible, which the
                // visibility line above ensures once any swatch was added.
                if (childCount != 0 && previewLayout.getVisibility() == View.VISIBLE) {
                    for (; childIndex < childCount; childIndex++) {
                        View childAt = previewLayout.getChildAt(childIndex);
                        if (childAt instanceof LinearLayout) {
                            LinearLayout childLayout = (LinearLayout) childAt;
                            // Only the swatch at the start offset gets a white background, which
                            // marks it as the current one.
                            if (childIndex == selection.intValue()) {
                                childLayout.setBackgroundColor(Color.WHITE);
                            }
                            ImageView image = (ImageView) childLayout.findViewById(
                                    com.flask.colorpicker.R.id.image_preview);
                            image.setClickable(true);
                            // Each swatch carries its own index as a tag and gets its own click
                            // listener, all bound to the same picker view.
                            image.setTag(Integer.valueOf(childIndex));
                            image.setOnClickListener(new ColorPickerView.SwatchClickListener(previewPicker));
                        }
                    }
                }
            }
        }
        // The dialog is created only after every optional view has been added to the picker
        // container, so each of them is part of it.
        dialogBuilder.builder.create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment system attaches the
        // returned root itself.
        FragmentEventDetailsBinding newBinding = FragmentEventDetailsBinding.inflate(inflater, container, false);
        newBinding.setViewModel(getViewModel());
        // The view's lifecycle owner lets the layout's LiveData bindings update while this view
        // exists and stop once it is destroyed.
        newBinding.setLifecycleOwner(getViewLifecycleOwner());
        newBinding.buttonManualColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventDetailsFragment.showColorPicker(EventDetailsFragment.this);
            }
        });
        // All three observers use the view lifecycle, so they are removed when the view is
        // destroyed and registered again on the next onCreateView.
        getViewModel().event.observe(getViewLifecycleOwner(), new EventDetailsColorObserver<>(this));
        getViewModel().color.observe(getViewLifecycleOwner(), IntegerObserver.INSTANCE);
        getViewModel().eventChanged.observe(getViewLifecycleOwner(), EventObserver.INSTANCE);
        // Checkbox states are read from the view model once, at view creation; nothing in this
        // method writes them back.
        newBinding.daysCheckBox.setChecked(getViewModel().isActive(EventDisplaySettings.CountingMethod.DAYS));
        newBinding.weeksCheckBox.setChecked(getViewModel().isActive(EventDisplaySettings.CountingMethod.WEEKS));
        newBinding.monthsCheckBox.setChecked(getViewModel().isActive(EventDisplaySettings.CountingMethod.MONTHS));
        newBinding.yearsCheckBox.setChecked(getViewModel().isActive(EventDisplaySettings.CountingMethod.YEARS));
        this.binding = newBinding;
        // Required for onCreateOptionsMenu to be called, so the details menu appears.
        setHasOptionsMenu(true);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete shows the confirmation dialog, and edit navigates to the edit screen with this
        // event's id under the key eventId. Any other item is ignored.
        int itemId = item.getItemId();
        if (itemId != com.pelvirix.datecalc.R.id.action_delete) {
            if (itemId == com.pelvirix.datecalc.R.id.action_edit) {
                long eventId = navArgs.getValue().eventId;
                NavController controller = navController.getValue();
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                controller.navigate(com.pelvirix.datecalc.R.id.action_edit_event_from_details, bundle, null);
            }
        } else {
            deleteDialog.getValue().show();
        }
        // Returns false even for items handled above, so the selection is never reported as
        // consumed.
        return false;
    }

    @Override
    public void onPause() {
        // Starts the display-settings save for the current view model. It is not cancelled when
        // leaving the screen clears the view model, before the write has started.
        super.onPause();
        EventDetailsViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), NonCancellable.INSTANCE, CoroutineStart.DEFAULT, new SaveDisplaySettingsContinuation(model, null));
        Event event = getViewModel().event.getValue();
        // A widget update happens only when an event is loaded and shown on a widget. The save
        // above starts either way.
        if (event != null) {
            if (BindingAdapters.isShownOnWidget(event.base)) {
                // The widget is updated through the application context, using the event base's
                // widgetId together with the base data and the current display settings.
                Context applicationContext = requireContext().getApplicationContext();
                EventBase base = event.base;
                EventWidget.updateWidget(applicationContext, base.widgetId, base, event.displaySettings);
            }
        }
    }

    public EventDetailsFragment() {
        // Looks up the controller from this fragment's navigation host; it runs only on the first
        // navController access.
        final class NavControllerProvider extends Lambda<NavController> implements Function0<NavController> {
            @Override
            public NavController invoke() {
                return NavHostFragment.findNavController(EventDetailsFragment.this);
            }

            public NavControllerProvider() {
                super(0);
            }
        }
        navController = LazyKt.lazy(new NavControllerProvider());
        // The fragment provider feeds the store provider, so the view model store comes from this
        // fragment. The null factory producer means the fragment's default factory is used.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventDetailsViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), null);
        // Builds the confirmation dialog: the positive button routes to
        // EventDetailsDeleteClickListener, and the negative button only closes the dialog.
        final class DeleteDialogProvider extends DeleteDialogOwner {
            @Override
            public AlertDialog invoke() {
                AlertDialog.Builder builder = new AlertDialog.Builder(EventDetailsFragment.this.requireContext());
                builder.setTitle(com.pelvirix.datecalc.R.string.confirm_deletion_dialog_title);
                builder.setPositiveButton(com.pelvirix.datecalc.R.string.confirm_deletion_dialog_positive_button,
                        new EventDetailsDeleteClickListener(this));
                builder.setNegativeButton(com.pelvirix.datecalc.R.string.confirm_deletion_dialog_negative_button, null);
                builder.setMessage(com.pelvirix.datecalc.R.string.confirm_deletion_dialog_message);
                return builder.create();
            }

            public DeleteDialogProvider() {
                super(EventDetailsFragment.this);
            }
        }
        deleteDialog = LazyKt.lazy(new DeleteDialogProvider());
    }

    /**
     * Gives the same result as getViewModel, for callers that hold only the fragment reference.
     */
    public static final EventDetailsViewModel viewModelOf(EventDetailsFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * The first call creates or fetches the view model from this fragment's store, and later calls
     * return that same instance.
     */
    public final EventDetailsViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu inflated here supplies the items that onOptionsItemSelected checks by id.
        inflater.inflate(com.pelvirix.datecalc.R.menu.menu_event_details_fragment, menu);
    }
}
