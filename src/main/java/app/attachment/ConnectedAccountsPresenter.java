package app.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwner;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/** Merges the linked accounts into the connected accounts screen's state. */
public class ConnectedAccountsPresenter {
    public final Context context;
    public final LinkedAccountsManager manager;
    public final ObservableValue state = new ObservableValue();

    public ConnectedAccountsPresenter(Context context, LinkedAccountsManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** Starts with nothing connected, then follows the accounts the server holds. */
    public void start(LifecycleOwner owner, UserJid businessJid) {
        // Set before observing, so the screen has a state before any account update arrives. The
        // top banner shows at first and the footer does not.
        state.setValue(new ConnectedAccountsState(disconnectedFacebookRow(), disconnectedInstagramRow(), true, false));
        manager.facebook.observe(owner, new FacebookAccountObserver(this)::accept);
        // Both observers are registered before refresh, so its results reach them.
        manager.instagram.observe(owner, new InstagramAccountObserver(this)::accept);
        manager.refresh(businessJid);
    }

    /** The picture, or null when there is none. */
    public Drawable decodeDrawable(byte[] bytes) {
        // Null or empty bytes skip decoding. Bytes BitmapFactory cannot decode also give null.
        Bitmap bitmap = bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public ConnectedAccountRow disconnectedFacebookRow() {
        // Both disconnected rows share this shape and differ only in colour, badge and texts. They
        // have no picture, description, end icon or URL.
        return new ConnectedAccountRow(null, R.color.connected_accounts_facebook_icon, R.drawable.ic_connected_account_facebook_badge,
                context.getString(R.string.settings_connected_accounts_facebook), context.getString(R.string.settings_connected_accounts_facebook_description),
                context.getString(R.string.settings_connected_accounts_connect), null, 0, false, null);
    }

    public ConnectedAccountRow disconnectedInstagramRow() {
        return new ConnectedAccountRow(null, R.color.connected_accounts_instagram_icon, R.drawable.ic_connected_account_instagram_badge,
                context.getString(R.string.settings_connected_accounts_instagram), context.getString(R.string.settings_connected_accounts_instagram_description),
                context.getString(R.string.settings_connected_accounts_connect), null, 0, false, null);
    }
}
