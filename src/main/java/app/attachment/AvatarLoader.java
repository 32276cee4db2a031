package app.attachment;

/** Loads contacts' pictures into image views. */
public class AvatarLoader {
}
