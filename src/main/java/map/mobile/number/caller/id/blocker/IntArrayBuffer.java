package map.mobile.number.caller.id.blocker;

/** Wrapper for buffers containing int array data. */
public final class IntArrayBuffer {
  public int[] values;
  public int length;
  public float[] floats;

  public IntArrayBuffer(int[] values) {
    this.values = values;
    length = BillingHelper.product(values);
    floats = new float[length];
  }

}
