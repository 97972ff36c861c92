// Stand-in for the Mi ad SDK's ad worker (see AdWorkerFactory).
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String slotId);

    void show();

    void recycle();
}
