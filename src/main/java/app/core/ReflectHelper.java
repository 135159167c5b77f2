package app.core;

/**
 * Loader of the app's hidden classes by number. The class table it reads is not part of these
 * sources, so it finds no class.
 */
public final class ReflectHelper {

    private ReflectHelper() {
    }

    public static Object loadClass(int key, int offset, char length) throws ClassNotFoundException {
        throw new ClassNotFoundException("loadClass(" + key + ", " + offset + ", " + (int) length + ")");
    }
}
