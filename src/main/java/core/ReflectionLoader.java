package core;

/**
 * Loader of the app's hidden classes by number. The class table it reads is not part of these
 * sources, so it finds no class.
 */
public final class ReflectionLoader {

    private ReflectionLoader() {
    }

    public static Object load(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("load(" + (int) key + ", " + offset + ", " + length + ")");
    }

    public static Object loadClass(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("loadClass(" + (int) key + ", " + offset + ", " + length + ")");
    }

    public static Object resolve(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("resolve(" + (int) key + ", " + offset + ", " + length + ")");
    }

    public static Object resolveClass(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("resolveClass(" + (int) key + ", " + offset + ", " + length + ")");
    }
}
