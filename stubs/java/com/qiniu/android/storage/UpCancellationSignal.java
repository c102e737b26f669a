// Stand-in for Qiniu UpCancellationSignal: asked before and during an upload; true stops it.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
