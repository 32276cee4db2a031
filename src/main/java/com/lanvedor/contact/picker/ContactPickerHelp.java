package com.lanvedor.contact.picker;

import android.os.Bundle;

import com.Business3.R;

import app.attachment.BaseActivity;
import app.attachment.ContactPickerHelpScroller;

/** Why a contact may be missing from the picker; opens at its end, where the steps to fix it are. */
public class ContactPickerHelp extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_picker_help);
        // Posted to run after layout, once the scroll view's content height is known.
        findViewById(R.id.scroll_view).post(new ContactPickerHelpScroller(this));
    }
}
