package app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Patterns;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;

import app.attachment.ChatJid;
import app.attachment.LinkPreviewMessage;
import app.attachment.MediaAudioItem;
import app.attachment.MediaContactItem;
import app.attachment.MediaDocumentItem;
import app.attachment.MediaGifItem;
import app.attachment.MediaLocationItem;
import app.attachment.MediaMessage;
import app.attachment.ChatMessage;
import app.attachment.MediaStickerItem;
import app.attachment.MediaVideoItem;
import app.attachment.MessageDatabase;
import app.attachment.MessageKey;
import app.attachment.ProductMessage;
import app.attachment.TextMessage;

/** The device's store of chat messages (SQLite): reads them for the screens, and stars and deletes them. */
public class MessageStore {
    /**
     * Values of the message_type column. query also matches 9 and 23 by number, so both places
     * must stay in step.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_DOCUMENT = 9;
    public static final int TYPE_PRODUCT = 23;

    public final MessageDatabase database;
    public final MessageDeleteNotifier messageDeleteNotifier;

    public MessageStore(MessageDatabase database, MessageDeleteNotifier messageDeleteNotifier) {
        this.database = database;
        this.messageDeleteNotifier = messageDeleteNotifier;
    }

    public String getValue(String key) {
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT value FROM props WHERE key = ?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The chat's row, or -1 when the device has no such chat. */
    public long getChatRowId(Jid jid) {
        // The raw string matches the chat table's jid column, which addMessage writes the same
        // way.
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT _id FROM chat WHERE jid = ?", new String[]{jid.getRawString()})) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    /** Stores a message of the chat (columns of the message table) and indexes the links in its text. */
    public long addMessage(Jid chat, ContentValues values) {
        SQLiteDatabase db = database.getWritableDatabase();
        // The chat row is created with its first message, so getChatRowId's -1 is never stored in
        // a message.
        long chatRowId = getChatRowId(chat);
        if (chatRowId < 0) {
            ContentValues row = new ContentValues();
            row.put("jid", chat.getRawString());
            chatRowId = db.insertOrThrow("chat", null, row);
        }
        // Copied, so the caller's values are not given a chat_row_id.
        ContentValues row = new ContentValues(values);
        row.put("chat_row_id", chatRowId);
        long rowId = db.insertOrThrow("message", null, row);
        String text = values.getAsString("text");
        if (text != null) {
            // Each web address in the text gets its own row, numbered from 0 in text order: two
            // addresses give indexes 0 and 1.
            Matcher m = Patterns.WEB_URL.matcher(text);
            for (int i = 0; m.find(); i++) {
                ContentValues link = new ContentValues();
                link.put("message_row_id", rowId);
                link.put("link_index", i);
                link.put("url", m.group());
                db.insertOrThrow("message_link", null, link);
            }
        }
        // Any parent row marks the message as a product inquiry, and the products tab then lists
        // it.
        Long parent = values.getAsLong("parent_row_id");
        if (parent != null) {
            ContentValues quoted = new ContentValues();
            quoted.put("message_row_id", rowId);
            quoted.put("key_id", "product_inquiry");
            db.insertOrThrow("message_quoted", null, quoted);
        }
        return rowId;
    }

    /** The chat's documents, media, links or products (newest first), matching the search text. */
    public Cursor query(Jid chat, String tab, String search) {
        // An unknown chat gives "-1", which matches no message, so the cursor is empty.
        String chatRow = String.valueOf(getChatRowId(chat));
        // A null search becomes "%%", which matches any non-null text. SQLite's LIKE ignores ASCII
        // case, and % or _ typed by the user act as wildcards.
        String like = "%" + (search == null ? "" : search) + "%";
        SQLiteDatabase db = database.getReadableDatabase();
        if ("links".equals(tab)) {
            // One row per link, so a message with two links appears twice, in link order.
            return db.rawQuery("SELECT message.*, link.link_index, link.url AS link_url FROM message_link AS link JOIN available_message_view AS message ON message._id = link.message_row_id"
                    + " WHERE message.chat_row_id = ? AND message.text LIKE ? ORDER BY message.timestamp DESC, link.link_index", new String[]{chatRow, like});
        }
        if ("products".equals(tab)) {
            // Title and text are joined with a space so a term can match either one. IFNULL keeps
            // a null half from making the whole string null.
            return db.rawQuery("SELECT * FROM available_message_view AS message WHERE (_id IN (SELECT message_row_id FROM message_quoted WHERE key_id = 'product_inquiry') OR message_type = 23)"
                    + " AND chat_row_id = ? AND (IFNULL(title, '') || ' ' || IFNULL(text, '')) LIKE ? ORDER BY timestamp DESC", new String[]{chatRow, like});
        }
        if ("documents".equals(tab)) {
            return db.rawQuery("SELECT * FROM available_message_view WHERE chat_row_id = ? AND message_type = 9 AND (IFNULL(title, '') || ' ' || IFNULL(file_name, '')) LIKE ?"
                    + " ORDER BY timestamp DESC", new String[]{chatRow, like});
        }
        // Any other tab name lands here. The search text is not applied, and types 3 and 13 load
        // as video and gif items.
        return db.rawQuery("SELECT * FROM available_message_view WHERE chat_row_id = ? AND message_type IN (1, 3, 13) ORDER BY timestamp DESC", new String[]{chatRow});
    }

    /** The message of the cursor's row. */
    public MediaMessage loadMessage(Cursor c, Jid chat, boolean unused, boolean withParent) {
        int type = c.getInt(c.getColumnIndexOrThrow("message_type"));
        String text = c.getString(c.getColumnIndexOrThrow("text"));
        MediaMessage message;
        if (type == TYPE_DOCUMENT) {
            MediaDocumentItem document = new MediaDocumentItem();
            document.title = c.getString(c.getColumnIndexOrThrow("title"));
            document.mimeType = c.getString(c.getColumnIndexOrThrow("mime_type"));
            document.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
            message = document;
        } else if (type == TYPE_PRODUCT) {
            ProductMessage product = new ProductMessage(chat.getRawString(), c.getString(c.getColumnIndexOrThrow("sender_jid")),
                    c.getString(c.getColumnIndexOrThrow("business_jid")), c.getString(c.getColumnIndexOrThrow("product_id")));
            product.title = c.getString(c.getColumnIndexOrThrow("title"));
            String price = c.getString(c.getColumnIndexOrThrow("price"));
            // Price is stored as text and parsed exactly; a malformed value throws
            // NumberFormatException.
            product.price = price != null ? new BigDecimal(price) : null;
            product.currencyCode = c.getString(c.getColumnIndexOrThrow("currency_code"));
            product.thumbnail = c.getBlob(c.getColumnIndexOrThrow("thumbnail"));
            // The id joins business and product: "b1" and "p7" give "b1/p7". There is none without
            // a thumbnail blob.
            product.thumbnailId = product.thumbnail != null ? product.businessJid + "/" + product.productId : null;
            message = product;
        } else if (type == TYPE_TEXT) {
            // A text with a web address loads as a link preview of its first address; other texts
            // stay plain.
            boolean hasLink = text != null && Patterns.WEB_URL.matcher(text).find();
            if (hasLink) {
                LinkPreviewMessage link = new LinkPreviewMessage();
                Matcher m = Patterns.WEB_URL.matcher(text);
                // The check above found a match, so group() does not throw.
                m.find();
                link.url = m.group();
                link.title = c.getString(c.getColumnIndexOrThrow("title"));
                link.description = c.getString(c.getColumnIndexOrThrow("description"));
                message = link;
            } else {
                message = new TextMessage();
            }
        } else if (type == 2) {
            message = new MediaAudioItem();
        } else if (type == 3) {
            message = new MediaVideoItem();
        } else if (type == 4) {
            message = new MediaContactItem();
        } else if (type == 5) {
            message = new MediaLocationItem();
        } else if (type == 13) {
            message = new MediaGifItem();
        } else if (type == 20) {
            message = new MediaStickerItem();
        } else {
            message = new MediaMessage();
        }
        boolean fromMe = c.getInt(c.getColumnIndexOrThrow("from_me")) != 0;
        message.key = new MessageKey(chat, fromMe, c.getString(c.getColumnIndexOrThrow("key_id")));
        message.rowId = c.getLong(c.getColumnIndexOrThrow("_id"));
        // Narrowed to a byte; every type handled here fits within 0–127.
        message.mediaType = (byte) type;
        message.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
        message.status = c.getInt(c.getColumnIndexOrThrow("status"));
        message.starred = c.getInt(c.getColumnIndexOrThrow("starred")) != 0;
        message.selectable = message.starred;
        message.text = text;
        // Only non-text messages carry a caption; for a text message the text is the body.
        message.caption = type != TYPE_TEXT ? text : null;
        String sender = c.getString(c.getColumnIndexOrThrow("sender_jid"));
        // An incoming message without a sender is the one-to-one chat's.
        message.senderJid = sender != null ? new UserJid(sender) : fromMe ? null : new UserJid(chat.getRawString());
        message.duration = c.getInt(c.getColumnIndexOrThrow("duration"));
        String path = c.getString(c.getColumnIndexOrThrow("file_path"));
        // Text and product rows are given no media data here.
        if (type != TYPE_TEXT && type != TYPE_PRODUCT) {
            message.mediaData = new MediaMessage.MediaData();
            // If the file at the path is gone, file is left null.
            message.mediaData.file = path != null && new File(path).exists() ? new File(path) : null;
            message.mediaData.transferred = c.getInt(c.getColumnIndexOrThrow("transferred")) != 0;
            message.mediaData.transferring = c.getInt(c.getColumnIndexOrThrow("transferring")) != 0;
        }
        int parentColumn = c.getColumnIndexOrThrow("parent_row_id");
        // Parents load with withParent true, so a chain of quoted rows loads all the way up, with
        // one query each.
        if (withParent && !c.isNull(parentColumn)) {
            message.parent = getMessage(chat, "_id = ?", String.valueOf(c.getLong(parentColumn)));
        }
        return message;
    }

    public MediaMessage getMessage(MessageKey key) {
        long chatRow = getChatRowId(key.remoteJid);
        // All three parts of the key must match; from_me is compared as 1 or 0.
        return getMessage(key.remoteJid, "chat_row_id = ? AND key_id = ? AND from_me = ?", String.valueOf(chatRow), key.id, key.fromMe ? "1" : "0");
    }

    MediaMessage getMessage(Jid chat, String where, String... args) {
        // where is appended as SQL text, so values must come only through args.
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT * FROM available_message_view WHERE " + where, args)) {
            return c.moveToFirst() ? loadMessage(c, new ChatJid(chat.getRawString()), false, true) : null;
        }
    }

    /** Messages with text: what search can find. */
    public long getIndexedMessageCount() {
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM message WHERE text IS NOT NULL OR title IS NOT NULL", null)) {
            // COUNT(*) always returns one row, so moveToFirst needs no check.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    public void setStarred(Collection<ChatMessage> messages, boolean starred) {
        ContentValues values = new ContentValues();
        values.put("starred", starred ? 1 : 0);
        for (ChatMessage message : messages) {
            // Each message is its own update; rows before a failing one stay changed.
            database.getWritableDatabase().update("message", values, "_id = ?", new String[]{String.valueOf(message.rowId)});
        }
    }

    public void updateTransfer(MediaMessage message) {
        ContentValues values = new ContentValues();
        values.put("transferring", message.mediaData.transferring ? 1 : 0);
        values.put("transferred", message.mediaData.transferred ? 1 : 0);
        // A null file keeps the path already stored.
        if (message.mediaData.file != null) {
            values.put("file_path", message.mediaData.file.getPath());
        }
        database.getWritableDatabase().update("message", values, "_id = ?", new String[]{String.valueOf(message.rowId)});
    }

    public void delete(Collection<ChatMessage> messages) {
        SQLiteDatabase db = database.getWritableDatabase();
        List<MessageKey> keys = new ArrayList<>();
        for (ChatMessage message : messages) {
            String[] row = {String.valueOf(message.rowId)};
            // The message goes together with its link, quote and label rows, so no index row
            // outlives its message.
            db.delete("message", "_id = ?", row);
            db.delete("message_link", "message_row_id = ?", row);
            db.delete("message_quoted", "message_row_id = ?", row);
            db.delete("message_label", "message_row_id = ?", row);
            keys.add(message.key);
        }
        // Listeners hear once all rows are gone, and on the main thread.
        messageDeleteNotifier.notifyDeleted(keys);
    }
}
