package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utility class for using {@link ImageHeaderParser}s to determine the type of an image.
 */
public final class HeaderParsing {

  /**
   * Returns the orientation reported by the first parser that finds one in the given input stream,
   * or -1 if none does.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    // A null stream is treated as carrying no orientation rather than as an error.
    if (is == null) {
      return -1;
    }

    // Every parser reads from the same start, so the stream must support mark and reset; a stream
    // that cannot is wrapped first.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Parsers may read at most MARK_POSITION bytes before reset; reading past the mark limit can
    // make reset fail.
    is.mark(MARK_POSITION);

    int size = parsers.size();

    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = -1;

      // If a parser throws, the exception leaves this method after the reset, and no later parser
      // is tried.
      try {
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Reset runs even when a parser throws, so the next caller still sees the stream from its
        // start.
        is.reset();
      }

      // -1 means the parser found nothing, so the loop moves on to the next parser; the first real
      // value wins.
      if (orientation != -1) {
        return orientation;
      }
    }

    // Also reached at once when the parser list is empty.
    return -1;
  }

  /** Returns the image type specified in the header of the given input stream. */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives UNKNOWN without asking any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Same mark and reset rule as for orientation: each parser must see the header from the first
    // byte.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Allows 5,242,880 bytes of read-ahead per parser; a parser reading further can make the reset
    // below fail.
    is.mark(MARK_POSITION);

    int size = parsers.size();

    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // If getType throws, the reset still runs and the exception ends the search, so no later
      // parser is tried.
      ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;

      try {
        type = parser.getType(is);
      } finally {
        is.reset();
      }

      // The first parser that recognises the header decides, so list order sets precedence.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /** Returns the image type specified in the header of the given {@link ByteBuffer}. */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers, ByteBuffer bytes)
      throws IOException {
    // The ByteBuffer is handed to parsers without mark or reset, so each parser is expected to
    // leave its position usable for the next one.
    if (bytes == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = parser.getType(bytes);

      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    // An empty list, or no parser recognising the buffer, gives UNKNOWN.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * 5 * 1024 * 1024 = 5,242,880 bytes, the most a parser may read ahead before reset.
   */
  private static final int MARK_POSITION = 5 * 1024 * 1024;
}
