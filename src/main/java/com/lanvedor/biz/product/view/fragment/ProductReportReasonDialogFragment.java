package com.lanvedor.biz.product.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;

import app.attachment.BusinessApplication;
import app.attachment.GlobalUi;
import app.attachment.ReportReasonClickListener;

/** Asks why the viewer reports a product; the report button checks a reason was chosen. */
public class ProductReportReasonDialogFragment extends DialogFragment {
    /**
     * Pairs the string resource shown in the list with the reason's value.
     */
    public static class Reason {
        public final int label;
        public final String value;

        public Reason(int label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    public final Reason[] reasons = {
            new Reason(R.string.catalog_product_report_reason_not_allowed, "not_allowed"),
            new Reason(R.string.catalog_product_report_reason_scam, "scam"),
            new Reason(R.string.catalog_product_report_reason_offensive, "offensive"),
            new Reason(R.string.catalog_product_report_reason_other, "other"),
    };
    /**
     * -1 means no reason chosen yet; setSingleChoiceItems then shows no item checked.
     */
    public int selectedIndex = -1;
    public GlobalUi toaster;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BusinessApplication) context.getApplicationContext()).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Labels are kept in the order of reasons, so the index a click reports picks the matching
        // Reason.
        String[] labels = new String[reasons.length];
        for (int i = 0; i < reasons.length; i++) {
            labels[i] = getString(reasons[i].label);
        }
        // The positive button gets a null listener here; onStart sets the real one.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.catalog_product_report_title)
                .setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> selectedIndex = which)
                .setPositiveButton(R.string.catalog_product_report, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here, not through the builder, so that the dialog stays open without a reason.
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ReportReasonClickListener(this));
    }
}
