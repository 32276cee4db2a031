package app.attachment;

import android.view.View;

/** Checks the tapped number's row. */
public final class PhoneNumberClickListener implements View.OnClickListener {
    public final PhoneNumberSelectionAdapter adapter;
    /**
     * Fixed when the listener is made, so it must be rebuilt when its row changes position.
     */
    public final int position;

    public PhoneNumberClickListener(PhoneNumberSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        // A full refresh, so the previously checked row is unchecked too.
        adapter.notifyDataSetChanged();
    }
}
