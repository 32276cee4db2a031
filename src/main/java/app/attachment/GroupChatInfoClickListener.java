/*
 * Opens the group chat info screen for the host's jid when clicked. The opening uses a
 * shared-element transition from the root view's transition_start child, named by the
 * transition_photo string.
 */
package app.attachment;

import android.app.Activity;
import android.view.View;

import com.Business3.R;
import com.lanvedor.group.GroupChatInfo;

public final class GroupChatInfoClickListener implements View.OnClickListener {
    public final GroupInfoHost controller;
    public final Activity activity;

    public GroupChatInfoClickListener(GroupInfoHost groupInfoHost, Activity activity) {
        this.controller = groupInfoHost;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The group host is used through its ContactInfoController type, which holds jid, rootView
        // and stringResolver.
        ContactInfoController contactInfoController = controller;
        Activity activity = this.activity;
        GroupChatInfo.open(contactInfoController.jid, activity, SceneTransitionOptions.forSharedView(activity, contactInfoController.rootView.findViewById(R.id.transition_start), contactInfoController.stringResolver.getString(R.string.transition_photo)));
    }
}
