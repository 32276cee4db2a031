package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvedor.biz.product.view.activity.BizProductActivity;
import com.lanvedor.jid.UserJid;

/** A product screen and its launcher; mode is where it was opened from. */
public class ActivityMode extends ActivityHost {
    public int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; it is 0 when the launcher gave no source.
        mode = getIntent().getIntExtra("source", 0);
    }

    /** Opens a product's detail; the signed-in business's own products open the owner's screen. */
    public static void startWithTransition(UserJid businessJid, String retailerId, Object contact, Integer width, Integer height, Context context, Intent intent, int source) {
        ContactManager contactManager = ((BusinessApplication) context.getApplicationContext()).get(ContactManager.class);
        // Compared by raw string, so two jid objects for the same user match.
        if (businessJid.getRawString().equals(contactManager.getMyJid().getRawString())) {
            // Only the target class changes; the extras below go to either screen.
            intent.setClassName(context.getPackageName(), BizProductActivity.class.getName());
        }
        intent.putExtra("jid", businessJid.getRawString());
        intent.putExtra("product_id", retailerId);
        // Width and height are boxed, so a null size goes in as a null extra.
        intent.putExtra("thumb_width", width);
        intent.putExtra("thumb_height", height);
        intent.putExtra("source", source);
        // A context outside an activity has no task to start into, so the screen needs a new one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
