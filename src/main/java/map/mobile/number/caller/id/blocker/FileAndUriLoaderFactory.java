/*
 * Model loader factory that asks the multi-factory for a File loader and a Uri loader of the data
 * class it holds, then joins both with the context in a MediaUriLoaderFactory.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.net.Uri;


import java.io.File;
import java.io.Serializable;

public abstract class FileAndUriLoaderFactory implements ModelLoaderFactory {
    public Object context;
    public Serializable modelClass;

    public FileAndUriLoaderFactory() {
        this.context = null;
        this.modelClass = null;
    }

    public FileAndUriLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.modelClass = cls;
    }

    @Override
    public Decoder build(MultiModelLoaderFactory multiFactory) {
        // modelClass must hold a Class. With the no-argument constructor both fields stay null and
        // are passed on as null.
        Class dataClass = (Class) this.modelClass;
        Decoder fileLoader = multiFactory.build(File.class, dataClass);
        Decoder uriLoader = multiFactory.build(Uri.class, dataClass);
        return new MediaUriLoaderFactory((Context) this.context, fileLoader, uriLoader, dataClass);
    }
}
