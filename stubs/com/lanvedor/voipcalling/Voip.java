package com.lanvedor.voipcalling;

/** Stand-in for the VoIP calling engine (native on the phone, no served package): keeps the network facts it is told. */
public class Voip {
    public static int medium;
    public static int mtu;
    public static int restrictions;

    public static void updateNetworkMedium(int medium, int mtu) {
        Voip.medium = medium;
        Voip.mtu = mtu;
    }

    public static void updateNetworkRestrictions(int restrictions) {
        Voip.restrictions = restrictions;
    }
}
