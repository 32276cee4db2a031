package com.lanvedor.contact.picker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;

import java.util.List;

import app.attachment.PhoneNumberSelectionAdapter;
import app.attachment.PhoneNumberSelectionInfo;

/** Asks which of a contact's numbers to invite. */
public class PhoneNumberSelectionDialog extends DialogFragment {
    public PhoneNumberSelectionAdapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the numbers under "phoneNumberSelectionInfoList" and the title under
        // "displayName".
        List<PhoneNumberSelectionInfo> infos = getArguments().getParcelableArrayList("phoneNumberSelectionInfoList");
        adapter = new PhoneNumberSelectionAdapter(requireContext(), infos);
        // Invite hands the picked number to the host, which must be
        // InviteNonWhatsAppContactPickerActivity; the list has no listener here, so the pick is
        // read from adapter.selectedPosition.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getArguments().getString("displayName"))
                .setAdapter(adapter, null)
                .setPositiveButton(R.string.invite, (dialog, which) ->
                        ((InviteNonWhatsAppContactPickerActivity) requireActivity()).inviteViewModel.selectedNumber.update(infos.get(adapter.selectedPosition).phoneNumber))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
