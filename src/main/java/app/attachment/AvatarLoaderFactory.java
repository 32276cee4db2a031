package app.attachment;

/** Makes avatar loaders of a given size. */
public class AvatarLoaderFactory {
}
