package unnamed

/** Registers keys; RegisterKeyContinuation, its frame, adds each value it receives to the params. */
class KeyRegistry

/** Named values, in the order they were added. */
class ParamsBuilder {
    val values = LinkedHashMap<String, String>()

    fun add(name: String, value: String) {
        values[name] = value
    }
}

/** The params of a key registration: the values of its builder. */
class Params(val builder: ParamsBuilder)
