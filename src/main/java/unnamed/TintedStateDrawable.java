/*
 * Drawable that shows the same image in every state but tints it with a fixed colour while
 * selected, by turning a SRC_ATOP colour filter on and off whenever the state changes.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class TintedStateDrawable extends StateListDrawable {

    public final int selectedColor;

    public TintedStateDrawable(Drawable drawable, int selectedColor) {
        this.selectedColor = selectedColor;
        // The selected entry has to come before the empty state set, which matches every state and
        // would otherwise always be picked.
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[0], drawable);
    }

    @Override // android.graphics.drawable.StateListDrawable, android.graphics.drawable.DrawableContainer, android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return true;
    }

    @Override // android.graphics.drawable.StateListDrawable, android.graphics.drawable.DrawableContainer, android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] iArr) {
        // Selected means the state array contains state_selected anywhere; its position does not
        // matter.
        int length = iArr.length;
        boolean selected = false;
        for (int i = 0; i < length; i++) {
            if (iArr[i] == android.R.attr.state_selected) {
                selected = true;
            }
        }
        if (selected) {
            setColorFilter(this.selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        // The parent still chooses the child for the new state, and its return value reports
        // whether the drawable changed.
        return super.onStateChange(iArr);
    }
}
