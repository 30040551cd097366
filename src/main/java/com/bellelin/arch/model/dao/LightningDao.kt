/*
 * Stores likes for AI examples and AI tasks in the single LightningCache table by pairing each id
 * with a type constant, so example 5 and task 5 become rows (0,5) and (1,5). The bean methods
 * convert to and from that row.
 */
package com.bellelin.arch.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.arch.model.LightningCache
import com.bellelin.arch.model.bean.AIExampleLikeBean
import com.bellelin.arch.model.bean.AITaskLikeBean

/**
 * The likes of AI examples and AI tasks; saving a like again for the same id replaces it.
 */
@Dao
abstract class LightningDao {

    /**
     * Returns null when no like has been saved for this example id.
     */
    fun queryAIExampleBean(id: Int): AIExampleLikeBean? =
        queryCache(LightningCache.TYPE_EXAMPLE, id)?.let { AIExampleLikeBean(it.id, it.like) }

    fun queryAITaskBean(id: Int): AITaskLikeBean? =
        queryCache(LightningCache.TYPE_TASK, id)?.let { AITaskLikeBean(it.id, it.like) }

    fun insertAIExample(bean: AIExampleLikeBean) =
        insertCache(LightningCache(LightningCache.TYPE_EXAMPLE, bean.id, bean.like))

    fun insertAITask(bean: AITaskLikeBean) =
        insertCache(LightningCache(LightningCache.TYPE_TASK, bean.id, bean.like))

    /**
     * At most one row can match, since type and id together form the primary key.
     */
    @Query("SELECT * FROM LightningCache WHERE type = :type AND id = :id")
    abstract fun queryCache(type: Int, id: Int): LightningCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCache(cache: LightningCache)
}
