/*
 * Looks up a title text and a subtitle text from a row view at construction; both fields stay
 * mutable for binders.
 */
package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;

public class TitleSubtitleViewHolder extends BaseViewHolder
{

    public TextView subtitleText;
    public TextView titleText;

    public TitleSubtitleViewHolder(View view)
    {
        super(view);
        titleText = (TextView)ViewUtils.findView(view, R.id.title_text);
        subtitleText = (TextView)ViewUtils.findView(view, R.id.subtitle_text);
    }
}
