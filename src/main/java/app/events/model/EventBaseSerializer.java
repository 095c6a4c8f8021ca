/*
 * Gson serializer that writes an EventBase as a flat JSON object. Its keys are the ones
 * EventBaseDeserializer reads back: the date as epoch milliseconds and additionOrder under
 * "addition_date".
 */
package app.events.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class EventBaseSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        // The cast throws a ClassCastException if the serializer is handed anything other than an
        // EventBase.
        EventBase eventBase = (EventBase) value;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", eventBase.id);
        JsonElement titleElement;
        String title = eventBase.title;
        // A null title is stored as JsonNull.INSTANCE instead of being left out of the object.
        if (title == null) {
            titleElement = JsonNull.INSTANCE;
        } else {
            titleElement = new JsonPrimitive(title);
        }
        jsonObject.add("title", titleElement);
        JsonElement descriptionElement;
        String description = eventBase.description;
        if (description == null) {
            descriptionElement = JsonNull.INSTANCE;
        } else {
            descriptionElement = new JsonPrimitive(description);
        }
        jsonObject.add("description", descriptionElement);
        jsonObject.addProperty("date", eventBase.date.getTime());
        jsonObject.addProperty("addition_date", eventBase.additionOrder);
        jsonObject.addProperty("widget_id", eventBase.widgetId);
        return jsonObject;
    }
}
