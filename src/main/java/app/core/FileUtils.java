package app.core;

import java.io.File;

/** File helpers. */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Sets the read, write and execute bits of a file from a Unix mode: the owner's from its owner
     * bits, everybody else's from its "others" bits.
     */
    public static void setFileMode(String path, int mode) {
        File file = new File(path);
        file.setReadable((mode & 04) != 0, false);
        file.setWritable((mode & 02) != 0, false);
        file.setExecutable((mode & 01) != 0, false);
        file.setReadable((mode & 0400) != 0, true);
        file.setWritable((mode & 0200) != 0, true);
        file.setExecutable((mode & 0100) != 0, true);
    }
}
