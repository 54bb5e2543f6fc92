package stats

/** Told of a pool's allocations and frees. */
interface PoolStatsListener
