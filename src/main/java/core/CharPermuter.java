package core;

/**
 * The pair permutation of the app's hidden string tables. Its key schedule is not part of these
 * sources, and the tables ship empty, so it permutes nothing: it throws.
 */
public final class CharPermuter {

    private CharPermuter() {
    }

    public static void permute(char[] pair, char firstKey, char secondKey, char thirdKey, char fourthKey) {
        throw new UnsupportedOperationException("the string key schedule is not part of these sources");
    }
}
