package app.attachment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;

import server.BusinessServer;

/** The performance logs waiting on the device to be uploaded to the server; one run uploads at a time. */
public class FileCache {
    /**
     * A single permit, so at most one holder runs at a time; whoever acquires it must release it.
     */
    public final Semaphore lock = new Semaphore(1);
    public final File dir;
    public final BusinessServer server;

    public FileCache(File dir, BusinessServer server) {
        this.dir = dir;
        this.server = server;
        // The result is not checked. If the folder can't be made, listFiles returns null instead
        // of an empty array.
        dir.mkdirs();
    }

    public File[] listFiles(String suffix) {
        return dir.listFiles((folder, name) -> name.endsWith(suffix));
    }

    /** Sends the log to the server, then deletes it. */
    public void upload(File file) {
        try {
            server.perfLogs.put(file.getName(), Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // This is reached only when put returned. A failed read throws before it, so the log stays
        // for a later run. The result of delete is not checked.
        file.delete();
    }
}
