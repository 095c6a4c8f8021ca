package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvirix.datecalc.R;
import com.pelvirix.datecalc.viewmodels.EventDetailsViewModel;

/**
 * Base binding for the event details layout. The subclass fills in the fields and applies
 * mViewModel to them.
 */
public abstract class FragmentEventDetailsBinding extends ViewDataBinding {
  public final ImageButton buttonMenu;

  public final ImageButton buttonShare;

  public final ImageButton buttonDelete;

  public final ImageButton buttonManualColorPicker;

  public final ImageButton buttonColorOne;

  public final ImageButton buttonColorTwo;

  public final ImageButton buttonColorThree;

  public final ImageButton buttonColorFour;

  public final CardView cardView;

  public final TextView titleTextView;

  public final TextView dateTextView;

  public final CheckBox allDayCheckBox;

  public final TextView yearsTextView;

  public final TextView monthsTextView;

  public final TextView weeksTextView;

  public final CheckBox monthsCheckBox;

  public final TextView monthsValueTextView;

  public final TextView durationTextView;

  public final TextView daysTextView;

  public final CheckBox weeksCheckBox;

  public final TextView weeksValueTextView;

  public final CheckBox yearsCheckBox;

  public final TextView yearsValueTextView;

  /**
   * Null until setViewModel is called. The subclass's rebinding pass and click handler both treat
   * null as "nothing to show or update".
   */
  public EventDetailsViewModel mViewModel;

  /**
   * Argument order must match the slot order the subclass reads from its bindings array. The first
   * CardView and the LinearLayout are accepted but never stored.
   */
  public FragmentEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonMenu, ImageButton buttonShare, ImageButton buttonDelete,
      ImageButton buttonManualColorPicker, ImageButton buttonColorOne, ImageButton buttonColorTwo,
      ImageButton buttonColorThree, ImageButton buttonColorFour, CardView cardView,
      CardView cardView2, TextView titleTextView, TextView dateTextView, CheckBox allDayCheckBox,
      TextView yearsTextView, TextView monthsTextView, TextView weeksTextView,
      CheckBox monthsCheckBox, TextView monthsValueTextView, TextView durationTextView,
      TextView daysTextView, LinearLayout titleAndDateContainer, CheckBox weeksCheckBox,
      TextView weeksValueTextView, CheckBox yearsCheckBox, TextView yearsValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMenu = buttonMenu;
    this.buttonShare = buttonShare;
    this.buttonDelete = buttonDelete;
    this.buttonManualColorPicker = buttonManualColorPicker;
    this.buttonColorOne = buttonColorOne;
    this.buttonColorTwo = buttonColorTwo;
    this.buttonColorThree = buttonColorThree;
    this.buttonColorFour = buttonColorFour;
    // The cardView field is taken from the second CardView argument, not the one named cardView.
    this.cardView = cardView2;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.allDayCheckBox = allDayCheckBox;
    this.yearsTextView = yearsTextView;
    this.monthsTextView = monthsTextView;
    this.weeksTextView = weeksTextView;
    this.monthsCheckBox = monthsCheckBox;
    this.monthsValueTextView = monthsValueTextView;
    this.durationTextView = durationTextView;
    this.daysTextView = daysTextView;
    this.weeksCheckBox = weeksCheckBox;
    this.weeksValueTextView = weeksValueTextView;
    this.yearsCheckBox = yearsCheckBox;
    this.yearsValueTextView = yearsValueTextView;
  }

  public abstract void setViewModel(EventDetailsViewModel viewModel);

  /**
   * Inflates fragment_event_details and returns it typed as this binding.
   */
  public static FragmentEventDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEventDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
