package app.events.model;

import i.d.b.q;
import i.d.b.s;
import i.d.b.t;
import i.d.b.v;
import i.d.b.w;
import i.d.b.x;

import java.lang.reflect.Type;

public final class EventBaseSerializer implements x {
    @Override
    public q a(Object value, Type type, w context) {
        EventBase eventBase = (EventBase) value;
        t jsonObject = new t();
        jsonObject.g("id", eventBase.id);
        q titleElement;
        String title = eventBase.title;
        // A null title is stored as s.a instead of being left out of the object.
        if (title == null) {
            titleElement = s.a;
        } else {
            titleElement = new v((Object) title);
        }
        jsonObject.a.put("title", titleElement);
        q descriptionElement;
        String description = eventBase.description;
        if (description == null) {
            descriptionElement = s.a;
        } else {
            descriptionElement = new v((Object) description);
        }
        jsonObject.a.put("description", descriptionElement);
        // date must be non-null here, because getTime() is called on it directly.
        jsonObject.g("date", eventBase.date.getTime());
        // These key names must match the ones EventBaseDeserializer reads.
        jsonObject.g("addition_date", eventBase.additionOrder);
        jsonObject.g("widget_id", eventBase.widgetId);
        return jsonObject;
    }
}
