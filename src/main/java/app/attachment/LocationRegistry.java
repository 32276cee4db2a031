package app.attachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.BusinessServer;

/** The chats whose live locations the app follows, each person's latest location there, and the screens listening. */
public class LocationRegistry implements BusinessServer.LiveLocationListener {
    /**
     * Guards locations in get and onLocation.
     */
    public final Object lock = new Object();
    public final Set<ChatJid> chats = new HashSet<>();
    public final List<LocationListenerImpl> listeners = new ArrayList<>();
    // chat jid -> person's jid -> location
    public final Map<String, Map<String, LocationUpdate>> locations = new HashMap<>();
    public final BusinessServer server;

    public LocationRegistry(BusinessServer server) {
        this.server = server;
        // This becomes the server's one live-location listener, replacing any set before.
        server.liveLocationListener = this;
    }

    /** Adds (or renews) a screen's listener and takes what the server holds for its chat. */
    public void register(LocationListenerImpl listener) {
        // One listener per screen: registering the same fragment again drops its old listener,
        // even one for another chat.
        listeners.removeIf(old -> old.fragment == listener.fragment);
        listeners.add(listener);
        String chat = listener.chatJid.getRawString();
        // A chat the server holds nothing for gives an empty map, so nothing is put.
        for (Map.Entry<String, double[]> shared : server.liveLocations.getOrDefault(chat, new HashMap<>()).entrySet()) {
            put(chat, shared.getKey(), shared.getValue());
        }
    }

    public List<LocationUpdate> get(ChatJid chat) {
        synchronized (lock) {
            // Returns a copy, so callers can iterate while updates arrive. The LocationUpdate
            // objects are shared and change in place.
            return new ArrayList<>(locations.getOrDefault(chat.getRawString(), new HashMap<>()).values());
        }
    }

    @Override
    public void onLocation(String chat, String sender, double[] location) {
        synchronized (lock) {
            // Updates for chats that are not followed are dropped. The loop stops at the first
            // match.
            for (ChatJid followed : chats) {
                if (followed.getRawString().equals(chat)) {
                    boolean added = put(chat, sender, location);
                    for (LocationListenerImpl listener : listeners) {
                        if (listener.chatJid.getRawString().equals(chat)) {
                            // added is true only for a person's first location in this chat.
                            listener.onLocation(locations.get(chat).get(sender), added);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * location holds latitude, longitude and timestamp at indexes 0, 1 and 2. Fewer than three
     * elements throws ArrayIndexOutOfBoundsException.
     */
    boolean put(String chat, String sender, double[] location) {
        Map<String, LocationUpdate> shared = locations.computeIfAbsent(chat, key -> new HashMap<>());
        boolean added = !shared.containsKey(sender);
        // An existing object is updated in place, so screens holding it see the new values.
        LocationUpdate update = shared.computeIfAbsent(sender, LocationUpdate::new);
        update.latitude = location[0];
        update.longitude = location[1];
        update.timestamp = (long) location[2];
        return added;
    }
}
