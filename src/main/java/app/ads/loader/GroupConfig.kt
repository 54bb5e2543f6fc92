package app.ads.loader

import android.os.Bundle

/** A notification channel group as JavaScript describes it: id, name and description. */
class GroupConfig(@JvmField val bundle: Bundle)
