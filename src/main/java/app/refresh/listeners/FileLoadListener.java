/*
 * Single callback that receives a Context and the RefreshLayout that raised it.
 */
package app.refresh.listeners;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface FileLoadListener {
    void onFileLoad(Context context, RefreshLayout refreshLayout);
}
