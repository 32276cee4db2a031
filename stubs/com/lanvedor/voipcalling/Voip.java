package com.lanvedor.voipcalling;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class Voip {
    public static void updateNetworkMedium(int medium, int mtu) { throw new UnsupportedOperationException("skeleton"); }
    public static void updateNetworkRestrictions(int restrictions) { throw new UnsupportedOperationException("skeleton"); }
}
