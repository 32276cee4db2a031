package app.attachment;

import android.graphics.drawable.Drawable;

/** One account's row: its picture (or the badge in the platform's colour), texts and state. */
public class ConnectedAccountRow {
    /**
     * Null when there is no picture; the row then shows the badge in iconColor.
     */
    public final Drawable picture;
    /**
     * iconColor, badge and endIcon are resource ids. Disconnected rows pass 0 for endIcon.
     */
    public final int iconColor;
    public final int badge;
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final String buttonDescription;
    public final int endIcon;
    public final boolean isConnected;
    /**
     * Null, like buttonDescription, in disconnected rows.
     */
    public final String pictureUrl;

    public ConnectedAccountRow(Drawable picture, int iconColor, int badge, String title, String subtitle, String buttonText, String buttonDescription, int endIcon, boolean isConnected, String pictureUrl) {
        this.picture = picture;
        this.iconColor = iconColor;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.buttonDescription = buttonDescription;
        this.endIcon = endIcon;
        this.isConnected = isConnected;
        this.pictureUrl = pictureUrl;
    }
}
