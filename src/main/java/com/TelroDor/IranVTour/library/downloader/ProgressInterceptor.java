/*
 * Replaces each response's body with a ProgressBody whose source counts bytes as the consumer
 * reads them and calls the ProgressListener on every read. Progress is reported only while the
 * body is consumed, so a body that is never read reports nothing.
 */
package com.TelroDor.IranVTour.library.downloader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps each response body so that reading it reports the bytes read so far, the content length
 * and, at the end of the body, done.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Status and headers are kept; only the body is swapped.
        return response.newBuilder().body(new ProgressBody(response.body(), progressListener)).build();
    }

    private static class ProgressBody extends ResponseBody {

        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            // The counting source is buffered once in the constructor, so every source() call
            // returns the same counted stream.
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                private long bytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A result of -1 marks the end of the stream and adds nothing. For a 100-byte
                    // body read as 60, 40 and then -1, the listener gets (60, len, false), (100,
                    // len, false) and (100, len, true).
                    bytesRead += read == -1 ? 0 : read;
                    // The content length is okhttp's own value, which is -1 when the length is
                    // unknown.
                    listener.update(bytesRead, body.contentLength(), read == -1);
                    return read;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
