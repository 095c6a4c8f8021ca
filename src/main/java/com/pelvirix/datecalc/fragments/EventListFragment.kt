/*
 * Shows the user's events in a list and connects it to EventListViewModel. onCreateView binds the
 * RecyclerView to the adapter, passes row gestures to EventSwipeCallback, and observes the view
 * model's events and dismissedEvent LiveData. The round-button setting in localPreferences decides
 * whether the floating add button or the add menu item is offered. The options menu opens the add
 * screen, opens a sort dialog, or falls back to destination navigation. onPause saves the current
 * ordering through the view model's scope, and onResume refreshes today's date text and the
 * button's visibility.
 */
package com.pelvirix.datecalc.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.AppSettings
import app.data.DateFormatPreferences
import app.databinding.FragmentEventListBinding
import app.dateformat.DateFormatter
import common.binding.BindingAdapters
import app.ui.eventlist.EventListAdapter
import app.ui.eventlist.EventSwipeCallback
import app.events.SaveSortContinuation
import app.events.model.Event
import app.events.ui.DeletedEventObserver
import app.events.ui.EventListFragmentBase
import app.events.ui.EventListSortClickListener
import app.events.ui.UserEventsObserver
import com.pelvirix.datecalc.R
import com.pelvirix.datecalc.viewmodels.EventListViewModel
import com.pelvirix.datecalc.widgets.EventWidget
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * Both injected preference fields are lateinit, so they must be filled before the scroll listener
 * fires, the menu is created or onResume runs, or reading them throws.
 */
class EventListFragment : EventListFragmentBase() {

    @Inject
    lateinit var localPreferences: AppSettings

    @Inject
    lateinit var appPreferences: DateFormatPreferences

    /**
     * Assigned only in onCreateView, so onResume and the scroll listener depend on that having run
     * first.
     */
    lateinit var binding: FragmentEventListBinding

    val viewModel: EventListViewModel by viewModels()

    /**
     * Lazy, so findNavController is first called at the first click or menu action, when the
     * fragment is in a navigation host, and not while the fragment is being constructed.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    /** Opens the details of the clicked event item. */
    private val onItemClickListener = View.OnClickListener { view: View ->
        val eventId = (view.tag as Event).base.id

        // The clicked view's tag must hold an Event or the cast throws, and its base id reaches
        // the details destination under the argument key "eventId".
        navController.navigate(
                R.id.action_event_details,
                bundleOf("eventId" to eventId)
        )
    }

    val adapter = EventListAdapter()

    /**
     * Property initializers and init blocks run in declaration order, so adapter and
     * onItemClickListener are both set when this runs.
     */
    init {
        adapter.clickListener = onItemClickListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEventListBinding.inflate(inflater, container, false)
        // Allows Data Binding to Observe LiveData with the lifecycle of this Fragment
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.adapter = adapter
        // EventListViewModel implements EventMoveListener's onMove and onSwipe, so drag and swipe
        // gestures on rows end up changing the view model's list.
        val itemTouchHelper = ItemTouchHelper(EventSwipeCallback(viewModel))
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
            ) {
                // The floating button's visibility is used as a prerequisite for this
                if (localPreferences.isRoundButtonUsed()) {
                    // A positive dy means the content moved toward the end of the list, so the
                    // button hides. A zero or negative dy, such as scrolling back up, shows it
                    // again.
                    if (dy > 0) { // Scrolling down
                        binding.fabAdd.hide()
                    } else {
                        binding.fabAdd.show()
                    }
                }
            }
        })

        binding.fabAdd.setOnClickListener({
            navigateToAddEvent()
        })

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not add a second live observer.
        viewModel.events.observe(viewLifecycleOwner, UserEventsObserver<Any>(this, adapter))

        // Receives each event that onSwipe posts after a row is swiped away.
        viewModel.dismissedEvent.observe(viewLifecycleOwner, DeletedEventObserver<Any>(this))

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Initialize the contents of the fragment menu */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_event_list_fragment, menu)

        val addEventMenuItem = menu.findItem(R.id.action_add_event)

        // Hide the add event icon when the round add button is used
        addEventMenuItem.isVisible = !localPreferences.isRoundButtonUsed()
    }

    /**
     * Returns true for the two items handled here. Any other item goes to
     * onNavDestinationSelected, which navigates when the item id matches a destination and returns
     * false otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add_event -> {
                navigateToAddEvent()
                true
            }
            R.id.action_sort -> {
                val builder = AlertDialog.Builder(requireContext())

                // EventListSortClickListener receives the index of the option chosen from
                // R.array.sort_options.
                builder.setTitle(getString(R.string.action_sort))
                        .setItems(R.array.sort_options, EventListSortClickListener(this))
                        .setNegativeButton(R.string.cancel, null)
                // Create the AlertDialog
                builder.create()
                builder.show()
                true
            }
            else -> item.onNavDestinationSelected(navController)
        }
    }

    /**
     * The map runs here on the main thread, so the coroutine gets a new list holding the same
     * displaySettings objects that the drag swaps changed.
     */
    override fun onPause() {
        super.onPause()

        // Saves the ordering, including in-memory drag changes. Before events has loaded there is
        // nothing to save. It is not cancelled when leaving the app clears the view model, before
        // the write has started.
        viewModel.viewModelScope.launch(NonCancellable, block = SaveSortContinuation(
                viewModel, viewModel
                .events.value?.map { it.displaySettings } ?: return
        ))
    }

    override fun onResume() {
        super.onResume()
        // The format is read again on every resume, so a format changed elsewhere shows when the
        // user returns, and Date() gives the current moment.
        val dateFormatter = DateFormatter(appPreferences.getDateFormat())
        binding.todayTextView.text = getString(
                R.string.today,
                dateFormatter.format(Date()))

        // Mirrors onCreateOptionsMenu, where the add menu item is visible only when the round
        // button is not used, so one of the two is offered.
        binding.fabAdd.visibility =
                if (localPreferences.isRoundButtonUsed()) View.VISIBLE else View.GONE
    }

    private fun navigateToAddEvent() {
        navController.navigate(
                R.id.action_add_event, null
        )
    }

    fun updateWidget(event: Event) {
        // Only an event that a widget shows is pushed to that widget.
        if (BindingAdapters.isShownOnWidget(event.base)) {
            // requireContext throws if the fragment is not attached, and the application context
            // is what gets passed to the widget update.
            val context = requireContext().applicationContext
            EventWidget.updateWidget(context, 0, event.base, event.displaySettings)
        }
    }

    companion object {
        @JvmStatic
        fun getViewModelOf(fragment: EventListFragment): EventListViewModel = fragment.viewModel
    }
}
