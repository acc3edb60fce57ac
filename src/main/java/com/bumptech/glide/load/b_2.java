/*
 * Finds an image's orientation from a file descriptor by wrapping it in a pooled buffered stream
 * and asking one parser. The parser also receives the byte-array pool. The descriptor is rewound
 * before and after the read, even when parsing throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pools.ByteArrayPool;
import streams.PooledBufferedInputStream;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ByteArrayPool b;

    public b_2(ParcelFileDescriptorRewinder rewinder, ByteArrayPool pool) {
        a = rewinder;
        b = pool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        PooledBufferedInputStream stream = null;
        try {
            // The descriptor is rewound first, so the stream always begins at the file's first
            // byte.
            stream = new PooledBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getOrientation(stream, b);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            a.rewindAndGet();
        }
    }
}
