package app.attachment;

/** A star or unstar, logged for the app's analytics. */
public class StarRequest {
    public String key;
    public int action;
}
