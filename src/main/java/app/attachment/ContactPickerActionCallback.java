/*
 * Drives the contact picker's selection action mode, working directly on fields of the shared
 * ContactPickerFragment. onCreateActionMode builds the menu: a single Send item in share, forward
 * or contact-picking mode, and otherwise New broadcast plus New group. onActionItemClicked checks
 * selection-size limits and either shows a toast or launches the matching flow.
 * onDestroyActionMode snapshots and clears the selection. Every path through onActionItemClicked
 * returns false.
 */
package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.Business3.R;
import com.lanvedor.contact.picker.ContactPickerFragment;
import com.lanvedor.group.NewGroup;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Set;

public class ContactPickerActionCallback implements ActionModeCallback {
    public final ContactPickerFragment fragment;

    public ContactPickerActionCallback(final ContactPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onActionItemClicked(SelectionActionMode actionMode, MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.menuitem_new_broadcast) {

            ContactPickerFragment contactPickerFragment = fragment;
            int broadcastLimit = contactPickerFragment.limits.getLimit(ExperimentConfig.BROADCAST_LIMIT);

            // A limit of zero or less means no cap. Otherwise, selecting more contacts than the
            // limit shows a plural toast and launches nothing. For example, with a limit of 256,
            // selecting 257 contacts triggers the toast.
            if (broadcastLimit > 0 ? contactPickerFragment.selectedContacts.size() > broadcastLimit : false) {

                String message = contactPickerFragment.resources.getPluralString(R.plurals.broadcast_reach_limit, broadcastLimit, broadcastLimit);
                contactPickerFragment.toastManager.showToastMessage(message, 0);
            } else {
                Context context = fragment.getContext();
                Set keySet = fragment.selectedContacts.keySet();
                {
                    Intent intent = new Intent();
                    intent.setClassName(context.getPackageName(), "com.lanvedor.contact.picker.ListMembersSelector");

                    // The "selected" extra is added only when at least one contact is chosen, so
                    // an empty selection opens the selector with nothing preselected.
                    if (!keySet.isEmpty()) {

                        intent.putExtra("selected", ContactUtils.toStringList(keySet));
                    }

                    fragment.startActivity(intent);
                }


            }

            // The action mode is cleared after either outcome, whether the toast was shown or the
            // selector was launched.
            fragment.actionMode.clear();
            return false;

        } else {
            if (menuItem.getItemId() == R.id.menuitem_new_group) {
                ContactPickerFragment contactPickerFragment = fragment;
                int defaultLimit = contactPickerFragment.limits.getDefaultLimit();
                // The group cap allows at most defaultLimit - 1 selected contacts. For example,
                // defaultLimit 257 accepts 256 contacts, while 257 shows a toast quoting 256. A
                // limit of zero or less disables the check.
                if (defaultLimit > 0 && contactPickerFragment.selectedContacts.size() > defaultLimit - 1) {
                    String message = contactPickerFragment.resources.getPluralString(R.plurals.groupchat_reach_limit, defaultLimit - 1, defaultLimit - 1);
                    contactPickerFragment.toastManager.showToastMessage(message, 0);
                } else {
                    NewGroup.launch(fragment.getActivity(), 4, ContactUtils.toStringList(fragment.selectedContacts.keySet()));
                }
                fragment.actionMode.clear();
                return false;
            } else if (menuItem.getItemId() == R.id.menuitem_share) {
                ContactPickerFragment contactPickerFragment2 = fragment;
                boolean skipPreview = contactPickerFragment2.getArguments().getBoolean("skip_preview", false);
                AbstractCollection collection = contactPickerFragment2.pendingUris;
                // With no pending URIs, the skipPreview argument alone decides: false opens the
                // preview and true shows the alert.
                if (collection != null) {
                    Iterator it = collection.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // The scan stops at the first pending URI whose media type is not 1
                            // and jumps to the alert below.
                            if (contactPickerFragment2.mediaTypes.getMediaType((Uri) it.next()) != 1) {
                                break;
                            }
                        } else if (!skipPreview) {
                            contactPickerFragment2.openPreview(null);
                            return false;
                        } else {
                            AlertHelper.showAlert(contactPickerFragment2.getActivity(), 1);
                            return false;
                        }
                    }
                    // This is reached only through the break, meaning some URI was not of media
                    // type 1.
                    AlertHelper.showAlert(contactPickerFragment2.getActivity(), 1);
                    return false;
                } else if (!skipPreview) {
                    contactPickerFragment2.openPreview(null);
                    return false;
                } else {
                    AlertHelper.showAlert(contactPickerFragment2.getActivity(), 1);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareActionMode(SelectionActionMode actionMode, Menu menu) {
        // The menu is built once in onCreateActionMode and nothing is changed here.
        return false;
    }

    @Override
    public boolean onCreateActionMode(SelectionActionMode actionMode, Menu menu) {
        // In share, forward or contact-picking mode, only the Send action is offered.
        if (fragment.shareMode || fragment.forwardMode || fragment.isPickingContact) {
            menu.add(0, R.id.menuitem_share, 0, R.string.send).setIcon(R.drawable.input_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            return true;
        }
        menu.add(0, R.id.menuitem_new_broadcast, 0, R.string.new_broadcast).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, R.id.menuitem_new_group, 0, R.string.menuitem_groupchat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public void onDestroyActionMode(SelectionActionMode actionMode) {
        ContactPickerFragment contactPickerFragment = fragment;
        // previousKeys must be filled before selectedContacts is cleared below, or the snapshot
        // would be empty.
        contactPickerFragment.previousKeys.clear();
        contactPickerFragment.previousKeys.addAll(contactPickerFragment.selectedContacts.keySet());
        // Removing before posting leaves a single pending clearRunnable, which runs 200 ms after
        // the latest destroy.
        contactPickerFragment.handler.removeCallbacks(contactPickerFragment.clearRunnable);
        contactPickerFragment.handler.postDelayed(contactPickerFragment.clearRunnable, 200L);
        contactPickerFragment.selectedContacts.clear();
        contactPickerFragment.adapter.notifyDataSetChanged();
        // Setting actionMode to null records that no selection mode is active any longer.
        contactPickerFragment.actionMode = null;
    }
}
