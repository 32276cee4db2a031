/*
 * Fills the Instagram linked-account screen from a LinkedAccounts value. It sets the title and
 * handle lines from the account names and loads the thumbnail with a placeholder. When there is no
 * Instagram account, the activity finishes.
 */
package app.attachment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.connectedaccounts.ig.InstagramLinkedAccountActivity;

public final class InstagramLinkedAccountBinder implements Callback {

    public final InstagramLinkedAccountActivity activity;

    public InstagramLinkedAccountBinder(InstagramLinkedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        LinkedAccounts linkedAccounts = (LinkedAccounts) obj;
        InstagramAccount instagramAccount = linkedAccounts.instagram;
        // The account must be both flagged and non-null; otherwise the code falls through to
        // finish.
        if (linkedAccounts.hasInstagram && instagramAccount != null) {
            TextView textViewTitle = activity.findViewById(R.id.connected_account_title);
            TextView textViewSubtitle = activity.findViewById(R.id.connected_account_ig_handle);
            String fullName = instagramAccount.fullName;
            // Without a full name, the username becomes the title and the handle line is hidden.
            // For example, an empty full name with username abc gives title abc and no second
            // line. With a full name, that name is the title and the username is shown below it.
            if (TextUtils.isEmpty(fullName)) {
                textViewTitle.setText(instagramAccount.username);
                textViewSubtitle.setVisibility(View.GONE);
            } else {
                textViewTitle.setText(fullName);
                textViewSubtitle.setText(instagramAccount.username);
                textViewSubtitle.setVisibility(View.VISIBLE);
            }
            String pictureUrl = instagramAccount.pictureUrl;
            // A null or empty URL leaves the thumbnail untouched.
            if (!TextUtils.isEmpty(pictureUrl)) {
                ImageView imageView = activity.findViewById(R.id.connected_account_page_thumbnail);
                AvatarLoader avatarLoader = activity.avatarLoader;
                Drawable drawable;
                byte[] bArr = instagramAccount.pictureBytes;
                Bitmap bitmap;
                // Non-empty bytes that decode to a bitmap become the placeholder. Empty, null or
                // undecodable bytes use avatar_contact instead.
                if (bArr != null && bArr.length > 0
                        && (bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length)) != null) {
                    Resources resources = activity.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                } else {
                    drawable = activity.getResources().getDrawable(R.drawable.avatar_contact);
                }
                avatarLoader.load(imageView, pictureUrl, drawable);
            }
            return;
        }
        // Reached only when the Instagram account is absent.
        activity.finish();
    }
}
