// Stand-in for AndroidX's OnApplyWindowInsetsListener under the name the library copies use (the
// real one marks its insets non-null, where the copies take them nullable).
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
