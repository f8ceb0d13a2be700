package map.mobile.number.caller.id.blocker;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

/** Runs the on-device suggested-event models by task; a task whose model was never downloaded predicts nothing. */
public final class ModelPredictor {
    /** Per task, a loaded model: (dense features, texts) to one label per row. */
    public static final HashMap models = new HashMap();

    private ModelPredictor() {
    }

    public static String[] predict(int task, float[][] dense, String[] texts) {
        Function2 model = (Function2) models.get(task);
        return model == null ? null : (String[]) model.invoke(dense, texts);
    }
}
