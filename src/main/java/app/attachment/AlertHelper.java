package app.attachment;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.jid.Jid;

import java.util.Set;

import app.DeleteListener;
import app.MediaDialogHelper;

public final class AlertHelper {
    /** Whether the activity can no longer show a dialog. */
    public static boolean isActivityInvalid(Activity activity) {
        // A finishing or destroyed activity cannot show a window, so both count as invalid.
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** Shows the activity's dialog of this id (its onCreateDialog makes it). */
    public static void showAlert(Activity activity, int id) {
        // A managed dialog: the activity keeps it until removeDialog is called with this id.
        activity.showDialog(id);
    }

    /** Gives a tappable row the theme's touch feedback. */
    public static void applyRipple(View view) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, resourceId points at the drawable rather than at another
        // attribute.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);
    }

    /** Reads the text out to accessibility services, e.g. a new selection count. */
    public static void announceSelection(Activity activity, DeviceServices services, String text) {
        // The announcement is skipped when no accessibility service is listening.
        if (services.getAccessibilityManager().isEnabled()) {
            activity.getWindow().getDecorView().announceForAccessibility(text);
        }
    }

    /** Asks to delete the messages; on Delete they leave the device store in the background and the listener hears of it. */
    public static Dialog createDeleteDialog(Activity activity, GlobalUi globalUi, PermissionChecker permissionChecker, ExecutorProvider executor, DeviceServices systemServices,
                                            UserActions userActions, ContactLookup contacts, ContactNames names, WhatsAppLocale locale, MediaDialogHelper dialogHelper,
                                            DeviceInfoHolder preferences, Set<ChatMessage> messages, Jid chatJid, int dialogId, DeleteListener listener) {
        // The count is passed twice: once to pick the plural form, and once as the number in the
        // text.
        String title = locale.formatPlural(R.plurals.delete_messages_title, messages.size(), messages.size());
        return new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // Removed, not just dismissed, so the next showDialog builds it again for the
                    // new selection.
                    activity.removeDialog(dialogId);
                    // The delete runs off the main thread; the listener is then called on the main
                    // handler.
                    executor.execute(() -> {
                        userActions.deleteMessages(messages);
                        globalUi.handler.post(listener::onDeleted);
                    });
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> activity.removeDialog(dialogId))
                .create();
    }
}
