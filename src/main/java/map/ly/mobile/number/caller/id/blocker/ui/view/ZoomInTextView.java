/*
 * A text view whose touch handling goes through a ZoomTouchListener built with this view and
 * installed at construction.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import map.mobile.number.caller.id.blocker.ZoomTouchListener;

public class ZoomInTextView extends AppCompatTextView {
    public static final int DEFAULT_STATE = 0;

    public ZoomInTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOnTouchListener(new ZoomTouchListener(this));
    }
}
