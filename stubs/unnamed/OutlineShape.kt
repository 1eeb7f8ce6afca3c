// Stand-in for Compose's Shape as the library copies pass it to the background, clip and layer
// modifiers: a real Shape.
package unnamed

import androidx.compose.ui.graphics.Shape

interface OutlineShape : Shape
