package app.attachment;

/** Sends a country's payments requests. */
public interface PaymentsNetworkClient {
}
