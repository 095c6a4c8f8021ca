package app.ui.click;

import android.view.View;

/**
 * The position is fixed when the listener is built, so a view bound to another row needs a new
 * listener.
 */
public final class ClickListener implements View.OnClickListener {

    public final ItemClickHandler callback;
    public final int position;

    public ClickListener(ItemClickHandler itemClickHandler, int position) {
        this.callback = itemClickHandler;
        this.position = position;
    }

    public interface ItemClickHandler {

        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
