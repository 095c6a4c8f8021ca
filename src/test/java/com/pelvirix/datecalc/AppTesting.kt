package com.pelvirix.datecalc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.data.EventEntityListMapper
import app.data.EventRepository
import app.di.SingletonComponent
import app.events.model.Event
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/* What the screen tests share. */

/** Runs the main looper, giving the database's background work time to post its results. */
internal fun idle(times: Int = 15) = repeat(times) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** The event repository of the component that App builds. */
internal fun appRepository(): EventRepository =
    ((RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonComponent).provideEventRepository()

/** The saved events, in their saved order. */
internal fun EventRepository.stored(): List<Event> {
    val events = Transformations.map(eventsDao.observeAllEvents(), EventEntityListMapper.INSTANCE)
    var value: List<Event>? = null
    val observer = Observer<List<Event>> { value = it }
    events.observeForever(observer)
    repeat(100) { if (value == null) idle(1) }
    events.removeObserver(observer)
    return value!!
}

/** The screen that MainActivity's navigation shows. */
internal val MainActivity.shownFragment: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** The visible, non-empty texts under the view, in layout order. */
internal fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> if (view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

internal fun <T : View> findView(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findView(view.getChildAt(it), type) }.firstOrNull()
    else -> null
}
