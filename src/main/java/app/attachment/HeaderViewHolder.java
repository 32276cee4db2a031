/*
 * Looks up the header's text view from a row view once, at construction, and exposes it for
 * binding.
 */
package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;

public class HeaderViewHolder extends BaseViewHolder
{

    public TextView headerText;

    public HeaderViewHolder(View view)
    {
        super(view);
        headerText = (TextView)ViewUtils.findView(view, R.id.header_text);
    }
}
