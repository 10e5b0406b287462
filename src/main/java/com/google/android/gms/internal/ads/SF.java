/*
 * Immutable record of three flags, copied once from the builder passed to the constructor.
 */
package com.google.android.gms.internal.ads;

/**
 * The offload attributes that I1.a() accepted.
 */
public final class SF {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public SF(I1 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
