package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.events.model.Event
import app.ui.eventlist.EventSwipeCallback

class DeferredNotifier(private val listener: EventSwipeCallback, private val holder: RecyclerView.ViewHolder, private val position: Int) : Runnable {
    override fun run() {
        val recyclerView = holder.itemView.parent as? RecyclerView
        // The task runs only while the list is attached and the holder is still bound to a
        // position; otherwise it ends without reposting.
        if (recyclerView?.isAttachedToWindow == true &&
                holder.adapterPosition != RecyclerView.NO_POSITION) {
            // Retry later while animations are still running
            if (recyclerView.itemAnimator?.isRunning == true) {
                recyclerView.post(this)
            } else {
                // The item view's tag must be an Event, or this cast throws.
                listener.moveListener.onSwipe(holder.itemView.tag as Event)
            }
        }
    }
}
