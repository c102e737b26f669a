// Stand-in for Qiniu UploadOptions: extra form fields, mime type and the cancellation signal
// of one upload.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final UpCancellationSignal cancellationSignal;

    /**
     * @param params             extra form fields sent with the file (null: none)
     * @param mimeType           the file's type (null: application/octet-stream)
     * @param checkCrc           the stand-in server checks no CRC, so it is not used
     * @param progressHandler    callers pass null; the stand-in reports no progress
     * @param cancellationSignal asked before sending and after the answer (null: never cancelled)
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         Object progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.cancellationSignal = cancellationSignal;
    }
}
