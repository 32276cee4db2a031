package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LocationComparator implements java.util.Comparator<Object> {
    public LocationComparator(ContactManager contactManager, ClockSource contacts, ContactNames names) { }
    public int compare(Object first, Object second) { throw new UnsupportedOperationException("skeleton"); }
}
