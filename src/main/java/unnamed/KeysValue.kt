package unnamed

/** A value of the app's keys (KeysImpl.keyFlowB3), as the native keys library gives it. */
class KeysValue(val value: String)
