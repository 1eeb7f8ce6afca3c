package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** A corner size of a fixed number of dp (Dimensions' paddings). */
class PaddingDp(val value: Float) : CornerSize by CornerSize(value.dp)
