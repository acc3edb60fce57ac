/*
 * Adapts a seekable Reader to Android's MediaDataSource. position tracks the reader's current
 * offset so that sequential readAt calls skip the seek. A position of -1 marks the offset as
 * unknown after an error or end of stream, which forces a seek on the next read.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource
{
    public long            position;
    public final Reader    stream;


    public StreamMediaDataSource(final Reader stream) {
        super();

        this.stream = stream;
    }

    //////////////////////////////////////////////

    @Override public final long getSize() {
        // Returning -1 tells MediaDataSource that the size is unknown.
        return -1;
    }

    @Override public final void close() {}

    @Override public final int readAt(final long position, final byte[] buffer, final int offset, int count) {
        if (count == 0) return 0;
        if (position < 0)return -1;

        try
        {
            if (this.position != position)
            {
                // Requests at or past the end return -1 without seeking. For example, at position
                // 100 with 50 bytes available, an offset of 150 or more returns -1.
                if (this.position >= 0 && position >= this.position + stream.available()) return -1;

                stream.seek(position);
                this.position = position;
            }

            if (count > stream.available()) count = stream.available();

            final int n;

            n = stream.read(buffer, offset, count);

            // A negative read result means end of stream. position is reset to unknown so the next
            // request seeks rather than trusting the offset.
            if (n < 0)
            {
                this.position = -1;
                return -1;
            }

            this.position += n;

            return n;
        } catch(final IOException e) {
            this.position = -1;
            return -1;
        }
    }
}
