/*
 * Gson deserializer that rebuilds an EventBase from the flat JSON object written by
 * EventBaseSerializer. It reads id, title, description, the date as epoch milliseconds,
 * addition_date and widget_id. A null element gives a default EventBase instead of null.
 */
package app.events.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

public final class EventBaseDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Mask 57 replaces the id, date, addition order and widget id with their defaults (0, now,
        // the current milliseconds and 0). The null date argument is therefore never used, and
        // only the empty title and description come through.
        EventBase eventBase = new EventBase(0, "", "", null, 0, 0, 57);
        if (json != null) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement idElement = jsonObject.get("id");
            // JsonObject.get returns null for a missing key, so a missing field fails here, with
            // the quoted expression as the message.
            Intrinsics.checkNotNullExpressionValue(idElement, "jsonObject.get(\"id\")");
            long id = idElement.getAsLong();
            JsonElement titleElement = jsonObject.get("title");
            Intrinsics.checkNotNullExpressionValue(titleElement, "jsonObject.get(\"title\")");
            String title = titleElement.getAsString();
            Intrinsics.checkNotNullExpressionValue(title, "jsonObject.get(\"title\").asString");
            JsonElement descriptionElement = jsonObject.get("description");
            Intrinsics.checkNotNullExpressionValue(descriptionElement, "jsonObject.get(\"description\")");
            String description = descriptionElement.getAsString();
            Intrinsics.checkNotNullExpressionValue(description, "jsonObject.get(\"description\").asString");
            JsonElement dateElement = jsonObject.get("date");
            Intrinsics.checkNotNullExpressionValue(dateElement, "jsonObject.get(\"date\")");
            // The date is stored as milliseconds since the epoch, which matches the getTime value
            // the serializer writes.
            Date date = new Date(dateElement.getAsLong());
            JsonElement additionDateElement = jsonObject.get("addition_date");
            Intrinsics.checkNotNullExpressionValue(additionDateElement, "jsonObject.get(\"addition_date\")");
            // The key "addition_date" fills the additionOrder field of the rebuilt event.
            long additionDate = additionDateElement.getAsLong();
            JsonElement widgetIdElement = jsonObject.get("widget_id");
            Intrinsics.checkNotNullExpressionValue(widgetIdElement, "jsonObject.get(\"widget_id\")");
            eventBase = new EventBase(id, title, description, date, additionDate, widgetIdElement.getAsInt());
        }
        return eventBase;
    }
}
