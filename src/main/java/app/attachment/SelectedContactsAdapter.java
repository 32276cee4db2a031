package app.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;

/** The strip of selected contacts; a tap on one takes it out of the selection. */
public class SelectedContactsAdapter extends RecyclerView.Adapter<SelectedContactsAdapter.Holder> {
    public final ContactPickerActivity picker;

    public SelectedContactsAdapter(ContactPickerActivity picker) {
        this.picker = picker;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name;

        public Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.selected_contact_photo);
            name = view.findViewById(R.id.selected_contact_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The picker chooses the row layout, which must hold selected_contact_photo and
        // selected_contact_name.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(picker.getSelectedItemLayoutResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Rows index straight into the picker's list, so that list may change only together with a
        // notify to this adapter.
        Contact contact = picker.selectedContacts.get(position);
        // Reset to the default avatar first so a recycled row never shows the previous contact,
        // even with no loader.
        holder.photo.setImageResource(R.drawable.avatar_contact);
        if (picker.photoLoader != null) {
            picker.photoLoader.loadPhoto(contact, holder.photo);
        }
        holder.name.setText(picker.contactRowFormatter.getDisplayName(contact, -1, false));
        // The listener captures this row's contact and is replaced on every bind.
        holder.itemView.setOnClickListener(view -> picker.toggleContactSelection(contact));
    }

    @Override
    public int getItemCount() {
        return picker.selectedContacts.size();
    }
}
