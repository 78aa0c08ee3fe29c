package app.tasks3

import app.localdata.PersonName
import app.tasks.TaskLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ProfilesInfoLoaderTest {

    @Test
    fun readsTheStoredPeopleOnlyWhenSubscribed() {
        val asked = mutableListOf<List<*>>()
        val stored = listOf(PersonName("u1", "Ann", "Lee"))
        val source = Proxy.newProxyInstance(
            TaskLocalDataSource::class.java.classLoader, arrayOf(TaskLocalDataSource::class.java)
        ) { _, method, args ->
            assertEquals("getTaskSummariesByIds", method.name)
            asked.add(args[0] as List<*>)
            stored
        } as TaskLocalDataSource

        val result = ProfilesInfoLoader(source).loadProfilesInfo(listOf("u1"))
        assertEquals(0, asked.size)

        result.test().assertValue(stored)
        assertEquals(listOf(listOf("u1")), asked)
    }
}
