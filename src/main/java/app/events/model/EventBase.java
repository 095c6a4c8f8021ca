/*
 * Holds the stored fields of one event: id, title, description, date, addition order and widget
 * id. Title, description and date must be non-null at construction. The masked constructor fills
 * in defaults, and EventBaseDeserializer uses it for its fallback value. copy builds a changed
 * instance and keeps every field whose mask bit is set. Equality and hashing cover all six fields,
 * so changing title, description, date or widgetId also changes the hash of an instance that is
 * already stored in a hashed collection.
 */
package app.events.model;

import kotlin.jvm.internal.Intrinsics;


import java.util.Calendar;
import java.util.Date;

public final class EventBase {
    /**
     * This defaults to the creation time in epoch milliseconds, and the JSON code reads and writes
     * it under the key "addition_date".
     */
    public final long additionOrder;
    public final long id;
    public String title;
    public String description;
    public Date date;
    public int widgetId;

    public EventBase(long id, String title, String description, Date date, long additionOrder, int widgetId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.additionOrder = additionOrder;
        this.widgetId = widgetId;
    }

    /**
     * Constructor with defaults: every bit set in {@code mask} replaces the matching argument
     * (1 id, 8 date, 16 addition order, 32 widget id) with its default value.
     */
    public EventBase(long id, String title, String description, Date date, long additionOrder, int widgetId, int mask) {
        // Title and description have no mask bits and always come from the arguments. For example,
        // mask 57 (1+8+16+32) gives id 0, the current date, the current millisecond time as
        // addition order and widget id 0.
        this((mask & 1) != 0 ? 0L : id, title, description, (mask & 8) != 0 ? Calendar.getInstance().getTime() : date, (mask & 16) != 0 ? System.currentTimeMillis() : additionOrder, (mask & 32) != 0 ? 0 : widgetId);
    }

    public final void setDescription(String description) {
        // A null argument is reported under the name "<set-?>".
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventBase) {
                EventBase eventBase = (EventBase) other;
                if (this.id == eventBase.id && Intrinsics.areEqual(this.title, eventBase.title) && Intrinsics.areEqual(this.description, eventBase.description) && Intrinsics.areEqual(this.date, eventBase.date) && this.additionOrder == eventBase.additionOrder && this.widgetId == eventBase.widgetId) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashThroughId = Long.hashCode(this.id) * 31;
        String title = this.title;
        int dateHash = 0;
        int hashThroughTitle = (hashThroughId + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        int hashThroughDescription = (hashThroughTitle + (description != null ? description.hashCode() : 0)) * 31;
        Date date = this.date;
        if (date != null) {
            dateHash = date.hashCode();
        }
        // Each field is folded in turn as hash times 31 plus the next field's hash, in the order
        // id, title, description, date, additionOrder, widgetId.
        return ((((hashThroughDescription + dateHash) * 31) + Long.hashCode(this.additionOrder)) * 31) + this.widgetId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventBase(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", additionOrder=");
        sb.append(this.additionOrder);
        sb.append(", widgetId=");
        sb.append(this.widgetId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 keep id, title, description, date, additionOrder and widgetId
     * from the source. For example, mask 62 keeps everything but the id argument. Any set bit
     * reads the source before the null check below.
     */
    public static EventBase copy(EventBase eventBase, long id, String title, String description, Date date, long additionOrder, int widgetId, int mask) {
        if ((mask & 1) != 0) {
            id = eventBase.id;
        }
        if ((mask & 2) != 0) {
            title = eventBase.title;
        }
        if ((mask & 4) != 0) {
            description = eventBase.description;
        }
        if ((mask & 8) != 0) {
            date = eventBase.date;
        }
        if ((mask & 16) != 0) {
            additionOrder = eventBase.additionOrder;
        }
        if ((mask & 32) != 0) {
            widgetId = eventBase.widgetId;
        }
        if (eventBase != null) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(date, "date");
            return new EventBase(id, title, description, date, additionOrder, widgetId);
        }
        // This line is reached only when the source is null, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}
