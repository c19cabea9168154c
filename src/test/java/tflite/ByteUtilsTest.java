/*
 * Checks that ByteUtils.decrypt undoes ByteUtils.process(data, true) and rejects input it can't
 * decrypt with InvalidObjectException.
 */
package tflite;

import static org.junit.Assert.*;

import java.io.InvalidObjectException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ByteUtilsTest {

    @Test
    public void encryptedBytesDecryptToTheOriginal() throws Exception {
        byte[] data = "a model of any length".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = ByteUtils.process(data, true);
        // The 21 UTF-8 bytes of the text are expected to come back as 32.
        assertEquals(32, encrypted.length);
        assertArrayEquals(data, ByteUtils.decrypt(encrypted));
    }

    @Test
    public void bytesThatAreNotCiphertextAreRejected() {
        // A 5-byte and a 16-byte array, both all zeros, must each throw with the same message;
        // fail() runs only if decrypt returns.
        for (byte[] bad : new byte[][]{new byte[5], new byte[16]}) {
            try {
                ByteUtils.decrypt(bad);
                fail();
            } catch (InvalidObjectException e) {
                assertEquals("Invalid decryption file", e.getMessage());
            }
        }
    }
}
