/*
 * Holds typed references to the views of the event details layout, plus the view model that feeds
 * them, for a concrete subclass to fill and keep up to date. The static inflate method inflates
 * that layout through the data binding library and returns the binding object the library creates,
 * already cast to this type. The subclass hands every view to the constructor, which keeps them in
 * final fields, and it implements setViewModel to store the model and schedule a new binding pass.
 */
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

public abstract class FragmentEventDetailsBinding extends ViewDataBinding {
  /**
   * The seven color buttons get click listeners in the subclass, and a click sets the matching
   * event color on the view model.
   */
  public final ImageButton buttonColorBlue;

  public final ImageButton buttonColorCustom;

  public final ImageButton buttonColorGreen;

  public final ImageButton buttonManualColorPicker;

  public final ImageButton buttonColorOrange;

  public final ImageButton buttonColorPurple;

  public final ImageButton buttonColorRed;

  public final ImageButton buttonColorYellow;

  /**
   * The card that the subclass paints with the event's display color.
   */
  public final CardView cardView;

  public final TextView titleTextView;

  public final TextView dateTextView;

  /**
   * The four counter check boxes are tinted with the event color and checked from the counters'
   * hasCounter result, and clicking one selects that counting method on the view model.
   */
  public final CheckBox daysCheckBox;

  public final TextView daysValueTextView;

  public final TextView descriptionTextView;

  public final TextView leftOrPassedTextView;

  public final CheckBox monthsCheckBox;

  public final TextView monthsValueTextView;

  public final TextView durationTextView;

  public final TextView eventTitleTextView;

  public final CheckBox weeksCheckBox;

  public final TextView weeksValueTextView;

  public final CheckBox yearsCheckBox;

  public final TextView yearsValueTextView;

  /**
   * The subclass reads this on every binding pass and again when a click happens. While it is null
   * the views show defaults: no text, color 0 and dashes for the counters.
   */
  public EventDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, which is three
   * LiveData fields. The order of the arguments, not their names, decides which view lands in each
   * field, so it must match the subclass's call.
   */
  public FragmentEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonColorBlue, ImageButton buttonColorCustom, ImageButton buttonColorGreen,
      ImageButton buttonManualColorPicker, ImageButton buttonColorOrange, ImageButton buttonColorPurple,
      ImageButton buttonColorRed, ImageButton buttonColorYellow, CardView innerCardView,
      CardView cardView, TextView titleTextView, TextView dateTextView, CheckBox daysCheckBox,
      TextView daysValueTextView, TextView descriptionTextView, TextView leftOrPassedTextView,
      CheckBox monthsCheckBox, TextView monthsValueTextView, TextView durationTextView,
      TextView eventTitleTextView, LinearLayout titleAndDateContainer, CheckBox weeksCheckBox,
      TextView weeksValueTextView, CheckBox yearsCheckBox, TextView yearsValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonColorBlue = buttonColorBlue;
    this.buttonColorCustom = buttonColorCustom;
    this.buttonColorGreen = buttonColorGreen;
    this.buttonManualColorPicker = buttonManualColorPicker;
    this.buttonColorOrange = buttonColorOrange;
    this.buttonColorPurple = buttonColorPurple;
    this.buttonColorRed = buttonColorRed;
    this.buttonColorYellow = buttonColorYellow;
    this.cardView = cardView;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.daysCheckBox = daysCheckBox;
    this.daysValueTextView = daysValueTextView;
    this.descriptionTextView = descriptionTextView;
    this.leftOrPassedTextView = leftOrPassedTextView;
    this.monthsCheckBox = monthsCheckBox;
    this.monthsValueTextView = monthsValueTextView;
    this.durationTextView = durationTextView;
    this.eventTitleTextView = eventTitleTextView;
    this.weeksCheckBox = weeksCheckBox;
    this.weeksValueTextView = weeksValueTextView;
    this.yearsCheckBox = yearsCheckBox;
    this.yearsValueTextView = yearsValueTextView;
  }

  /**
   * Implementations store the model and mark the bindings dirty, so every view that depends on the
   * model is bound again.
   */
  public abstract void setViewModel(EventDetailsViewModel viewModel);

  public static FragmentEventDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEventDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
