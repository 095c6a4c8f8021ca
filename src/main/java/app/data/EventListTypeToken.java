/*
 * Gives Gson the full List of EventBase type that BackupReadCoroutine parses backup JSON into.
 */
package app.data;

import com.google.gson.reflect.TypeToken;
import app.events.model.EventBase;

import java.util.List;

public final class EventListTypeToken extends TypeToken<List<? extends EventBase>>
{}
