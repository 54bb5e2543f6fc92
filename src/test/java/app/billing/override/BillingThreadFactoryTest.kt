package app.billing.override

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class BillingThreadFactoryTest {
    @Test
    fun namesThreadsByKindAndRunsTheirWork() {
        val ran = AtomicInteger()
        val work = Runnable { ran.incrementAndGet() }
        val prefixed = BillingThreadFactory("io", 2)
        val first = prefixed.newThread(work)
        val second = prefixed.newThread(work)
        val fixed = BillingThreadFactory("billing", 1).newThread(work)
        assertEquals(listOf("io-1", "io-2", "billing"), listOf(first.name, second.name, fixed.name))
        listOf(first, second, fixed).forEach { it.start(); it.join() }
        assertEquals(3, ran.get())
    }
}
