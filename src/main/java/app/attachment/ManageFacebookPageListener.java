package app.attachment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvedor.connectedaccounts.fb.FacebookLinkedAccountActivity;

/** Opens the linked Page on Facebook, where it is managed. */
public class ManageFacebookPageListener implements View.OnClickListener {
    public final FacebookLinkedAccountActivity activity;
    public final FacebookAccount account;

    public ManageFacebookPageListener(FacebookLinkedAccountActivity activity, FacebookAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        // The system picks an app or browser for the link. If none can open it, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + account.pageId)));
    }
}
