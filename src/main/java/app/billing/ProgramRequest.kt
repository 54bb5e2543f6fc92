package app.billing

import com.facebook.react.bridge.ReactApplicationContext

/** The request that a billing program check comes with: the React context that it runs in. */
class ProgramRequest(@JvmField val context: ReactApplicationContext)
