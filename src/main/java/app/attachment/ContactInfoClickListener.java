/*
 * Opens the contact info screen for the controller's jid when the attached view is clicked. The
 * opening uses a shared-element transition that starts from the root view's transition_start child
 * and takes its name from the transition_photo string.
 */
package app.attachment;

import android.app.Activity;
import android.view.View;

import com.Business3.R;
import com.lanvedor.chatinfo.ContactInfoActivity;

public final class ContactInfoClickListener implements View.OnClickListener {
    public final ContactInfoHost controller;
    public final Activity activity;

    public ContactInfoClickListener(ContactInfoHost contactInfoHost, Activity activity) {
        this.controller = contactInfoHost;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The host is used through its ContactInfoController type, which holds jid, rootView and
        // stringResolver.
        ContactInfoController contactInfoController = controller;
        Activity activity = this.activity;
        ContactInfoActivity.open(contactInfoController.jid, activity,
                SceneTransitionOptions.forSharedView(activity, contactInfoController.rootView.findViewById(R.id.transition_start), contactInfoController.stringResolver.getString(R.string.transition_photo)));
    }
}
