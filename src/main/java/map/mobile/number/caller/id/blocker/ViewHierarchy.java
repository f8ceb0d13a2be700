package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Walks a view tree: its clickable views, and the text a view shows. */
public final class ViewHierarchy {
    private ViewHierarchy() {
    }

    /** Every clickable view under root (root included), depth first. */
    public static ArrayList<View> getChildren(View root) {
        ArrayList<View> views = new ArrayList<>();
        collectClickable(root, views);
        return views;
    }

    private static void collectClickable(View view, ArrayList<View> views) {
        if (view.isClickable()) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectClickable(group.getChildAt(i), views);
            }
        }
    }

    /** The text of a TextView, or the texts of a group's views joined by spaces; "" when none. */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = getText(group.getChildAt(i));
                if (child.length() > 0) {
                    if (builder.length() > 0) {
                        builder.append(' ');
                    }
                    builder.append(child);
                }
            }
        }
        return builder.toString();
    }
}
