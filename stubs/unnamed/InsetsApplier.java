// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (a restricted library API) under
// the name the library copies use: applies insets to a view given its initial padding.
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsApplier {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, PaddingState padding);
}
