package app.attachment;

/** Who takes part in the app's group chats. */
public class GroupParticipantsManager {
}
