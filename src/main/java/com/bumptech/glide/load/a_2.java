/*
 * Finds an image's type from a file descriptor by opening a pooled buffered stream over it and
 * passing that stream to one parser. The descriptor is rewound before the read and again
 * afterwards, so the next reader starts at the file's beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pools.ByteArrayPool;
import streams.PooledBufferedInputStream;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ByteArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ByteArrayPool pool) {
        a = rewinder;
        b = pool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        PooledBufferedInputStream stream = null;
        try {
            // rewindAndGet moves the descriptor back to offset zero before a fresh FileInputStream
            // is opened over it.
            stream = new PooledBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getType(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            // Runs even when the parser throws, so the descriptor is left rewound for whichever
            // parser reads next.
            a.rewindAndGet();
        }
    }
}
