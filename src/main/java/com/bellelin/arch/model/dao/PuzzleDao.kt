/*
 * Room data access for locally cached puzzle content: categories, puzzles, banners, monthly
 * puzzles with their month list, and puzzle collections. Queries return whole tables or filtered
 * pages, and inserts choose between replacing, ignoring or aborting on a key conflict. Paged
 * queries skip page * size rows and take the next size rows, so page 0 with size 20 reads rows 0
 * to 19 and page 2 reads rows 40 to 59. The delete-all methods empty a table, so a list can then
 * be written again with a plain insert without key conflicts.
 */
package com.bellelin.arch.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.DateBean
import com.bellelin.arch.model.bean.MonthPuzzleBean
import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean

/**
 * Room generates the implementation from these annotations, and each method runs its statement
 * directly with no suspend or observable wrapper.
 */
@Dao
interface PuzzleDao {

    /**
     * Returns every category with no ordering clause, so row order is whatever SQLite yields.
     */
    @Query("select * from puzzle_category")
    fun getCategoryList(): List<PuzzleCategoryBean>


    /**
     * Reads every puzzle flagged recommend = 1 in one call, without the paging used by the list
     * queries below.
     */
    @Query("select * from puzzle where recommend = 1")
    fun getRecommendPuzzleList(): List<PuzzleBean>

    /**
     * Only banners whose file_type is the literal 'puzzle' are returned, so the banner table can
     * also hold rows of other file types.
     */
    @Query("select * from banner where file_type = 'puzzle'")
    fun getRecommendBanner(): List<BannerBean>

    /**
     * 分页查询拼图列表
     * @param page 页数  0开始
     * @param size 每页条目数量
     */
    @Query("select * from puzzle where type = :type limit :size offset (:page) * :size ")
    fun getAllPuzzleList(type: Int, page: Int, size: Int): List<PuzzleBean>

    /**
     * 分页查询拼图列表
     * @param page 页数  0开始
     * @param size 每页条目数量
     */
    @Query("select * from puzzle where category_id = :cid and type = :type limit :size offset (:page) * :size ")
    fun getPuzzleList(type: Int, cid: Int, page: Int, size: Int): List<PuzzleBean>

    /**
     * 分页查询拼图列表
     * @param page 页数  0开始
     * @param size 每页条目数量
     */
    @Query("select f.* from puzzle f left join music_classify g on f.category_id = g.id where g.ppid = 14 limit :size offset (:page) * :size ")
    fun getMysteriousPuzzleList(page: Int, size: Int): List<PuzzleBean>


    /**
     * 查询正在进行的单个拼图
     */
    @Query("select * from puzzle where lock = 0 order by listen_time desc limit 1")
    fun getSingleProgressingJigsaw(): PuzzleBean

    /**
     * 分页查询正在进行的拼图
     * @param page 页数  0开始
     * @param size 每页条目数量
     */
    @Query("select * from puzzle where rule = 1 and lock = 0 limit :size offset (:page) * :size ")
    fun getProgressingJigsawList(page: Int, size: Int): List<PuzzleBean>

    /**
     * 分页查询完成的拼图
     * @param page 页数  0开始
     * @param size 每页条目数量
     */
    @Query("select * from puzzle where rule = 1 and completed = 1 limit :size offset (:page) * :size ")
    fun getCompletedJigsawList(page: Int, size: Int): List<PuzzleBean>

    /**
     * The type argument is compared against the rule column, not the type column filtered by the
     * paged list queries.
     */
    @Query("select * from puzzle where id =:id and rule =:type")
    fun getJigsawById(id: Int, type: Int): PuzzleBean

    /**
     * 插入 category 分类
     */
    @Insert
    fun insertPuzzleCategory(categoryList: List<PuzzleCategoryBean>)

    /**
     * 插入或者跟新单个 category 分类
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPuzzleCategoryBean(category: PuzzleCategoryBean)

    /**
     * 插入或者更新单个拼图作品
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJigsawBean(jigsawList: PuzzleBean)

    /**
     * On a primary key conflict the stored row is kept unchanged, whereas insertJigsawBean
     * overwrites it with the new bean.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreJigsawBean(jigsawList: PuzzleBean)


    /**
     * 插入或者更新拼图列表
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJigsawList(jigsawList: List<PuzzleBean>)


    /**
     * 插入分页拼图列表
     */

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPagingJigsawList(jigsawList: List<PagingPuzzleBean>)


    /**
     *  插入 月拼图的月份
     */
    @Insert
    fun insertMonths(list: List<DateBean>)

    /**
     * With the default conflict strategy, inserting a month whose key already exists aborts and
     * throws a constraint exception.
     */
    @Insert
    fun insertMonth(list: DateBean)


    /**
     * 本地数据库月拼图的月份列表
     */
    @Query("select * from puzzle_date")
    fun getMonths(): List<DateBean>


    /**
     * 插入单个月拼图
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMonthJigsawBean(bean: MonthPuzzleBean)

    /**
     * 插入月拼图作品列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMonthJigsawList(list: List<MonthPuzzleBean>)

    /**
     * 本地数据库获取月拼图
     */
    @Query("select * from month_puzzle where mid = :mid")
    fun getMonthJigsawList(mid: Int): List<PuzzleBean>

    /**
     * 清空数据库的category表
     */
    @Query("Delete From puzzle_category")
    fun deleteAllCategory()

    /**
     *  插入 banner 并且替换已经存在的 banner
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBannerList(bannerList: List<BannerBean>)


    /**
     * Clears month_puzzle for every mid at once, while the read methods filter by a single mid.
     */
    @Query("Delete From month_puzzle")
    fun deleteAllMonthJigsaw()

    /**
     * Deletes banners of every file_type, not only the 'puzzle' rows that getRecommendBanner
     * reads.
     */
    @Query("Delete From banner")
    fun deleteAllBanner()

    /**
     * 查询单个月已完成的拼图数量
     */
    @Query("select count(*) from month_puzzle where mid = :mid and completed = 1")
    fun getCompletedMonthJigsaw(mid: Int): Int

    /**
     * 插入集合
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollectionJigsawList(bean: List<PuzzleCollectionsBean>): List<Long>

    /**
     * Uses the default abort strategy, so a duplicate key throws, unlike the ignore variant below
     * and the replacing list insert above it, which returns the new row ids.
     */
    @Insert
    fun insertCollectionJigsawBean(bean: PuzzleCollectionsBean)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreCollectionJigsawBean(bean: PuzzleCollectionsBean)

    /**
     * 数据库分页获取拼图集合列表
     */
    @Query("select * from puzzle_collections limit :size offset (:page) * :size ")
    fun getCollectionList(page: Int, size: Int): List<PuzzleCollectionsBean>


    /**
     * 数据库获取单个拼图集合
     */
    @Query("select * from puzzle_collections where id = :cid")
    fun getCollectionById(cid: Int): PuzzleCollectionsBean

    /**
     * 数据库分页获取拼图集合列表
     */
    @Query("select * from puzzle_collections limit :size offset (:page) * :size ")
    fun getMyCollectionList(page: Int, size: Int): List<PuzzleCollectionsBean>


    /**
     * Left-joins collections to monthly puzzles on bid = mid and keeps only month_puzzle columns
     * mapped to PuzzleBean, so a matching collection with no month_puzzle row still yields one row
     * whose puzzle columns are all null.
     */
    @Query("select g.* from puzzle_collections f left join month_puzzle g on f.bid = g.mid where f.subject_id = :cid")
    fun getCollectionJigsawList(cid: Int): List<PuzzleBean>

}
