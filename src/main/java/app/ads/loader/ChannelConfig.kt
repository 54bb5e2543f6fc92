package app.ads.loader

import android.os.Bundle

/** A notification channel as JavaScript describes it: id, name, importance, lights, sound, ... */
class ChannelConfig(@JvmField val bundle: Bundle)
