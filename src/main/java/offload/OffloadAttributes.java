/*
 * Mutable holder of three offload flags, each false until set.
 */
package offload;

/**
 * Flags that I1 checks and passes on to SF.
 */
public final class OffloadAttributes {
    public boolean formatSupported;
    public boolean secondaryFlagOne;
    public boolean secondaryFlagTwo;
}
