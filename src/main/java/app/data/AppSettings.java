/*
 * Opens the app's private preferences file, named after the package plus a "_preferences" suffix,
 * and reads the round-button flag from it.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    public final SharedPreferences prefs;

    public AppSettings(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    public final boolean isRoundButtonUsed() {
        // Returns true when the key has never been stored.
        return prefs.getBoolean("use_round_button", true);
    }
}
