package com.lanvedor.connectedaccounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;

import app.attachment.DialogBuilder;

/**
 * Offers to connect a Facebook Page or an Instagram account. Continue signs in and links; the
 * dialog stays until the screen shows the account connected.
 */
public class ConnectAccountDialogFragment extends DialogFragment {
    /**
     * true offers the Facebook Page and false the Instagram account. The choice is kept in the
     * arguments.
     */
    public static ConnectAccountDialogFragment newInstance(boolean facebook) {
        ConnectAccountDialogFragment fragment = new ConnectAccountDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("facebook", facebook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean facebook = getArguments().getBoolean("facebook");
        DialogBuilder builder = new DialogBuilder(requireActivity());
        builder.params.message = getString(facebook ? R.string.connect_facebook_dialog_message : R.string.connect_instagram_dialog_message);
        // The listener is null here; onStart sets the one that connects.
        builder.setPositiveButton(R.string.settings_connected_accounts_connect, null);
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    @Override
    public void onStart() {
        // The button exists only once the dialog is shown, which super.onStart does.
        super.onStart();
        // Replaces the button's closing click: linking ends with the screen dismissing the dialog.
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view ->
                ((ConnectedAccountsActivity) requireActivity()).connect(getArguments().getBoolean("facebook")));
    }
}
