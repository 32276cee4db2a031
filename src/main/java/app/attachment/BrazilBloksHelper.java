package app.attachment;

/** Brazil's server-driven payment screens. */
public class BrazilBloksHelper {
}
