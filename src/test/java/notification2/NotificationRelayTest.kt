package notification2

import app.model.NotificationType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationRelayTest {

    @Test
    fun pushPublishedBeforeTheScreenSubscribesReachesItUntilReset() {
        val relay = NotificationRelay()
        relay.publish(NotificationType.TASK_CANCELLED, longArrayOf(7L))

        val observer = relay.subject.test()
        relay.reset()

        val (type, ids) = observer.values()[0]
        assertEquals(NotificationType.TASK_CANCELLED, type)
        assertArrayEquals(longArrayOf(7L), ids)
        assertEquals(NotificationType.NONE, observer.values()[1].first)
        assertNull(observer.values()[1].second)
    }
}
