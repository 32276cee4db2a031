/*
 * Abstract holder for an expandable header row: finds the see-more container, icon and text, a
 * frame for a custom empty view and a container for list items, and leaves the title, subtitle and
 * click listener for binders.
 */
package app.attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableHeaderViewHolder extends BaseViewHolder
{

    /**
     * Starts empty and the reference is final, so binders change its contents rather than replace
     * the list.
     */
    public final List items = new ArrayList();
    public FrameLayout customEmptyViewContainer;
    public ViewGroup seeMoreContainer;
    public ImageView seeMoreIcon;
    /**
     * Not set by the constructor, like title and subtitle, so all three are null until assigned.
     */
    public View.OnClickListener seeMoreClickListener;
    public TextView seeMoreText;
    public CharSequence subtitle;
    public CharSequence title;
    public LinearLayout listItemContainer;

    public ExpandableHeaderViewHolder(View view)
    {
        super(view);
        ViewUtils.findView(view, R.id.header);
        seeMoreContainer = (ViewGroup)ViewUtils.findView(view, R.id.see_more_container);
        seeMoreIcon = (ImageView)ViewUtils.findView(view, R.id.see_more_icon);
        seeMoreText = (TextView)ViewUtils.findView(view, R.id.see_more_text);
        customEmptyViewContainer = (FrameLayout)ViewUtils.findView(view, R.id.custom_empty_view_container);
        listItemContainer = (LinearLayout)ViewUtils.findView(view, R.id.list_item_container);
    }
}
