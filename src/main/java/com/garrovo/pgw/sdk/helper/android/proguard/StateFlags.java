/*
 * Holds two independent mutable booleans, ready and finished, both false on creation and read and
 * written through plain getters and setters.
 */
package com.garrovo.pgw.sdk.helper.android.proguard;

public final class StateFlags {

    private boolean ready;

    private boolean finished;

    public final boolean getFinished() {
        return finished;
    }

    public final boolean getReady() {
        return ready;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }
}
