package com.lanvedor.contact.picker;

import app.attachment.ObservableValue;

/** The invite screen's state: the number picked to invite. */
public class InviteViewModel {
    /**
     * Set by PhoneNumberSelectionDialog's Invite button; the invite picker observes it.
     */
    public final ObservableValue selectedNumber = new ObservableValue();
}
