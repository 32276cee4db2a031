package app.attachment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** When the direct endpoint can't be reached, finds a fronting provider that can (case 8). */
public class DomainFronting {
    public final RegdProbe regdProbe;
    public final File providersFile;
    public final List<FrontingProvider> untestedProviders = new ArrayList<>();
    public final List<FrontingProvider> reachableProviders = new ArrayList<>();
    public final List<FrontingProvider> unreachableProviders = new ArrayList<>();
    public boolean loaded;

    public DomainFronting(RegdProbe regdProbe, File providersFile) {
        this.regdProbe = regdProbe;
        this.providersFile = providersFile;
    }

    /** Reads the providers file once (a line each: name, URL template, host, user agent, tab-separated); those not yet probed stay untested. */
    public synchronized void loadProviders() throws IOException {
        if (!loaded) {
            for (String line : Files.readAllLines(providersFile.toPath())) {
                String[] fields = line.split("\t");
                untestedProviders.add(new FrontingProvider(fields[0], fields[1], fields[2], fields[3]));
            }
            loaded = true;
        }
    }
}
