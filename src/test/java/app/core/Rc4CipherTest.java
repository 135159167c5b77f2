/*
 * Checks Rc4Cipher's main entry point and its encrypt and decrypt against a fixed key and
 * plaintext.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class Rc4CipherTest {

    @Test
    public void mainPrintsTheDecryptedSample() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // System.out is swapped for a capturing stream, and the finally block restores it even if
        // main throws.
        System.setOut(new PrintStream(captured, true));
        try {
            Rc4Cipher.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("sample@example", captured.toString().trim());
    }

    @Test
    public void matchesThePublishedVectorAndDecryptsWithAFreshCipher() {
        byte[] expected = {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40,
                (byte) 0xAF, 0x0A, (byte) 0xD3};
        byte[] cipher = new Rc4Cipher("Key".getBytes()).encrypt("Plaintext".getBytes());
        assertArrayEquals(expected, cipher);
        // Decryption goes through a separately built cipher with the same key, so it cannot reuse
        // state left by the encryption.
        assertEquals("Plaintext", new String(new Rc4Cipher("Key".getBytes()).decrypt(cipher)));
    }
}
