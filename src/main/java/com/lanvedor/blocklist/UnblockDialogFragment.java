package com.lanvedor.blocklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;

/** Asks to unblock a contact before going on. */
public class UnblockDialogFragment extends DialogFragment {
    public DialogInterface.OnClickListener listener;

    public static UnblockDialogFragment newInstance(String message, int titleResId, DialogInterface.OnClickListener listener) {
        UnblockDialogFragment fragment = new UnblockDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        // A string resource id, which onCreateDialog passes to setTitle.
        args.putInt("title", titleResId);
        fragment.setArguments(args);
        // The listener is held in a field, not in the arguments, so a recreated fragment has it
        // null. A null listener only closes the dialog.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(getArguments().getInt("title"))
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(R.string.unblock, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
