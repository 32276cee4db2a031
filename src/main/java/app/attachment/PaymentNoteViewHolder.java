/*
 * Holds a payment note's read-more text view and binds spannable text into emoji labels. bindText
 * replaces URL spans with link spans that open through the navigator, then adds or clears the
 * label's accessibility helper depending on whether any link was found. A note helper built from
 * the same global UI and prefs is kept alongside.
 */
package app.attachment;

import android.content.Context;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.text.ReadMoreTextView;

import java.util.AbstractCollection;
import java.util.Iterator;

public class PaymentNoteViewHolder extends PaymentViewHolder
{

    public final CaptionLinkifier mentions;
    public ReadMoreTextView paymentNoteText;
    public final PaymentNoteHelper notePaymentHelper;
    public final Navigator linkLauncher;
    public final PrefsStore sharedPreferences;
    public final DeviceServices systemServices;
    public final GlobalUi globalUi;

    public PaymentNoteViewHolder(GlobalUi globalUi, CaptionLinkifier captionlinkifier, Navigator navigator, DeviceServices deviceservices, PrefsStore prefsstore, Analytics analytics, Upload upload, View view)
    {
        super(view);
        this.globalUi = globalUi;
        mentions = captionlinkifier;
        linkLauncher = navigator;
        systemServices = deviceservices;
        sharedPreferences = prefsstore;
        paymentNoteText = (ReadMoreTextView)ViewUtils.findView(view, R.id.payment_note_text);
        // The helper shares this holder's global UI and prefs. The analytics and upload
        // objects go only to it and are not kept here.
        notePaymentHelper = new PaymentNoteHelper(globalUi, prefsstore, analytics, upload);
    }

    /**
     * Links present: the text is always set. No links: the text is set only when showWithoutLinks is true.
     */
    public final void bindText(Spannable spannable, TextEmojiLabel textemojilabel, boolean showWithoutLinks)
    {
        Context context = textemojilabel.getContext();
        // A null or empty span collection counts as no links.
        AbstractCollection collection = MediaFormatter.getUrlSpans(spannable);
        int linkCount;
        if (collection != null && !collection.isEmpty())
        {
            linkCount = 0;
            // Swap each URL span for a link span that opens through the app
            for (Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                URLSpan urlspan = (URLSpan)iterator.next();
                String url = urlspan.getURL();
                // Each link span takes the original's start, end and flags, so it covers the same
                // text.
                spannable.setSpan(new LinkSpan(context, globalUi, systemServices, linkLauncher, url), spannable.getSpanStart(urlspan), spannable.getSpanEnd(urlspan), spannable.getSpanFlags(urlspan));
                linkCount++;
            }

            // Originals are removed from the text only after every replacement is set; the
            // collection itself is not changed.
            for (Iterator iterator1 = collection.iterator(); iterator1.hasNext(); spannable.removeSpan(iterator1.next()));
        } else
        {
            linkCount = 0;
        }
        boolean hadAccessibilityHelper;
        if (textemojilabel.accessibilityHelper != null)
        {
            hadAccessibilityHelper = true;
        } else
        {
            hadAccessibilityHelper = false;
        }
        // Example: two URL spans give linkCount 2, so a helper is ensured and the text is always
        // set, whatever showWithoutLinks is.
        if (linkCount > 0)
        {
            // An existing helper is kept rather than replaced.
            if (!hadAccessibilityHelper)
            {
                textemojilabel.setAccessibilityHelper(new TextAccessibilityHelper(systemServices, textemojilabel));
            }
        } else
        {
            if (hadAccessibilityHelper)
            {
                // Only a label that had a helper gets its focus and accessibility importance
                // reset; the helper is cleared either way.
                textemojilabel.setFocusable(false);
                ViewUtils.setImportantForAccessibility(textemojilabel, View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
            textemojilabel.setAccessibilityHelper(null);
            if (!showWithoutLinks)
            {
                // Here the label keeps whatever text it showed before.
                return;
            }
        }
        textemojilabel.setDisplayText(spannable, null, false, 0);
    }
}
