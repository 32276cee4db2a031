package com.lanvedor.connectedaccounts.fb;

import android.os.Bundle;
import android.widget.TextView;

import com.Business3.R;

import app.attachment.AvatarLoader;
import app.attachment.BaseActivity;
import app.attachment.ContactManager;
import app.attachment.FacebookLinkedAccountBinder;
import app.attachment.LinkedAccountsManager;

/** The linked Facebook Page. */
public class FacebookLinkedAccountActivity extends BaseActivity {
    public ContactManager contactManager;
    public LinkedAccountsManager linkedAccountsManager;
    public AvatarLoader avatarLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_linked_account);
        // Fresh from the server before the binder sees it: a stale answer would close the screen.
        linkedAccountsManager.refresh(contactManager.getMyJid());
        // The binder gets the current value when the screen starts and every later change.
        linkedAccountsManager.linkedAccounts.observe(this, new FacebookLinkedAccountBinder(this)::accept);
    }

    /**
     * Takes three string resource ids, for the title, the description and the button.
     */
    public void setManageSection(int titleResId, int descriptionResId, int buttonResId) {
        ((TextView) findViewById(R.id.manage_section_title)).setText(titleResId);
        ((TextView) findViewById(R.id.manage_section_description)).setText(descriptionResId);
        ((TextView) findViewById(R.id.manage_facebook_page)).setText(buttonResId);
    }
}
