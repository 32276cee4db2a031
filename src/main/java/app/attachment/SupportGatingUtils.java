package app.attachment;

/** Decides which support features the app offers; the catalog lists ask it nothing yet. */
public class SupportGatingUtils {
}
