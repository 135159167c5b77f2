package app.core;

/**
 * The grid arithmetic of EPAct's hidden string table. Its key schedule is not part of these
 * sources, and the table ships empty, so it computes nothing: it throws.
 */
public final class IntMath {

    private IntMath() {
    }

    public static int rowOf(char value, char key) {
        throw new UnsupportedOperationException("the string key schedule is not part of these sources");
    }

    public static int columnOf(char value, char key) {
        throw new UnsupportedOperationException("the string key schedule is not part of these sources");
    }

    public static int next(int index, char key) {
        throw new UnsupportedOperationException("the string key schedule is not part of these sources");
    }

    public static int indexOf(int row, int column, char key) {
        throw new UnsupportedOperationException("the string key schedule is not part of these sources");
    }
}
