package common;

/**
 * Loader of the app's hidden classes by number. The class table it reads is not part of these
 * sources, so it finds no class.
 */
public final class ClassDecoder {

    private ClassDecoder() {
    }

    public static Object decode(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("decode(" + (int) key + ", " + offset + ", " + length + ")");
    }
}
