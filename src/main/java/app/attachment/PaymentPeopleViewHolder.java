/*
 * Extends the payment holder with a people section: send action and time texts, a people info
 * text, a container, an icon and a progress bar, all looked up at construction, plus the avatar
 * loader and loader factory it is given, which the constructor only stores.
 */
package app.attachment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Business3.R;

public class PaymentPeopleViewHolder extends PaymentViewHolder
{

    public final AvatarLoader contactAvatars;
    public final AvatarLoaderFactory contactPhotos;
    public final Context context;
    public final RelativeLayout peopleContainer;
    public final TextView peopleInfoText;
    public final ImageView peopleIcon;
    public final ProgressBar peopleProgressBar;
    public final TextView sendActionText;
    public final TextView sendActionTimeText;

    public PaymentPeopleViewHolder(View view, AvatarLoaderFactory avatarloaderfactory, AvatarLoader avatarloader)
    {
        super(view);
        contactPhotos = avatarloaderfactory;
        contactAvatars = avatarloader;
        // The row view's context, taken once and kept for the holder's lifetime.
        context = view.getContext();
        sendActionText = (TextView)ViewUtils.findView(view, R.id.payment_send_action);
        sendActionTimeText = (TextView)ViewUtils.findView(view, R.id.payment_send_action_time);
        peopleInfoText = (TextView)ViewUtils.findView(view, R.id.payment_people_info);
        peopleContainer = (RelativeLayout)ViewUtils.findView(view, R.id.payment_people_container);
        peopleIcon = (ImageView)ViewUtils.findView(view, R.id.payment_people_icon);
        peopleProgressBar = (ProgressBar)ViewUtils.findView(view, R.id.payment_people_progress_bar);
    }
}
