package server;

import java.util.ArrayList;
import java.util.List;

/** A city the server stand-in's location lookup knows: where it is and its postcodes. */
public final class City {
    public final String id;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final List<String> postalCodes = new ArrayList<>();

    public City(String id, String name, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
