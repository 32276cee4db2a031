package com.lanvedor.contact.picker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import app.attachment.BusinessApplication;
import app.attachment.GlobalUi;
import app.attachment.SendListener;

/** A preview of what is shared, sent to the picked recipients ("jids") through the screen. */
public class BaseSharedPreviewDialogFragment extends DialogFragment {
    public GlobalUi toastManager;
    public SendListener sendListener;
    public List<String> recipients;
    public View previewView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BusinessApplication) context.getApplicationContext()).inject(this);
        // The host activity must implement SendListener, or this cast fails on attach.
        sendListener = (SendListener) context;
        // The arguments must hold "jids"; without them recipients is null.
        recipients = getArguments().getStringArrayList("jids");
    }

    /**
     * Both flags are ignored; this only dismisses the dialog.
     */
    public void dismissDialog(boolean animate, boolean keepSelection) {
        dismiss();
    }
}
