package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * State list that shows the same drawable in every state and tints it with selectedColor only
 * while the selected state is set.
 */
public final class TintedStateDrawable extends StateListDrawable {

    public final int selectedColor;

    public TintedStateDrawable(Drawable drawable, int selectedColor) {
        this.selectedColor = selectedColor;
        // 16842913 is android.R.attr.state_selected
        addState(new int[]{16842913}, drawable);
        // The empty state set matches any state, so it must be added after the selected entry.
        // Otherwise it would always win.
        addState(new int[0], drawable);
    }

    @Override // android.graphics.drawable.StateListDrawable, android.graphics.drawable.DrawableContainer, android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return true;
    }

    @Override // android.graphics.drawable.StateListDrawable, android.graphics.drawable.DrawableContainer, android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] iArr) {
        int length = iArr.length;
        boolean z2 = false;
        for (int i = 0; i < length; i++) {
            if (iArr[i] == 16842913) {
                z2 = true;
            }
        }
        if (z2) {
            // SRC_ATOP keeps the drawable's alpha and replaces its colors with selectedColor.
            setColorFilter(this.selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        return super.onStateChange(iArr);
    }
}
