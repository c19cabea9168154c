/*
 * Checks that HeaderParsing gives each parser in its list the header from the first byte, even on
 * a stream that refuses mark and reset. Skimming reads eight bytes and reports nothing.
 * DefaultImageHeaderParser, which comes after it, can then report the right type and orientation
 * only if those eight bytes are handed to it again. The ByteBuffer overload is checked for the
 * JPEG type as well.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.JPEG;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.PNG_A;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderParsingTest {
    /** A JPEG start whose APP1 Exif segment gives orientation 6. */
    private static final byte[] JPEG_BYTES = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0);
    /** A PNG signature and IHDR up to colour type 6 (RGBA). */
    private static final byte[] PNG_BYTES = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A,
            0, 0, 0, 0x0D, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6);

    @Test
    public void everyParserReadsTheHeaderFromItsStart() throws IOException {
        // Skimming comes first so that it consumes part of each stream before the default parser
        // reads it.
        List<ImageHeaderParser> parsers = Arrays.asList(new Skimming(), new DefaultImageHeaderParser());
        ArrayPool pool = new LruArrayPool();
        // Each call gets a fresh unmarkable stream, because reading a stream uses it up.
        assertEquals(PNG_A, HeaderParsing.getType(parsers, unmarkable(PNG_BYTES), pool));
        assertEquals(JPEG, HeaderParsing.getType(parsers, unmarkable(JPEG_BYTES), pool));
        // Orientation goes through the same list of parsers, so the bytes Skimming skipped must
        // also reach the default parser here.
        assertEquals(6, HeaderParsing.getOrientation(parsers, unmarkable(JPEG_BYTES), pool));
        // Skimming returns UNKNOWN for a buffer without reading it, so the default parser's answer
        // must still come back after that.
        assertEquals(JPEG, HeaderParsing.getType(parsers, ByteBuffer.wrap(JPEG_BYTES)));
    }

    /**
     * Only markSupported is overridden, and it returns false. Code that checks it cannot rely on
     * mark and reset, while FilterInputStream still passes mark and reset through to the
     * ByteArrayInputStream.
     */
    private static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override public boolean markSupported() { return false; }
        };
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        // The cast keeps the low eight bits, so values from 0x80 to 0xFF become negative bytes;
        // for example, 0xFF gives -1.
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /** Reads into the header and finds nothing, as a parser for another format would. */
    private static final class Skimming implements ImageHeaderParser {
        /**
         * skip(8) consumes bytes that a later parser needs, and its return value is ignored.
         */
        @Override public ImageType getType(InputStream is) throws IOException { is.skip(8); return UNKNOWN; }
        @Override public ImageType getType(ByteBuffer buffer) { return UNKNOWN; }
        @Override public int getOrientation(InputStream is, ArrayPool pool) throws IOException { is.skip(8); return -1; }
        @Override public int getOrientation(ByteBuffer buffer, ArrayPool pool) { return -1; }
    }
}
