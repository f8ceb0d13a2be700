/*
 * Combines a list of decoders. canDecode succeeds if any one of them does, and decode gathers each
 * matching decoder's fetcher into one MultiFetcher that shares the given pool.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;
import java.util.ArrayList;
import java.util.Arrays;

/** Combines several model loaders into a single one. */
public final class MultiModelLoader implements Decoder {

  public final ArrayList loaders;
  public final Pools.Pool pool;

  public MultiModelLoader(ArrayList loaders, Pools.Pool pool) {
    this.loaders = loaders;
    this.pool = pool;
  }

  @Override
  public final boolean canDecode(Object model) {
    for (Decoder loader : (ArrayList<Decoder>) loaders) {
      if (loader.canDecode(model)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final LoadData decode(Object model, int width, int height, Options options) {
    // key ends up as the sourceKey of the last loader that returned data; for loaders A, B and C
    // where A and C return data, the result has two fetchers and C's key.
    HashableKey key = null;
    int size = loaders.size();
    ArrayList fetchers = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      Decoder loader = (Decoder) loaders.get(i);
      if (loader.canDecode(model)) {
        LoadData data = loader.decode(model, width, height, options);
        if (data != null) {
          fetchers.add(data.fetcher);
          key = data.sourceKey;
        }
      }
    }
    // Returns null when no loader produced data.
    return !fetchers.isEmpty() && key != null ? new LoadData(key, new MultiFetcher(fetchers, pool)) : null;
  }

  @Override
  public final String toString() {
    return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
  }
}
