package app.attachment;

/** A linked Facebook Page. toggleState "on": managed from the app; importMode "import": the profile is imported from it. */
public class FacebookAccount {
    public String pageId;
    public String name;
    public String pictureUrl;
    public byte[] pictureBytes;
    public String toggleState;
    public String importMode;
}
