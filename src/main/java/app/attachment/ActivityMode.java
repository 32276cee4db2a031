package app.attachment;

import android.content.Context;
import android.content.Intent;

import com.lanvedor.jid.UserJid;

/** Opens product screens (helper B1 writes the full class). */
public class ActivityMode extends BaseActivity {
    /** Starts the product detail intent for the business's product, from the tapped view's size. */
    public static void startWithTransition(UserJid bizJid, String retailerId, String contactName, Integer width, Integer height, Context context,
                                           Intent intent, int entryPoint) {
        intent.putExtra("jid", bizJid.getRawString())
                .putExtra("product_id", retailerId)
                .putExtra("contact_name", contactName)
                .putExtra("thumb_width", width)
                .putExtra("thumb_height", height)
                .putExtra("entry_point", entryPoint);
        context.startActivity(intent);
    }
}
