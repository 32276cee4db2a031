package app.attachment;

import android.view.View;

/** Shows a loaded link preview in its row. */
public class LinkPreviewCallback implements Callback {
    public final LinkItemViewHolder holder;

    public LinkPreviewCallback(LinkItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object result) {
        LinkPreviewMessage preview = (LinkPreviewMessage) result;
        // Context, search terms and locale come from the row's loader, so highlighting matches its
        // search.
        LinkPreviewLoader loader = holder.task;
        holder.previewUrl = preview.url;
        // A page without a title shows its URL; a missing description shows empty.
        String title = preview.title != null ? preview.title : preview.url;
        holder.titleView.setText(TextHighlighter.highlight(loader.context, title, loader.searchTerms, loader.locale));
        holder.descriptionView.setText(preview.description != null ? preview.description : "");
        holder.extraView.setText(preview.url);
        holder.extraView.setVisibility(View.VISIBLE);
        holder.previewView.setVisibility(View.VISIBLE);
    }
}
