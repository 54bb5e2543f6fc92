package typeinfo

/** A type and its raw class: Gson's type token. */
typealias TypeDescriptor = com.google.gson.reflect.TypeToken<*>
