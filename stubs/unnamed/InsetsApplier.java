// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (a restricted library API) under
// the name the library copies use: applies insets to a view given its initial padding.
package unnamed;

import android.view.View;

public interface InsetsApplier {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets, PaddingState padding);
}
