package app.core;

/**
 * Loader of the app's hidden classes by number. The class table it reads is not part of these
 * sources, so it finds no class.
 */
public final class ClassResolver {

    private ClassResolver() {
    }

    public static Object resolve(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("resolve(" + (int) key + ", " + offset + ", " + length + ")");
    }

    public static Object getClazz(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("getClazz(" + (int) key + ", " + offset + ", " + length + ")");
    }
}
