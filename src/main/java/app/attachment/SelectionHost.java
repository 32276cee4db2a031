package app.attachment;

import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import app.ConversationHelper;
import app.MediaItem;
import app.RowHighlighter;
import app.SelectionState;

/** A screen whose rows can be selected and searched. */
public interface SelectionHost {
    /**
     * isItemSelected defaults to this, so implementing it covers both.
     */
    boolean isMessageSelected(ChatMessage message);

    boolean toggleSelection(ChatMessage message);

    void startSelection(ChatMessage message);

    boolean isSelectionActive();

    void clearSelection();

    void onStarAdded(MessageKey key);

    void animateStar(View starView, Drawable starDrawable);

    void onStarRemoved(MessageKey key);

    void onMessageOpened(ChatMessage message);

    ConversationHelper getConversationHelper();

    RowHighlighter getRowHighlighter();

    int getRowStyle();

    ObserverRegistry getObserverRegistry();

    int getPlaybackPosition(MediaItem message);

    SelectionState getSelectionState();

    /**
     * Raw list; this interface fixes no element type.
     */
    ArrayList getMediaList();

    QuickReplyStoreManager getQuickReplyStoreManager();

    int getMessageState(ChatMessage message);

    boolean isMessageHighlighted(ChatMessage message);

    void onMessageUpdated(ChatMessage message);

    void setMessagesSelected(List messages, boolean selected);

    void setMessageLimit(ChatMessage message, int limit);

    boolean isKeyActionAllowed(MessageKey key);

    void extendPlayback(MediaItem message, long additionalTime);

    void onMessageViewed(ChatMessage message);

    /** The gallery's rows ask for their message's selection under this name. */
    default boolean isItemSelected(ChatMessage message) {
        return isMessageSelected(message);
    }

    /** The words searched for, to highlight; null when not searching. */
    List<String> getSearchTerms();
}
