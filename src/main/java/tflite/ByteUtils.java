package tflite;

import java.io.InvalidObjectException;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.KeyParameter;
import kotlin.collections.ArraysKt;

public final class ByteUtils {

    // Placeholder for the 256-bit AES key.
    public static final byte[] key = new byte[32];

    // Placeholder for the 128-bit IV.
    public static final byte[] iv = new byte[16];

    /**
     * @param data    data blob to encrypt or decrypt
     * @param encrypt true to encrypt, false to decrypt
     * @return encrypted / decrypted data
     * @throws CryptoException if an error occurs
     */
    public static final byte[] process(byte[] data, boolean encrypt) throws CryptoException {
        KeyParameter keyParameter = new KeyParameter(key);
        ParametersWithIV ivParam = new ParametersWithIV(keyParameter, iv);

        PKCS7Padding paddingScheme = new PKCS7Padding();
        // AES in CBC mode with PKCS7 padding, built fresh per call; encryption and decryption use
        // the same key and IV.
        PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()), paddingScheme);

        c.reset();
        c.init(encrypt, ivParam);
        // getOutputSize is only an upper bound, because on decryption the padding removed in
        // doFinal shortens the output, so the result is trimmed to length.
        byte[] buffer = new byte[c.getOutputSize(data.length)];
        int length = c.processBytes(data, 0, data.length, buffer, 0);
        // doFinal writes the last block and adds or checks padding; corrupted input or the wrong
        // key fails here.
        length += c.doFinal(buffer, length);

        return ArraysKt.copyOfRange(buffer, 0, length);

    }
    public static final byte[] decrypt(byte[] data) throws InvalidObjectException {
        try {
            return process(data, false);
        } catch (Exception e) {
            throw new InvalidObjectException("Invalid decryption file");
        }
    }


}
