// Stand-in for Compose's DrawContext as the library copies use it: the canvas that transforms
// apply to, and the drawing size packed as width bits (high half) and height bits (low half).
package unnamed;

import androidx.compose.ui.graphics.Canvas;

public interface DrawingContext {
    Canvas transform();

    long size();

    void setSize(long size);
}
