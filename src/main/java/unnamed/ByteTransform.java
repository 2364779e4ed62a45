package unnamed;

/**
 * A fixed circuit run over a shared {@link BitState}.
 */
interface ByteTransform {
    void transform(byte[] input, byte[] output);
}
