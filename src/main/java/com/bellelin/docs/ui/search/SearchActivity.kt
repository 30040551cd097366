/*
 * Runs a document search screen that shows a saved search history and hot keywords from the view
 * model in one keyword grid, then lists matching documents. initView loads history JSON from
 * SPUtils into keywordsList and historyList and wires the input, keyword and result lists, while
 * initData requests hot keywords and observes both LiveData results. searchKeyword sends a query,
 * moves the keyword to the front of historyList, saves it and rebuilds keywordsList. keywordsList
 * and historyList are shared state changed by searchKeyword, the remove click and the hot-keyword
 * observer.
 */
package com.bellelin.docs.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.KeywordBean
import com.bellelin.arch.model.bean.KeywordCategoryBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.home.DocDetailsActivity
import com.bellelin.docs.utils.jumpToActivity
import app.databinding.SearchActivityBinding

/**
 * 搜索页面
 */
class SearchActivity: BaseActivity<SearchViewModel, SearchActivityBinding>() {

    /**
     * Page number passed to getSearchData; it is only ever set to 1 in this class, once per
     * search.
     */
    private var mPage = 1

    /**
     * Models for rvKeywords: the history category at index 0 when one exists, then the hot-keyword
     * category once it has loaded.
     */
    internal var keywordsList = ArrayList<KeywordCategoryBean>()

    /**
     * Recent keywords, newest first; searchKeyword keeps it to at most three entries if it starts
     * with three or fewer.
     */
    var historyList = ArrayList<KeywordBean>()

    var gson = Gson()

    /**
     * 获取历史记录
     */
    private fun getSearchHistory(): ArrayList<KeywordBean> {
        // Stays empty when the stored string is null or empty, so callers get an empty list and
        // never null.
        var history = ArrayList<KeywordBean>()
        // 读取保存的历史关键字 JSON
        if (SPUtils.historyKeywords?.isNotEmpty() == true) {
            history = gson.fromJson(
                SPUtils.historyKeywords,
                object : TypeToken<ArrayList<KeywordBean>>() {}.type
            )
        }
        return history
    }

    /**
     * 保存历史记录
     */
    internal fun saveSearchHistory(history: ArrayList<KeywordBean>?) {
        // A null or empty history is stored as an empty string, which getSearchHistory reads back
        // as no history.
        val json = if (history.isNullOrEmpty()) "" else gson.toJson(history)
        SPUtils.putHistoryKeywords(json)
    }

    /**
     * 搜索关键字
     */
    internal fun searchKeyword(keyword: String) {
        mPage = 1
        mViewModel.getSearchData(keyword, mPage)
        // Only the first category is checked: a stored history category sits at index 0, and
        // without one the first entry is the hot-keyword list. An empty keywordsList, as before
        // hot keywords arrive with no saved history, counts as no history.
        val hasHistory = keywordsList.firstOrNull()?.isHistory() == true
        // Example: with history [a, b, c], searching b removes it at index 1, giving [a, c], then
        // prepends it, giving [b, a, c]; searching d drops c, giving [a, b], then [d, a, b].
        if (hasHistory) {
            var index = historyList.indexOfFirst { it.keyword == keyword }
            if (index != -1) {
                historyList.removeAt(index)
            }
            if (historyList.size == 3) {
                historyList.removeAt(2)
            }
            historyList.add(0, KeywordBean("", keyword))
        } else {
            // With no history category shown, the new history starts over with only this keyword.
            historyList.clear()
            historyList.add(KeywordBean("", keyword))
        }
        saveSearchHistory(historyList)
        // The list is rebuilt from scratch so history always comes first and hot keywords second.
        keywordsList.clear()
        keywordsList.add(KeywordCategoryBean("历史记录", historyList))
        // Hot keywords still pending or failed are left out; if they arrive, their observer adds
        // them.
        val list = mViewModel.keywordsResult.value
        if (list != null) keywordsList.add(KeywordCategoryBean("搜索发现", list))
        mBinding.rvKeywords.setModels(keywordsList)
        loge(keywordsList.toString(), TAG)
    }

    override val layoutId = R.layout.search_activity

    override fun onNoRepeatClick(v: View) {

    }

    override fun initData() {
        mViewModel.getHotKeywords()
        // 热门关键字
        mViewModel.keywordsResult.observe(this, Observer {
            // The hot-keyword category is appended after anything already in keywordsList, so a
            // history category added by initView stays at index 0.
            keywordsList.add(
                KeywordCategoryBean("搜索发现", it)
            )
            loge(keywordsList.toString(), SPUtils.TAG)
            mBinding.rvKeywords.setModels(keywordsList)
        })
        // 文章列表数据
        mViewModel.result.observe(this, Observer {
            // The included bar is shown only for an empty result; the refresh layout holding the
            // results is shown for any result.
            mBinding.includeBar.container.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            mBinding.rvSearch.setModels(it.data)
        })
    }

    override fun initView() {
        keywordsList.clear()
        // The same saved entries go into both lists: keywordsList for display, and historyList for
        // later searches to update.
        val searchHistory = getSearchHistory()
        if (searchHistory.isNotEmpty()) {
            keywordsList.add(KeywordCategoryBean("历史记录", searchHistory))
            historyList.addAll(searchHistory)
        }

        mBinding.run {
            // 返回
            searchButton.setOnClickListener {
                finish()
            }
            emptyView.setOnClickListener {
                // The trimmed text is checked here, as the keyboard's search action does, so
                // whitespace-only input is refused.
                if (searchInput.text.toString().trim().isEmpty()) {
                    showShortToast("请输入搜索内容")
                } else {
                    searchKeyword(searchInput.text.toString().trim())
                }
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Typing never searches by itself. Clearing the field hides the results, the bar
                // and the clear button, and any other text shows the clear button.
                override fun afterTextChanged(s: Editable?) {
                    val search = searchInput.text.toString().trim()
                    if (search.isEmpty()) {
                        rvSearch.setModels(emptyList<KeywordBean>())
                        refreshLayout.visibility = View.GONE
                        clearButton.visibility = View.GONE
                        mBinding.includeBar.container.visibility = View.GONE
                    } else {
                        clearButton.visibility = View.VISIBLE
                    }
                }
            })
            searchInput.setOnEditorActionListener { v, actionId, event ->
                // 处理搜索操作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val search = searchInput.text.toString().trim()
                    if (search.isEmpty()) {
                        rvSearch.setModels(emptyList<KeywordBean>())
                        refreshLayout.visibility = View.GONE
                        mBinding.includeBar.container.visibility = View.GONE
                    } else {
                        searchKeyword(searchInput.text.toString().trim())
                    }
                    hideSoftKeyBoard()
                    true
                } else {
                    // 如果不是搜索操作，则继续处理常规输入操作
                    false
                }
            }
            // 热门关键字
            val recyclerViewLayoutManager: GridLayoutManager =
                HoverGridLayoutManager(this@SearchActivity, 3).apply {
                    // In the grid of three columns, each keyword item takes one column and every
                    // other item type spans the full row.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            if (position < 0) {
                                return 1
                            }
                            return when (rvKeywords.bindingAdapter.getItemViewType(position)) {
                                R.layout.keyword_recycler_view -> 1
                                else -> 3
                            }
                        }
                    }
                }
            rvKeywords.layoutManager = recyclerViewLayoutManager
            rvKeywords.setup {
                addType<KeywordCategoryBean>(R.layout.hot_keyword_recycler_item)
                // The remove icon erases the stored history and both lists, then shows only the
                // hot-keyword category if it has loaded.
                onClick(R.id.iv_remove) {
                    saveSearchHistory(arrayListOf())
                    historyList.clear()
                    keywordsList.clear()
                    val list = mViewModel.keywordsResult.value
                    if (list != null) keywordsList.add(KeywordCategoryBean("搜索发现", list))
                    rvKeywords.setModels(keywordsList)
                    loge(keywordsList.toString(), TAG)
                }
                addType<KeywordBean>(R.layout.keyword_recycler_view)
                // The search runs before the text is set. Setting the text triggers
                // afterTextChanged, which shows the clear button, and the cursor is then moved to
                // the end.
                onClick(R.id.tv_item_child_title) {
                    searchKeyword(getModel<KeywordBean>().keyword)
                    searchInput.setText(getModel<KeywordBean>().keyword)
                    searchInput.setSelection(searchInput.text.toString().length)
                }
            }

            // 结果列表
            rvSearch.setup {
                addType<DocumentBean>(R.layout.doc_list_recycler_item)
                onClick(R.id.cl_item_parent) {
                    val bean = getModel<DocumentBean>()
                    // The tapped document's id is passed to DocDetailsActivity under the "docId"
                    // key.
                    jumpToActivity(DocDetailsActivity::class.java, true, bundle = Bundle().apply {
                        putInt("docId", bean.id)
                    })
                }
            }
            // The results and the empty bar stay hidden until the first result arrives.
            refreshLayout.visibility = View.GONE
            mBinding.includeBar.container.visibility = View.GONE
            clearButton.setOnClickListener {
                // Clearing the text runs afterTextChanged's empty branch, which hides the results
                // and the clear button.
                searchInput.text?.clear()
                hideSoftKeyBoard()
            }
        }
    }
}
