/*
 * Fills the Facebook linked-account screen from a LinkedAccounts value. It sets the title, the
 * manage-section texts chosen by the account's toggle state, the manage-page click listener, the
 * import-profile switch and the page thumbnail. When the value carries no Facebook account, the
 * activity finishes instead of showing an empty screen.
 */
package app.attachment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.connectedaccounts.fb.FacebookLinkedAccountActivity;

public final class FacebookLinkedAccountBinder implements Callback {

    public final FacebookLinkedAccountActivity activity;

    public FacebookLinkedAccountBinder(FacebookLinkedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        LinkedAccounts linkedAccounts = (LinkedAccounts) obj;
        FacebookAccount facebookAccount = linkedAccounts.facebook;
        // Both the hasFacebook flag and a non-null account are required; if either is missing, the
        // activity finishes at the end.
        if (linkedAccounts.hasFacebook && facebookAccount != null) {
            ((TextView) activity.findViewById(R.id.connected_account_title)).setText(
                    facebookAccount.name);
            // Any toggleState other than "on", including null, selects the disconnected
            // call-to-action texts, because "on".equals tolerates a null argument.
            if ("on".equals(facebookAccount.toggleState)) {
                activity.setManageSection(
                        R.string.settings_connected_accounts_facebook_connected_manage_section_title,
                        R.string.settings_connected_accounts_facebook_connected_manage_section_description,
                        R.string.settings_connected_accounts_facebook_connected_manage_account_button);
            } else {
                activity.setManageSection(
                        R.string.settings_connected_accounts_facebook_connected_manage_section_cta_disconnected_title,
                        R.string.settings_connected_accounts_facebook_connected_manage_section_cta_disconnected_description,
                        R.string.settings_connected_accounts_facebook_connected_set_in_facebook_button);
            }
            activity.findViewById(R.id.manage_facebook_page).setOnClickListener(
                    new ManageFacebookPageListener(activity, facebookAccount));
            ((CompoundButton) activity.findViewById(R.id.import_profile_switch)).setChecked(
                    "import".equals(facebookAccount.importMode));
            ImageView imageView = activity.findViewById(R.id.connected_account_page_thumbnail);
            String pictureUrl = facebookAccount.pictureUrl;
            // A null or empty picture URL skips the thumbnail load entirely.
            if (!TextUtils.isEmpty(pictureUrl)) {
                AvatarLoader avatarLoader = activity.avatarLoader;
                Drawable drawable;
                byte[] bArr = facebookAccount.pictureBytes;
                Bitmap bitmap;
                // The placeholder is decoded from the stored bytes when they are non-empty and
                // decodable. decodeByteArray returns null for bytes it cannot decode, which falls
                // back to the avatar_contact drawable.
                if (bArr != null && bArr.length > 0
                        && (bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length)) != null) {
                    Resources resources = activity.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                } else {
                    drawable = activity.getResources().getDrawable(R.drawable.avatar_contact);
                }
                avatarLoader.load(imageView, pictureUrl, drawable);
            }
            // Returning here skips the finish call reserved for the missing-account case.
            return;
        }
        activity.finish();
    }
}
