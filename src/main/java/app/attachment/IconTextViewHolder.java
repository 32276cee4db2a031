/*
 * Looks up an icon image and a text view from a row view; both fields are final, so the holder
 * keeps those views.
 */
package app.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

public class IconTextViewHolder extends BaseViewHolder
{

    public final ImageView icon;
    public final TextView text;

    public IconTextViewHolder(View view)
    {
        super(view);
        icon = (ImageView)ViewUtils.findView(view, R.id.icon);
        text = (TextView)ViewUtils.findView(view, R.id.text);
    }
}
