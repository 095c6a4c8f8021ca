package common.binding;

import android.content.res.Resources;
import android.text.Editable;
import android.util.Base64;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.InverseBindingListener;

import com.pelvirix.datecalc.R;

import app.data.DateFormatPreferences;
import app.dateformat.DateFormatter;
import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.model.TimestampCounters;
import app.events.util.EventDateExtensions;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

/**
 * The app's binding adapters and the helpers that its screens share.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** The date in the date style that the settings store. */
    public static void setDate(TextView view, Date date) {
        view.setText(date == null ? "" : new DateFormatter(new DateFormatPreferences(view.getContext()).getDateFormat()).format(date));
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /** Sets the text of a two-way field only when it differs, so typing is not interrupted. */
    public static void setTextStrings(TextView view, String text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Tells textAttrChanged of every change to the text, so a two-way field writes it back. */
    public static void setTextWatcher(TextView view, Object beforeTextChanged, Object onTextChanged,
            Object afterTextChanged, final InverseBindingListener textAttrChanged) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Hides the view (GONE) when gone is true and shows it otherwise. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setCardColor(CardView view, EventDisplaySettings.EventColor color) {
        view.setCardBackgroundColor(color.value);
    }

    /** Whether the event's day is still to come or has passed. */
    public static void setEventBase(TextView view, EventBase event) {
        if (event == null) {
            view.setText("");
            return;
        }
        int days = EventDateExtensions.countDaysToToday(event);
        view.setText(view.getResources().getQuantityString(days >= 0 ? R.plurals.time_left : R.plurals.passed_time,
                Math.abs(days)));
    }

    /** The counts of the chosen units, largest first, for example "1/2/5"; "-" when none is counted. */
    public static void setTitleCounters(TextView view, TimestampCounters counters) {
        StringBuilder text = new StringBuilder();
        if (counters != null) {
            for (Integer count : new Integer[]{counters.years, counters.months, counters.weeks, counters.days}) {
                if (count != null) text.append(text.length() > 0 ? "/" : "").append(count);
            }
        }
        view.setText(text.length() > 0 ? text : "-");
    }

    /** The names of the chosen units, in the order of setTitleCounters, for example "year/months/days". */
    public static void setDuration(TextView view, TimestampCounters counters) {
        StringBuilder text = new StringBuilder();
        if (counters != null) {
            Resources resources = view.getResources();
            int[] plurals = {R.plurals.years, R.plurals.months, R.plurals.weeks, R.plurals.days};
            Integer[] counts = {counters.years, counters.months, counters.weeks, counters.days};
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] != null) text.append(text.length() > 0 ? "/" : "").append(resources.getQuantityString(plurals[i], counts[i]));
            }
        }
        view.setText(text);
    }

    /** An event is shown on a home-screen widget once it holds that widget's id. */
    public static boolean isShownOnWidget(EventBase event) {
        return event.widgetId != 0;
    }

    /**
     * Whether the purchase data carries a valid signature of the holder of the base64 public key.
     * Without a key, data or signature nothing is verified.
     */
    public static boolean verifyPurchase(String productId, String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
