/*
 * Binds the event details screen to an EventDetailsViewModel. It watches three LiveData fields of
 * the model (timestamp counters, the event and a custom color) and pushes their values into the
 * views, and it routes clicks on the color buttons and counter check boxes back to the model. Each
 * change sets a bit in mDirtyFlags: 0x1 for counters, 0x2 for the event, 0x4 for the custom color,
 * 0x8 for a new view model and 0x10 for the first pass. requestRebind later runs executeBindings,
 * which takes and clears those bits and refreshes only the views in the sections they touch.
 * Clicks arrive through ClickListener objects tagged with small ids and land in onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.events.model.Event;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.model.TimestampCounters;
import app.ui.click.ClickListener;


import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel;


import java.util.Date;

public class FragmentEventDetailsBindingImpl extends FragmentEventDetailsBinding implements ClickListener.ItemClickHandler {

  /**
   * Maps the ids of views that have no bound expression to their slots in the bindings array, 30
   * to 32. These come after the bound views in slots 0 to 29.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 30);
    sViewsWithIds.put(R.id.titleAndDateContainer, 31);
    sViewsWithIds.put(R.id.buttonManualColorPicker, 32);
  }
  /**
   * Starts with every bit set and is replaced with 0x10 at the end of the constructor. After that,
   * every read and write of it happens inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  // views
  public final ScrollView mboundView0;
  /**
   * The swatch cards in slots 8 to 18, in steps of two, each hold a fixed color and pair with the
   * button in the next slot. For example, card 8 and button 9 are both orange. The card in slot 20
   * shows the custom color.
   */
  public final CardView mboundView10;
  public final CardView mboundView12;
  public final CardView mboundView14;
  public final CardView mboundView16;
  public final CardView mboundView18;
  public final CardView mboundView20;
  public final CardView mboundView8;
  // listeners
  public final android.view.View.OnClickListener mCallback20;
  public final android.view.View.OnClickListener mCallback15;
  public final android.view.View.OnClickListener mCallback21;
  public final android.view.View.OnClickListener mCallback16;
  public final android.view.View.OnClickListener mCallback11;
  public final android.view.View.OnClickListener mCallback22;
  public final android.view.View.OnClickListener mCallback17;
  public final android.view.View.OnClickListener mCallback12;
  public final android.view.View.OnClickListener mCallback18;
  public final android.view.View.OnClickListener mCallback13;
  public final android.view.View.OnClickListener mCallback10;

  /**
   * mapBindings walks the inflated view tree once and returns 33 slots, one for each bound or
   * id-only view, and the private constructor casts them into fields.
   */
  public FragmentEventDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sViewsWithIds));
  }
  /**
   * Passes 3 as the local field count because three LiveData registrations, ids 0 to 2, are
   * tracked. Slot 30, the view with R.id.card_view, goes to the innerCardView parameter, while the
   * cardView field gets slot 1, which is the card painted with the event color.
   */
  private FragmentEventDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageButton) bindings[21]
        , (android.widget.ImageButton) bindings[17]
        , (android.widget.ImageButton) bindings[32]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageButton) bindings[19]
        , (androidx.cardview.widget.CardView) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.CheckBox) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.CheckBox) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.CheckBox) bindings[22]
        , (android.widget.TextView) bindings[23]
        );
    // Each bound view's tag is cleared once its reference has been taken from bindings.
    this.buttonColorBlue.setTag(null);
    this.buttonColorCustom.setTag(null);
    this.buttonColorGreen.setTag(null);
    this.buttonColorOrange.setTag(null);
    this.buttonColorPurple.setTag(null);
    this.buttonColorRed.setTag(null);
    this.buttonColorYellow.setTag(null);
    this.cardView.setTag(null);
    this.titleTextView.setTag(null);
    this.dateTextView.setTag(null);
    this.daysCheckBox.setTag(null);
    this.daysValueTextView.setTag(null);
    this.descriptionTextView.setTag(null);
    this.leftOrPassedTextView.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (androidx.cardview.widget.CardView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView16 = (androidx.cardview.widget.CardView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView18 = (androidx.cardview.widget.CardView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView20 = (androidx.cardview.widget.CardView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
    this.mboundView8.setTag(null);
    this.monthsCheckBox.setTag(null);
    this.monthsValueTextView.setTag(null);
    this.durationTextView.setTag(null);
    this.eventTitleTextView.setTag(null);
    this.weeksCheckBox.setTag(null);
    this.weeksValueTextView.setTag(null);
    this.yearsCheckBox.setTag(null);
    this.yearsValueTextView.setTag(null);
    // Storing the binding on the root view under the library's dataBinding id lets
    // DataBindingUtil.getBinding find this object from that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback20 = new app.ui.click.ClickListener(this, 8);
    mCallback15 = new app.ui.click.ClickListener(this, 3);
    mCallback21 = new app.ui.click.ClickListener(this, 9);
    mCallback16 = new app.ui.click.ClickListener(this, 6);
    mCallback11 = new app.ui.click.ClickListener(this, 2);
    mCallback22 = new app.ui.click.ClickListener(this, 10);
    mCallback17 = new app.ui.click.ClickListener(this, 5);
    mCallback12 = new app.ui.click.ClickListener(this, 1);
    mCallback18 = new app.ui.click.ClickListener(this, 11);
    mCallback13 = new app.ui.click.ClickListener(this, 7);
    mCallback10 = new app.ui.click.ClickListener(this, 4);
    // 0x10 is part of every section mask in executeBindings() (0x19, 0x1a, 0x1c). So the
    // first pass binds everything even without a view model: counters read "-" and colors are 0.
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Asks the library to run executeBindings instead of binding here, so the views are filled on
    // that pass with whatever view model is set by then.
    requestRebind();
  }

  /**
   * True while any dirty bit is still waiting for executeBindings to consume it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * localFieldId is the id passed to updateLiveDataRegistration: 0 for counters, 1 for the event
   * and 2 for the custom color. Returning true tells the library to rebind, and any other id
   * returns false without touching the flags.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTimestampCounters((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelEvent((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelCustomColor((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1, which is part of mask 0x19 only, so the next pass refreshes just the counter
   * views, the title counters and the duration.
   */
  private boolean onChangeViewModelTimestampCounters(LiveData ViewModelTimestampCounters, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x2, which is in mask 0x1a, so the next pass refreshes the event color, title,
   * description, date and left-or-passed views.
   */
  private boolean onChangeViewModelEvent(LiveData ViewModelEvent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x4, which is in mask 0x1c, so the next pass repaints only the custom swatch card.
   */
  private boolean onChangeViewModelCustomColor(LiveData ViewModelCustomColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Values for each data section are first worked out into locals and then written to views under
   * the same mask, so a section whose bits are clear leaves its views untouched.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one model even if setViewModel runs in the meantime.
    EventDetailsViewModel viewModel = mViewModel;
    // These defaults are what the views get when a source is missing: false for hasCounter, null
    // for texts and 0 for colors.
    TimestampCounters viewModelTimestampCountersValue = null;
    Object viewModelTimestampCountersYears = null;
    Object viewModelTimestampCountersMonths = null;
    Object viewModelTimestampCountersWeeks = null;
    Object viewModelTimestampCountersDays = null;
    boolean viewModelTimestampCountersYearsNull = false;
    boolean viewModelTimestampCountersMonthsNull = false;
    boolean viewModelTimestampCountersWeeksNull = false;
    boolean viewModelTimestampCountersDaysNull = false;
    boolean viewModelTimestampCountersHasCounterDAYS = false;
    boolean viewModelTimestampCountersHasCounterMONTHS = false;
    boolean viewModelTimestampCountersHasCounterWEEKS = false;
    boolean viewModelTimestampCountersHasCounterYEARS = false;
    EventBase viewModelEventBase = null;
    String viewModelEventBaseTitle = null;
    String viewModelEventBaseDescription = null;
    Date viewModelEventBaseDate = null;
    int viewModelEventDisplaySettingsColor = 0;
    int viewModelCustomColorValueInt = 0;
    String viewModelTimestampCountersYearsToString = null;
    String viewModelTimestampCountersMonthsToString = null;
    String viewModelTimestampCountersWeeksToString = null;
    String viewModelTimestampCountersDaysToString = null;

    // 0x1f covers bits 0x1 through 0x10, so this block runs whenever any data section needs fresh
    // values.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData viewModelTimestampCounters = null;
            if (viewModel != null) {
                viewModelTimestampCounters = viewModel.timestampCounters;
            }
            // Registers this binding as observer of the current counters LiveData under id 0. It
            // switches to the new LiveData after setViewModel and observes nothing when the model
            // is null.
            updateLiveDataRegistration(0, viewModelTimestampCounters);
            if (viewModelTimestampCounters != null) {
                viewModelTimestampCountersValue = (TimestampCounters) viewModelTimestampCounters.getValue();
            }
            // A null counters value leaves all four counters null and all four hasCounter flags
            // false, so every check box is unchecked and every value reads "-".
            if (viewModelTimestampCountersValue != null) {
                viewModelTimestampCountersYears = viewModelTimestampCountersValue.years;
                viewModelTimestampCountersHasCounterWEEKS = viewModelTimestampCountersValue.hasCounter(
                    EventDisplaySettings.CountingMethod.WEEKS);
                viewModelTimestampCountersMonths = viewModelTimestampCountersValue.months;
                viewModelTimestampCountersWeeks = viewModelTimestampCountersValue.weeks;
                viewModelTimestampCountersHasCounterYEARS = viewModelTimestampCountersValue.hasCounter(
                    EventDisplaySettings.CountingMethod.YEARS);
                viewModelTimestampCountersHasCounterDAYS = viewModelTimestampCountersValue.hasCounter(
                    EventDisplaySettings.CountingMethod.DAYS);
                viewModelTimestampCountersDays = viewModelTimestampCountersValue.days;
                viewModelTimestampCountersHasCounterMONTHS = viewModelTimestampCountersValue.hasCounter(
                    EventDisplaySettings.CountingMethod.MONTHS);
            }
            // Example: years 2 and days null give the years text "2" and the days text "-" once
            // the dash step below has run.
            viewModelTimestampCountersYearsNull = viewModelTimestampCountersYears == null;
            viewModelTimestampCountersMonthsNull = viewModelTimestampCountersMonths == null;
            viewModelTimestampCountersWeeksNull = viewModelTimestampCountersWeeks == null;
            viewModelTimestampCountersDaysNull = viewModelTimestampCountersDays == null;
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelTimestampCountersYearsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelTimestampCountersMonthsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelTimestampCountersWeeksNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelTimestampCountersDaysNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // When the event, its settings or its base is null, the color stays 0, a fully transparent
        // color int, and the title, description and date stay null for the adapters.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData viewModelEvent = null;
            if (viewModel != null) {
                viewModelEvent = viewModel.event;
            }
            updateLiveDataRegistration(1, viewModelEvent);
            Event viewModelEventValue = null;
            if (viewModelEvent != null) {
                viewModelEventValue = (Event) viewModelEvent.getValue();
            }
            EventDisplaySettings viewModelEventDisplaySettings = null;
            if (viewModelEventValue != null) {
                viewModelEventDisplaySettings = viewModelEventValue.displaySettings;
                viewModelEventBase = viewModelEventValue.base;
            }
            if (viewModelEventDisplaySettings != null) {
                viewModelEventDisplaySettingsColor = viewModelEventDisplaySettings.color;
            }
            if (viewModelEventBase != null) {
                viewModelEventBaseDescription = viewModelEventBase.description;
                viewModelEventBaseTitle = viewModelEventBase.title;
                viewModelEventBaseDate = viewModelEventBase.date;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData viewModelCustomColor = null;
            if (viewModel != null) {
                viewModelCustomColor = viewModel.customColor;
            }
            // Registration id 2, whose changes arrive at onChangeViewModelCustomColor.
            updateLiveDataRegistration(2, viewModelCustomColor);
            Integer viewModelCustomColorValue = null;
            if (viewModelCustomColor != null) {
                viewModelCustomColorValue = (Integer) viewModelCustomColor.getValue();
            }
            // a missing custom color falls back to 0
            if (viewModelCustomColorValue != null) {
                viewModelCustomColorValueInt = viewModelCustomColorValue;
            }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // missing counter values are shown as a dash
        if (viewModelTimestampCountersMonthsNull) {
            viewModelTimestampCountersMonths = "-";
        }
        if (viewModelTimestampCountersDaysNull) {
            viewModelTimestampCountersDays = "-";
        }
        if (viewModelTimestampCountersWeeksNull) {
            viewModelTimestampCountersWeeks = "-";
        }
        if (viewModelTimestampCountersYearsNull) {
            viewModelTimestampCountersYears = "-";
        }
        // The counter fields are Objects, so toString gives their text; a value of 12 becomes
        // "12".
        viewModelTimestampCountersMonthsToString = viewModelTimestampCountersMonths != null ? viewModelTimestampCountersMonths.toString() : null;
        viewModelTimestampCountersDaysToString = viewModelTimestampCountersDays != null ? viewModelTimestampCountersDays.toString() : null;
        viewModelTimestampCountersWeeksToString = viewModelTimestampCountersWeeks != null ? viewModelTimestampCountersWeeks.toString() : null;
        viewModelTimestampCountersYearsToString = viewModelTimestampCountersYears != null ? viewModelTimestampCountersYears.toString() : null;
    }
    // Only the first pass has 0x10, so the listeners and the six fixed swatch colors are set once.
    // setViewModel sets 0x8, which this mask leaves out.
    if ((dirtyFlags & 0x10L) != 0) {
        this.buttonColorBlue.setOnClickListener(mCallback10);
        this.buttonColorCustom.setOnClickListener(mCallback13);
        this.buttonColorGreen.setOnClickListener(mCallback17);
        this.buttonColorOrange.setOnClickListener(mCallback12);
        this.buttonColorPurple.setOnClickListener(mCallback15);
        this.buttonColorRed.setOnClickListener(mCallback11);
        this.buttonColorYellow.setOnClickListener(mCallback16);
        this.daysCheckBox.setOnClickListener(mCallback18);
        common.binding.BindingAdapters.setCardColor(this.mboundView10, app.events.model.EventDisplaySettings.EventColor.RED);
        common.binding.BindingAdapters.setCardColor(this.mboundView12, app.events.model.EventDisplaySettings.EventColor.PURPLE);
        common.binding.BindingAdapters.setCardColor(this.mboundView14, app.events.model.EventDisplaySettings.EventColor.BLUE);
        common.binding.BindingAdapters.setCardColor(this.mboundView16, app.events.model.EventDisplaySettings.EventColor.GREEN);
        common.binding.BindingAdapters.setCardColor(this.mboundView18, app.events.model.EventDisplaySettings.EventColor.YELLOW);
        common.binding.BindingAdapters.setCardColor(this.mboundView8, app.events.model.EventDisplaySettings.EventColor.ORANGE);
        this.monthsCheckBox.setOnClickListener(mCallback21);
        this.weeksCheckBox.setOnClickListener(mCallback22);
        this.yearsCheckBox.setOnClickListener(mCallback20);
    }
    // One color, 0 by default, paints the card, the title text, the four value texts and the check
    // box tints together.
    if ((dirtyFlags & 0x1aL) != 0) {
        this.cardView.setCardBackgroundColor(viewModelEventDisplaySettingsColor);
        this.titleTextView.setTextColor(viewModelEventDisplaySettingsColor);
        common.binding.BindingAdapters.setDate(this.dateTextView, viewModelEventBaseDate);
        this.daysValueTextView.setTextColor(viewModelEventDisplaySettingsColor);
        common.binding.BindingAdapters.setText(this.descriptionTextView, viewModelEventBaseDescription);
        common.binding.BindingAdapters.setEventBase(this.leftOrPassedTextView, viewModelEventBase);
        this.monthsValueTextView.setTextColor(viewModelEventDisplaySettingsColor);
        common.binding.BindingAdapters.setText(this.eventTitleTextView, viewModelEventBaseTitle);
        this.weeksValueTextView.setTextColor(viewModelEventDisplaySettingsColor);
        this.yearsValueTextView.setTextColor(viewModelEventDisplaySettingsColor);
        // setButtonTintList needs API level 21, so older devices keep the default check box tint.
        if(getBuildSdkInt() >= 21) {
            this.daysCheckBox.setButtonTintList(android.content.res.ColorStateList.valueOf(viewModelEventDisplaySettingsColor));
            this.monthsCheckBox.setButtonTintList(android.content.res.ColorStateList.valueOf(viewModelEventDisplaySettingsColor));
            this.weeksCheckBox.setButtonTintList(android.content.res.ColorStateList.valueOf(viewModelEventDisplaySettingsColor));
            this.yearsCheckBox.setButtonTintList(android.content.res.ColorStateList.valueOf(viewModelEventDisplaySettingsColor));
        }
    }
    // hasCounter decides which boxes are checked, while setTitleCounters and setDuration receive
    // the whole counters object, which may be null.
    if ((dirtyFlags & 0x19L) != 0) {
        common.binding.BindingAdapters.setTitleCounters(this.titleTextView, viewModelTimestampCountersValue);
        common.binding.BindingAdapters.setChecked(this.daysCheckBox, viewModelTimestampCountersHasCounterDAYS);
        common.binding.BindingAdapters.setText(this.daysValueTextView, viewModelTimestampCountersDaysToString);
        common.binding.BindingAdapters.setChecked(this.monthsCheckBox, viewModelTimestampCountersHasCounterMONTHS);
        common.binding.BindingAdapters.setText(this.monthsValueTextView, viewModelTimestampCountersMonthsToString);
        common.binding.BindingAdapters.setDuration(this.durationTextView, viewModelTimestampCountersValue);
        common.binding.BindingAdapters.setChecked(this.weeksCheckBox, viewModelTimestampCountersHasCounterWEEKS);
        common.binding.BindingAdapters.setText(this.weeksValueTextView, viewModelTimestampCountersWeeksToString);
        common.binding.BindingAdapters.setChecked(this.yearsCheckBox, viewModelTimestampCountersHasCounterYEARS);
        common.binding.BindingAdapters.setText(this.yearsValueTextView, viewModelTimestampCountersYearsToString);
    }
    // Only the slot 20 swatch depends on customColor; the fixed swatches were painted in the 0x10
    // section.
    if ((dirtyFlags & 0x1cL) != 0) {
        this.mboundView20.setCardBackgroundColor(viewModelCustomColorValueInt);
    }
  }

  /**
   * Every ClickListener dispatches here. mViewModel is read at click time, and nothing happens
   * while it is null. Example: tapping yearsCheckBox fires the listener with id 8 and calls
   * setCountingMethod(YEARS). The box's checked state is then set again from hasCounter the next
   * time the counters are bound.
   */
  @Override
  public final void onItemClick(int sourceId, android.view.View v) {
        final EventDetailsViewModel viewModelLocalField = mViewModel;

        switch (sourceId) {
        case 1: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.ORANGE);
            }
            break;
        }
        case 2: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.RED);
            }
            break;
        }
        case 3: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.PURPLE);
            }
            break;
        }
        case 4: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.BLUE);
            }
            break;
        }
        case 5: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.GREEN);
            }
            break;
        }
        case 6: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.YELLOW);
            }
            break;
        }
        case 7: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setEventColor(EventDisplaySettings.EventColor.CUSTOM);
            }
            break;
        }
        case 8: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setCountingMethod(EventDisplaySettings.CountingMethod.YEARS);
            }
            break;
        }
        case 9: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setCountingMethod(EventDisplaySettings.CountingMethod.MONTHS);
            }
            break;
        }
        case 10: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setCountingMethod(EventDisplaySettings.CountingMethod.WEEKS);
            }
            break;
        }
        case 11: {
            if (viewModelLocalField != null) {
                viewModelLocalField.setCountingMethod(EventDisplaySettings.CountingMethod.DAYS);
            }
            break;
        }
    }
}

    /**
     * Sets bit 0x8, which is part of all three section masks, so the next pass re-registers all
     * three LiveData fields on the new model and rebinds every data view. notifyPropertyChanged(7)
     * informs property-change listeners of the variable, and requestRebind schedules that pass.
     */
    @Override
    public void setViewModel(EventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
