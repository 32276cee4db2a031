package com.lanvedor.connectedaccounts.ig;

import android.os.Bundle;

import com.Business3.R;

import app.attachment.AvatarLoader;
import app.attachment.BaseActivity;
import app.attachment.ContactManager;
import app.attachment.InstagramLinkedAccountBinder;
import app.attachment.LinkedAccountsManager;

/** The linked Instagram account. */
public class InstagramLinkedAccountActivity extends BaseActivity {
    public ContactManager contactManager;
    public LinkedAccountsManager linkedAccountsManager;
    public AvatarLoader avatarLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instagram_linked_account);
        // Fresh from the server before the binder sees it: a stale answer would close the screen.
        linkedAccountsManager.refresh(contactManager.getMyJid());
        // The binder gets each change while the screen is started.
        linkedAccountsManager.linkedAccounts.observe(this, new InstagramLinkedAccountBinder(this)::accept);
    }
}
