package app;

/** A chat screen's selection state; the gallery keeps its own. */
public class SelectionState {
}
