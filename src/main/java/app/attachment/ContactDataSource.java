package app.attachment;

/** The app's settings source; the quick-reply editor reads its limits from it. */
public class ContactDataSource extends ExperimentConfig {
}
