/*
 * Opens the list chat info screen for the host's jid when clicked. The opening uses a
 * shared-element transition from the root view's transition_start child, named by the
 * transition_photo string.
 */
package app.attachment;

import android.app.Activity;
import android.view.View;

import com.Business3.R;
import com.lanvedor.chatinfo.ListChatInfo;

public final class ListChatInfoClickListener implements View.OnClickListener {
    public final ListInfoHost controller;
    public final Activity activity;

    public ListChatInfoClickListener(ListInfoHost listInfoHost, Activity activity) {
        this.controller = listInfoHost;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The list host is used through its ContactInfoController type for jid, rootView and
        // stringResolver.
        ContactInfoController contactInfoController = controller;
        Activity activity = this.activity;
        ListChatInfo.open(contactInfoController.jid, activity,
                SceneTransitionOptions.forSharedView(activity, contactInfoController.rootView.findViewById(R.id.transition_start), contactInfoController.stringResolver.getString(R.string.transition_photo)));
    }
}
