package map.mobile.number.caller.id.blocker;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a screen's content clear of the system bars (edge to edge): their insets become the content's padding. */
public final class InsetsApplier implements OnApplyWindowInsetsListener {
    public final View decorView;

    public InsetsApplier(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
