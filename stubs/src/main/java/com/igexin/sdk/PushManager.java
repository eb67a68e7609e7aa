// Stand-in for the Getui push SDK's PushManager; written from the app's calls. The push service
// itself can't be had: this keeps what the app gives it.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Keeps the aliases the app binds this device to. Nothing is sent anywhere. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Set<String> aliases = new LinkedHashSet<>();
    private Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push client for the app. */
    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Binds the device to alias; true when it is bound. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (alias == null || alias.isEmpty()) {
            return false;
        }
        aliases.add(alias);
        return true;
    }

    /** The aliases bound so far, in binding order. */
    public synchronized List<String> getAliases() {
        return new ArrayList<>(aliases);
    }
}
