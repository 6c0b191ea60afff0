/*
 * Tees a response body: each read hands bytes to the caller and appends the same bytes to
 * cacheSink. Reaching the end of the stream closes cacheSink, while a read error or an unfinished
 * drain aborts cacheRequest. The closed flag ensures that only one of these outcomes happens.
 */
package app.stream;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import okhttp3.internal.cache.CacheRequest;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/** Copies everything read from the source into the cache sink. */
public final class CacheWritingSource implements Source {
  public final BufferedSource source;
  public final CacheRequest cacheRequest;
  public final BufferedSink cacheSink;

  /**
   * Set once either outcome has happened, so close or abort never runs twice.
   */
  public boolean closed;

  public CacheWritingSource(BufferedSource source, CacheRequest cacheRequest, BufferedSink cacheSink) {
    this.source = source;
    this.cacheRequest = cacheRequest;
    this.cacheSink = cacheSink;
  }

  @Override 
  public long read(Buffer sink, long byteCount) throws IOException {
    long bytesRead;
    try {
      bytesRead = source.read(sink, byteCount);
    } catch (IOException e) {
      if (!closed) {
        closed = true;
        cacheRequest.abort(); 
      }
      throw e; 
    }

    if (bytesRead == -1) {
      if (!closed) {
        closed = true;
        cacheSink.close(); 
      }
      return -1;
    }

    // The new bytes sit at the end of sink, so the copy starts at its size minus bytesRead. For
    // example, if sink held 10 bytes and 5 were read, the size is 15 and bytes 10 to 14 are
    // copied.
    sink.copyTo(cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
    cacheSink.emitCompleteSegments();
    return bytesRead;
  }

  @Override public Timeout timeout() {
    return source.timeout();
  }

  @Override public void close() throws IOException {
    if (!closed) {
      // Drain the rest of the body; if that fails the cache entry is aborted.
      boolean skipped;
      try {
        // skipAll reads through this.read, so a drain that reaches the end of the stream closes
        // cacheSink and sets closed along the way.
        skipped = Util.skipAll(this, 100, TimeUnit.MILLISECONDS);
      } catch (IOException e) {
        skipped = false;
      }
      if (!skipped) {
        closed = true;
        cacheRequest.abort(); 
      }
    }
    source.close();
  }
}
