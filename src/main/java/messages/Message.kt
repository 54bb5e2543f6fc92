package messages

/** A message that the ad SDK's messaging service hands to its receivers. */
open class Message
