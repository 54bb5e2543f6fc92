package snapshot

/** The data that a snapshot is taken of. */
interface SnapshotData

/** One taken snapshot of [data]. */
class Snapshot(val data: SnapshotData)
