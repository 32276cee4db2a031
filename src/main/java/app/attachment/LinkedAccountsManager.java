package app.attachment;

import androidx.lifecycle.MutableLiveData;

import com.lanvedor.jid.UserJid;

import linking.AccountLinking;
import server.BusinessServer;

/** The business's linked Facebook and Instagram accounts, read from and linked on the server. */
public class LinkedAccountsManager {
    public final BusinessServer server;
    public final AccountLinking linking;
    /** The linked accounts; a null account is not linked. */
    public final MutableLiveData<Object> facebook = new MutableLiveData<>();
    public final MutableLiveData<Object> instagram = new MutableLiveData<>();
    public final MutableLiveData<Object> linkedAccounts = new MutableLiveData<>();

    public LinkedAccountsManager(BusinessServer server, AccountLinking linking) {
        this.server = server;
        this.linking = linking;
    }

    public void refresh(UserJid businessJid) {
        // Runs on the calling thread, which must be the main thread because setValue is called
        // there.
        LinkedAccounts accounts = server.getLinkedAccounts(businessJid.getRawString());
        // Each account is set before the whole, so an observer of linkedAccounts finds the single
        // ones already current.
        facebook.setValue(accounts.facebook);
        instagram.setValue(accounts.instagram);
        linkedAccounts.setValue(accounts);
    }

    /** Signs in with the platform and links the account; nothing when sign-in gives none. */
    public void link(UserJid businessJid, boolean isFacebook) {
        if (isFacebook) {
            FacebookAccount account = linking.signInFacebook();
            if (account == null) {
                return;
            }
            server.linkFacebook(businessJid.getRawString(), account);
        } else {
            InstagramAccount account = linking.signInInstagram();
            if (account == null) {
                return;
            }
            server.linkInstagram(businessJid.getRawString(), account);
        }
        // Re-read from the server after linking, so the live data shows what the server now holds.
        refresh(businessJid);
    }
}
