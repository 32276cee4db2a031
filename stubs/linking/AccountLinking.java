package linking;

import app.attachment.FacebookAccount;
import app.attachment.InstagramAccount;

/**
 * Stand-in for Facebook's and Instagram's sign-in (another company's service): hands back the
 * account the user signs into there, or null when the user has none or cancels.
 */
public final class AccountLinking {
    public FacebookAccount facebookAccount;
    public InstagramAccount instagramAccount;

    public FacebookAccount signInFacebook() {
        return facebookAccount;
    }

    public InstagramAccount signInInstagram() {
        return instagramAccount;
    }
}
