package app.attachment;

/** Checks the app's permissions. */
public class PermissionChecker {
}
