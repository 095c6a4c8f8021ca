/*
 * Applies a sort order chosen in a dialog to the event list by rewriting the order ids in the
 * events' display settings. The clicked position is looked up in SortOrder.byCode, and an unknown
 * position does nothing. The current events are sorted with the comparator for that order, each
 * event's settings get orderId 1, 2, 3 and so on in the sorted sequence, and an event with no
 * matching settings entry gets a new one appended. The resulting list goes to SortByContinuation,
 * launched in the view model's coroutine scope.
 */
package app.events.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.DialogInterface;

import com.pelvirix.datecalc.fragments.EventListFragment;
import com.pelvirix.datecalc.viewmodels.EventListViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.events.AddDateAscComparator;
import app.events.AddDateDescComparator;
import app.events.DateAscComparator;
import app.events.DateDescComparator;
import app.events.SortByContinuation;
import app.events.SortOrder;
import app.events.TitleAscComparator;
import app.events.TitleDescComparator;
import app.events.model.Event;
import app.events.model.EventDisplaySettings;
import androidx.lifecycle.ViewModelKt;
import app.util.LiveDataUtils;

public final class EventListSortClickListener implements DialogInterface.OnClickListener {
    public final EventListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the clicked dialog position; a null from byCode makes the whole click a no-op.
        SortOrder sortOrder = SortOrder.byCode.get(which);
        if (sortOrder != null) {
            EventListViewModel viewModel = EventListFragment.getViewModelOf(fragment);
            Iterable iterable;
            Comparator comparator;
            // Switches on the enum's ordinal, so the comparator chosen follows SortOrder's
            // declaration order; every branch reads the same events list.
            switch (sortOrder.ordinal()) {
                case 0:
                    iterable = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
                    comparator = new DateAscComparator<>();
                    break;
                case 1:
                    iterable = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
                    comparator = new DateDescComparator<>();
                    break;
                case 2:
                    iterable = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
                    comparator = new TitleAscComparator<>();
                    break;
                case 3:
                    iterable = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
                    comparator = new TitleDescComparator<>();
                    break;
                case 4:
                    iterable = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
                    comparator = new AddDateAscComparator<>();
                    break;
                case 5:
                    iterable = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
                    comparator = new AddDateDescComparator<>();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Iterable sorted = CollectionsKt.sortedWith(iterable, comparator);
            Iterable events = (Iterable) LiveDataUtils.requireValue(viewModel.events, "events.value!!");
            // collectionSizeOrDefault gives the list's size as initial capacity, or 10 if events
            // is not a Collection.
            ArrayList currentSettings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
            for (Event event : (Iterable<Event>) events) {
                currentSettings.add(event.displaySettings);
            }
            // A separate list holding the same settings objects, so setting orderId below also
            // changes each event's own displaySettings, while appended entries exist only in this
            // list.
            List settingsList = CollectionsKt.toMutableList(currentSettings);
            // give every event its position in the new order, creating settings where missing
            int index = 0;
            for (Object object : sorted) {
                int nextIndex = index + 1;
                // index counts up from 0 and turns negative only after wrapping past
                // Integer.MAX_VALUE, in which case the loop throws.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                Event event = (Event) object;
                ArrayList collection = (ArrayList) settingsList;
                Iterator iterator = collection.iterator();
                Object element;
                // Linear search for the first settings whose eventId equals this event's id;
                // element ends as null when none matches. Entries appended earlier in this loop
                // are searched too.
                do {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iterator.next();
                } while (((EventDisplaySettings) element).eventId != event.base.id);
                EventDisplaySettings settings = (EventDisplaySettings) element;
                if (settings == null) {
                    // New entries go into settingsList itself, so they reach SortByContinuation
                    // along with the existing ones.
                    collection.add(new EventDisplaySettings(event.base.id, null, Long.valueOf(index + 1L), 0, 10));
                } else {
                    // Example: sorted events [B, A], both with settings, give B orderId 1 and A
                    // orderId 2, whatever their previous values.
                    settings.orderId = index + 1L;
                }
                index = nextIndex;
            }
            // Runs in viewModelScope, so the work is cancelled if the view model is cleared first;
            // it receives settingsList as built above.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SortByContinuation(viewModel, settingsList, null));
        }
    }

    public EventListSortClickListener(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }
}
