package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads views for the event indexer: their text, their touch listener and their tree as JSON. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** The text a TextView shows, "" for any other view. */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    /** The touch listener set on view, read from its listener info; null when none is set or it cannot be read. */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field touchField = info.getClass().getDeclaredField("mOnTouchListener");
            touchField.setAccessible(true);
            return (View.OnTouchListener) touchField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The view as JSON: its class name, id, text and, for a group, its children the same way. */
    public static JSONObject buildViewTree(View view) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("classname", view.getClass().getCanonicalName());
        node.put("id", view.getId());
        node.put("text", getText(view));
        JSONArray children = new JSONArray();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(buildViewTree(group.getChildAt(i)));
            }
        }
        node.put("childviews", children);
        return node;
    }
}
