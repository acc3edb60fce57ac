/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first definite answer. It returns -1 or UNKNOWN when no parser gives one. Stream
 * input is made mark-capable, marked once and reset after each parser, so every parser starts at
 * the same byte. ByteBuffer input is handed to each parser directly. File-descriptor input goes
 * through a reader object that rewinds the descriptor itself. The two nested interfaces are the
 * reader types that b and e accept.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pools.ByteArrayPool;
import streams.PooledBufferedInputStream;

public final class c_2 {

    public interface a_2 {
    }

    public interface b_2 {
    }

    /**
     * Returns -1 for null input, for an empty list, or when every parser answers -1. Example: if
     * the parsers answer -1 and then 6, the result is 6 and any third parser is never asked.
     */
    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // reset() after each parser needs mark support, so a stream without it is wrapped in a
        // pooled buffered stream, and that wrapper is what the parsers read.
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, pool);
        }
        // Lets every parser read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, pool);
            } finally {
                // Resetting in finally rewinds to the mark even if a parser throws. If a parser
                // read past the 5 MB mark limit, reset itself may fail with IOException.
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same scan as a, but for the image type: null input or an empty list gives UNKNOWN, and the
     * first non-UNKNOWN answer wins.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * No mark or reset is done here; each parser in turn receives the same ByteBuffer object.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The reader interface declares no methods, so the reader is cast to this package's b_2 in
     * order to call a. Any other implementation throws ClassCastException. b_2 rewinds the
     * descriptor around every call, so each parser reads from the start.
     */
    public static int b(List<ImageHeaderParser> list, a_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation = ((com.bumptech.glide.load.b_2) reader).a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * As in b, the method-less interface is cast to this package's a_2 in order to call a. Each
     * call reopens the descriptor from its start.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) reader).a(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
