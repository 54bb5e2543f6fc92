package billing.query

/** Which of a purchase's product lists matched the filter: its own, its pending update's, or none. */
enum class FilterResult { Current, Pending, None }
