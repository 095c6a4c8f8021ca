@file:JvmName("EventDateExtensions")

package app.events.util

import app.events.model.EventBase
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The event's date as a day in the device's time zone. */
private val EventBase.localDate: LocalDate
    get() = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

/** The earlier of today and the event's day: counting runs from it, to an event or since one. */
val EventBase.startLocalDate: LocalDate
    get() = minOf(localDate, LocalDate.now())

/** The later of today and the event's day. */
val EventBase.endLocalDate: LocalDate
    get() = maxOf(localDate, LocalDate.now())

/** Days from today to the event's day: negative once it has passed. */
fun EventBase.countDaysToToday(): Int = ChronoUnit.DAYS.between(LocalDate.now(), localDate).toInt()
