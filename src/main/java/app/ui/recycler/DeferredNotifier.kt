package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.events.model.Event
import app.ui.eventlist.EventSwipeCallback

class DeferredNotifier(private val adapter: RecyclerAdapter, private val holder: RecyclerAdapter.Holder, private val position: Int) : Runnable {
    override fun run() {
        // The task runs only while the list is attached and the holder is still bound to a
        // position; otherwise it ends without reposting.
        if (adapter.recyclerView?.isAttachedToWindow == true &&
                !holder.isRecycled &&
                holder.viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            // Retry later while animations are still running
            if (adapter.recyclerView!!.itemAnimator?.isRunning == true) {
                adapter.recyclerView!!.post(this)
            } else if (adapter.items.any { !it.isPending }) {
                adapter.recyclerView!!.post(this)
            } else {
                // The listener must be an EventSwipeCallback and the item view's tag an Event, or
                // these casts throw.
                val listener = adapter.listener as EventSwipeCallback
                listener.moveListener.onEventSwiped(holder.viewHolder.itemView.tag as Event)
            }
        }
    }
}
