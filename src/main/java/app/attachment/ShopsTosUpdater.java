package app.attachment;

/** Keeps the shops terms of service the business accepted. */
public class ShopsTosUpdater {
}
