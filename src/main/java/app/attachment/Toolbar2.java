package app.attachment;

/** Knows businesses' verified names. */
public class Toolbar2 {
}
