/*
 * Checks LightningDao's like records through the app's database. An example's like is stored and
 * read back. A second insert with the same id replaces the first. An example and a task with the
 * same id are kept apart. Each test uses different ids (11, 21, 31 and 32).
 */
package com.bellelin.arch.model

import org.robolectric.RuntimeEnvironment
import com.bellelin.arch.model.bean.AIExampleLikeBean
import com.bellelin.arch.model.bean.AITaskLikeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LightningDaoTest {

    private val dao = LightningDatabase.getDatabase(RuntimeEnvironment.getApplication()).lightningDao()

    @Test
    fun storesTheLikeOfAnExample() {
        assertNull(dao.queryAIExampleBean(11))

        dao.insertAIExample(AIExampleLikeBean(11, 1))

        assertEquals(AIExampleLikeBean(11, 1), dao.queryAIExampleBean(11))
    }

    @Test
    fun aNewLikeReplacesTheOldOne() {
        dao.insertAITask(AITaskLikeBean(21, 1))
        dao.insertAITask(AITaskLikeBean(21, 2))

        assertEquals(AITaskLikeBean(21, 2), dao.queryAITaskBean(21))
    }

    @Test
    fun examplesAndTasksWithTheSameIdAreApart() {
        dao.insertAIExample(AIExampleLikeBean(31, 1))
        dao.insertAITask(AITaskLikeBean(31, 2))

        assertEquals(1, dao.queryAIExampleBean(31)!!.like)
        assertEquals(2, dao.queryAITaskBean(31)!!.like)
        // Id 32 was never inserted, so its query returns null.
        assertNull(dao.queryAITaskBean(32))
    }
}
