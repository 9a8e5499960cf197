// Stand-in for Google Cloud Messaging (a push service, not rebuilt here): register() hands out a
// registration id made on the device, and, like the real service, refuses to run on the main thread.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public String register(String... senderIds) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IOException("MAIN_THREAD");
        }
        if (senderIds.length == 0) {
            throw new IOException("INVALID_SENDER");
        }
        return context.getPackageName() + ":" + senderIds[0] + ":" + UUID.randomUUID();
    }
}
