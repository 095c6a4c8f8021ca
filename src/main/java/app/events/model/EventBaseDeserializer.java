package app.events.model;

import i.d.b.o;
import i.d.b.p;
import i.d.b.q;
import i.d.b.t;
import l.m.b.f_2;

import java.lang.reflect.Type;
import java.util.Date;

public final class EventBaseDeserializer implements p {
    @Override
    public Object a(q json, Type type, o context) {
        // This is what a null json yields: id 0, empty title and description, the current time as
        // date and addition order, and widget id 0 (mask 57).
        EventBase eventBase = new EventBase(0, "", "", null, 0, 0, 57);
        if (json != null) {
            t jsonObject = json.b();
            q idElement = jsonObject.h("id");
            f_2.d(idElement, "jsonObject.get(\"id\")");
            long id = idElement.d();
            q titleElement = jsonObject.h("title");
            f_2.d(titleElement, "jsonObject.get(\"title\")");
            String title = titleElement.e();
            f_2.d(title, "jsonObject.get(\"title\").asString");
            q descriptionElement = jsonObject.h("description");
            f_2.d(descriptionElement, "jsonObject.get(\"description\")");
            String description = descriptionElement.e();
            f_2.d(description, "jsonObject.get(\"description\").asString");
            q dateElement = jsonObject.h("date");
            f_2.d(dateElement, "jsonObject.get(\"date\")");
            // The date is read as epoch milliseconds, which is what EventBaseSerializer writes
            // with getTime().
            long dateMillis = dateElement.d();
            Date date = new Date(dateMillis);
            // The JSON key addition_date maps to additionOrder, and widget_id maps to widgetId.
            q additionDateElement = jsonObject.h("addition_date");
            f_2.d(additionDateElement, "jsonObject.get(\"addition_date\")");
            long additionDate = additionDateElement.d();
            q widgetIdElement = jsonObject.h("widget_id");
            f_2.d(widgetIdElement, "jsonObject.get(\"widget_id\")");
            eventBase = new EventBase(id, title, description, date, additionDate, widgetIdElement.a());
        }
        return eventBase;
    }
}
