package app.attachment;

/** The payments country the server set for this account. */
public class CountryConfig {
    public final String country;

    public CountryConfig(String country) {
        this.country = country;
    }
}
