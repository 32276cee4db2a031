/*
 * Binds the product gallery, showing each row as a product title with its price, a thumbnail and a
 * selection state. swapCursor moves a main-thread content observer to the new cursor and stores
 * the row count that getItemCount reports, and onBindViewHolder skips positions the current cursor
 * cannot supply. bindCursorItem loads the row's message and uses the message itself when it is a
 * product, or its parent when that parent is a product with a price. Click listeners, text,
 * thumbnail and selection are set only when such a product is found. Sections come from the
 * fragment's sections list.
 */
package app.attachment;

import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Business3.R;
import com.lanvedor.gallery.ProductGalleryFragment;

import java.math.BigDecimal;

public class ProductGalleryAdapter extends CursorRecyclerAdapter implements SectionedAdapter {
    public final ProductGalleryFragment fragment;
    /**
     * Built with a main-looper Handler so its callbacks run on the UI thread; swapCursor keeps it
     * on the current cursor only.
     */
    public final ContentObserver cursorObserver;
    /**
     * Row count of the last swapped-in cursor, 0 for a null cursor, and the value getItemCount
     * returns.
     */
    public int cachedCount;

    public ProductGalleryAdapter(ProductGalleryFragment productGalleryFragment) {
        this.fragment = productGalleryFragment;
        this.cursorObserver = new ProductContentObserver(this, new Handler(Looper.getMainLooper()));
    }

    @Override
    public int getItemCount() {
        return this.cachedCount;
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ProductGalleryFragment fragment = this.fragment;
        return new ProductItemViewHolder(fragment, fragment.requireActivity().getLayoutInflater().inflate(R.layout.product_media_item, viewGroup, false));
    }

    @Override
    public boolean onTouchItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i, MotionEvent motionEvent) {
        // No touch event is consumed here.
        return false;
    }

    @Override
    public void onBindViewHolder(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i) {
        // Positions past the end of the current cursor are not bound
        Cursor cursor = this.cursor;
        // A null cursor skips every position; with 3 rows, position 3 returns before the base
        // binding runs.
        if (cursor == null || i >= cursor.getCount()) {
            return;
        }
        super.onBindViewHolder(recyclerViewHolder, i);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Move the observer to the new cursor and cache its row count
        Cursor cursor2 = this.cursor;
        if (cursor2 != null) {
            // The old cursor stops notifying this adapter before it is replaced.
            cursor2.unregisterContentObserver(this.cursorObserver);
        }
        if (cursor != null) {
            cursor.registerContentObserver(this.cursorObserver);
            this.cachedCount = cursor.getCount();
        } else {
            this.cachedCount = 0;
        }
        return super.swapCursor(cursor);
    }

    @Override
    public void bindCursorItem(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, Cursor cursor) {
        ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) recyclerViewHolder;
        ProductGalleryFragment fragment = this.fragment;
        CoreMessageStore coreMessageStore = fragment.host;
        ChatJid chatJid = fragment.chatJid;
        // The message is reloaded from the current row for the fragment's chat and stored on the
        // holder, which the selection checks below read.
        productItemViewHolder.message = coreMessageStore.messageLoader.loadMessage(cursor, chatJid, false, true);
        MediaMessage mediaMessage = productItemViewHolder.message;
        ProductMessage productMessage2;
        if (mediaMessage instanceof ProductMessage) {
            productMessage2 = (ProductMessage) mediaMessage;
        } else {
            // A non-product message is shown only through a priced product parent
            MediaMessage parentMessage = mediaMessage.getParentMessage();
            if (!(parentMessage instanceof ProductMessage)) {
                productMessage2 = null;
            } else {
                ProductMessage productMessage3 = (ProductMessage) parentMessage;
                if (!productMessage3.hasPrice()) {
                    productMessage2 = null;
                } else {
                    productMessage2 = productMessage3;
                }
            }
        }
        // When neither the message nor a priced parent is a product, this method binds nothing to
        // the holder.
        if (productMessage2 != null) {
            // Listeners are attached to the product that was chosen, which may be the parent
            // rather than the row's own message.
            productItemViewHolder.root.setOnClickListener(new ProductClickListener(productItemViewHolder, productMessage2));
            productItemViewHolder.root.setOnLongClickListener(new ProductLongClickListener(productItemViewHolder));
            String title = productMessage2.title;
            BigDecimal price = productMessage2.price;
            String priceText = productMessage2.priceText;
            // A price with a currency code is formatted for the locale and replaces the raw price
            // text; otherwise the raw text is used as it is.
            if (price != null && productMessage2.currencyCode != null) {
                priceText = new CurrencyFormatter(productMessage2.currencyCode).format(productItemViewHolder.fragment.locale, productMessage2.price, true);
            }
            // Title, then the price on its own line
            StringBuilder textBuilder = new StringBuilder();
            String priceLine = "";
            textBuilder.append(title == null ? "" : title);
            if (!TextUtils.isEmpty(priceText)) {
                StringBuilder priceLineBuilder = new StringBuilder();
                // The newline is added whenever the title is not null, even when it is empty.
                if (title != null) {
                    priceLine = "\n";
                }
                priceLine = LayoutUtils.concat(priceLineBuilder, priceLine, priceText);
            }
            // E.g. title "Lamp" with price text "9.99" gives "Lamp\n9.99"; with a null title the
            // text is just "9.99".
            String text = textBuilder.append(priceLine).toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            if (!TextUtils.isEmpty(priceText)) {
                // The grey span runs from the end of the title to the end of the text: for
                // "Lamp\n9.99" it covers indexes 4 to 9, the newline and the price.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResolver.resolveColor(productItemViewHolder.titleView.getContext(), R.color.secondary_text)), title == null ? 0 : title.length(), spannableStringBuilder.length(), 0);
            }
            ProductGalleryFragment productGalleryFragment = productItemViewHolder.fragment;
            productItemViewHolder.titleView.setText(TextHighlighter.highlight(productGalleryFragment.appContext, spannableStringBuilder, ((SelectionHost) productGalleryFragment.getActivity()).getSearchTerms(), productGalleryFragment.locale));
            // With a thumbnail the loader fills the view and reports to the callback; without one
            // a centred business icon on the link-thumbnail background is shown instead.
            if (productMessage2.thumbnail != null) {
                productGalleryFragment.thumbnailLoader.loadThumbnail(productMessage2, productItemViewHolder.thumbnailView, new ProductThumbnailCallback(productItemViewHolder), productMessage2.thumbnailId);
            } else {
                ImageView imageView = productItemViewHolder.thumbnailView;
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_business);
                imageView.setBackgroundColor(ColorResolver.resolveColor(imageView.getContext(), R.color.media_link_thumbnail_background));
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
            // The checkbox follows whether the row's own message is selectable, not the product
            // used for the text.
            productItemViewHolder.checkbox.setVisibility(productItemViewHolder.message.selectable ? View.VISIBLE : View.GONE);
            // Both branches reset the foreground and the selected flag so a recycled row does not
            // keep its old highlight.
            if (((SelectionHost) productGalleryFragment.getActivity()).isItemSelected(productItemViewHolder.message)) {
                ((FrameLayout) productItemViewHolder.root).setForeground(new ColorDrawable(ColorResolver.resolveColor(productGalleryFragment.appContext, R.color.multi_selection)));
                productItemViewHolder.root.setSelected(true);
                return;
            }
            ((FrameLayout) productItemViewHolder.root).setForeground(null);
            productItemViewHolder.root.setSelected(false);
        }
    }

    @Override
    public int getSectionItemCount(int i) {
        return this.fragment.sections.get(i).count;
    }

    @Override
    public int getSectionCount() {
        return this.fragment.sections.size();
    }

    @Override
    public long getSectionId(int i) {
        // Negated times give later sections smaller ids, e.g. 3000 ms becomes -3000.
        return -this.fragment.sections.get(i).getTimeInMillis();
    }

    @Override
    public void onBindSectionHeader(CursorRecyclerAdapter.RecyclerViewHolder recyclerViewHolder, int i) {
        ((ProductSectionViewHolder) recyclerViewHolder).header.setText(this.fragment.sections.get(i).toString());
    }

    @Override
    public CursorRecyclerAdapter.RecyclerViewHolder onCreateSectionHeader(ViewGroup viewGroup) {
        ProductGalleryFragment productGalleryFragment = this.fragment;
        View inflate = productGalleryFragment.requireActivity().getLayoutInflater().inflate(R.layout.media_gallery_section_row, viewGroup, false);
        // Headers ignore clicks and use the separator colour.
        inflate.setClickable(false);
        inflate.setBackgroundColor(ColorResolver.resolveColor(productGalleryFragment.getContext(), R.color.gallery_separator));
        return new ProductSectionViewHolder(inflate);
    }
}
