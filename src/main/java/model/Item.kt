package model

/** An item that an [filter.ItemFilter] is asked about. */
interface Item
