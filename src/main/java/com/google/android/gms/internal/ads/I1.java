/*
 * Copies three flags from OffloadAttributes, and a() builds an SF from them. a() throws
 * IllegalStateException when either secondary flag is true but formatSupported is false.
 */
package com.google.android.gms.internal.ads;

import offload.OffloadAttributes;

public final class I1 {
    public boolean a;
    public boolean b;
    public boolean c;

    public I1(OffloadAttributes settings) {
        this.a = settings.formatSupported;
        this.b = settings.secondaryFlagOne;
        this.c = settings.secondaryFlagTwo;
    }

    public SF a() {
        if (!this.a && (this.b || this.c)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new SF(this);
    }

    public I1() {}
}
