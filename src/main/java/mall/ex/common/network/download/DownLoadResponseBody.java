/*
 * Wraps an OkHttp response body so that reading it reports progress to a DownLoadListener.
 * source() lazily wraps the inner body's source in a counting ForwardingSource and buffers it.
 * Each read adds the bytes read to a running total and reports total times 100 over contentLength
 * as a percent. The listener may be null, and reads then pass straight through.
 */
package mall.ex.common.network.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装响应体：读取时把下载百分比报给 DownLoadListener。
 */
public class DownLoadResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final DownLoadListener downLoadListener;
    private BufferedSource bufferedSource;

    public DownLoadResponseBody(ResponseBody responseBody, DownLoadListener downLoadListener) {
        this.responseBody = responseBody;
        this.downLoadListener = downLoadListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Cached so repeated source() calls share one buffer and one byte counter; wrapping
            // again would restart the count at zero.
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Fires before the first read, and again on each later read for as long as no
                // bytes have been counted.
                if (totalBytesRead == 0L && downLoadListener != null) {
                    downLoadListener.onStartDownload();
                }
                long bytesRead = super.read(sink, byteCount);
                // A read returns -1 at end of stream; that value is not added, so the total stays
                // at the full length.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Skipped when the length is unknown (-1) or zero, which also avoids dividing by
                // zero. Example: 512 of 2048 bytes read gives 51200 / 2048 = 25.
                if (downLoadListener != null && contentLength() > 0) {
                    downLoadListener.onProgress((int) (totalBytesRead * 100 / contentLength()));
                }
                return bytesRead;
            }
        };
    }
}
