package app.attachment;

/** A linked Instagram account. */
public class InstagramAccount {
    public String username;
    public String fullName;
    public String pictureUrl;
    /**
     * A plain holder: nothing here checks the fields, so any may be unset.
     */
    public byte[] pictureBytes;
}
