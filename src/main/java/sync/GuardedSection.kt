package sync

/** A step that runs while DataTransport's store holds its lock. */
typealias GuardedSection<T> = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<T>
