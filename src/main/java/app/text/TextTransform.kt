package app.text

/** How a text's case is changed before it shows. */
enum class TextTransform { Uppercase, Lowercase, Sentence }
