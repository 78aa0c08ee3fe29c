package app.network.mapper

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskResponseMapperTest {

    /** The body as the search API hands it over: Gson's untyped lists and maps. */
    private fun body(json: String): Any = Gson().fromJson(json, Any::class.java)

    @Test
    fun `the matches of every array element are joined in order, with address and coordinates`() {
        val response = TaskResponseMapper().parseTaskResponse(body(
            """[{"items":[{"formatted_path":"Main st 1","x":27.5,"y":53.9}]},
                {"items":[{"formatted_path":"Main st 2","x":27.6,"y":54.0}]}]"""
        ))

        assertEquals(0, response.errorCode)
        assertEquals(listOf("Main st 1", "Main st 2"), response.items.map { it.address })
        assertEquals(53.9, response.items[0].latitude!!, 0.0)
        assertEquals(27.5, response.items[0].longitude!!, 0.0)
    }

    @Test
    fun `an error object keeps its code and gives no matches`() {
        val response = TaskResponseMapper().parseTaskResponse(body("""{"error":1}"""))

        assertEquals(1, response.errorCode)
        assertTrue(response.items.isEmpty())
    }
}
