package com.lanvedor;

/** The signed-in account's own phone number: country code and national number. */
public class Me {
    public final String cc;
    public final String number;

    /**
     * Both parts are stored as given. Neither is checked here.
     */
    public Me(String cc, String number) {
        this.cc = cc;
        this.number = number;
    }
}
