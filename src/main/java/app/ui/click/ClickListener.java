package app.ui.click;

import android.view.View;

/**
 * The source id is fixed when the listener is built; the handler tells the views apart by it.
 */
public final class ClickListener implements View.OnClickListener {

    public final ItemClickHandler callback;
    public final int sourceId;

    public ClickListener(ItemClickHandler itemClickHandler, int sourceId) {
        this.callback = itemClickHandler;
        this.sourceId = sourceId;
    }

    public interface ItemClickHandler {

        void onItemClick(int sourceId, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }
}
