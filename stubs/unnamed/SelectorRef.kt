// Stand-in for the selector manager the copies connect sockets through: a java.nio Selector.
package unnamed

import java.nio.channels.Selector

class SelectorRef(@JvmField val selector: Selector)
