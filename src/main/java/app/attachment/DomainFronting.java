package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DomainFronting {
    public Probe regdProbe;
    public java.util.List<FrontingProvider> untestedProviders;
    public java.util.List<FrontingProvider> reachableProviders;
    public java.util.List<FrontingProvider> unreachableProviders;
    public void loadProviders() throws java.io.IOException { throw new UnsupportedOperationException("skeleton"); }
    public static class Probe {
        public void probe() throws java.io.IOException { throw new UnsupportedOperationException("skeleton"); }
    }
}
