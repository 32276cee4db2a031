package app.attachment;

/** The payments usage log. */
public class Analytics {
}
