/*
 * Wraps the API service behind one process-wide request object whose suspend methods forward to
 * matching endpoints, mostly unchanged. The service is taken from the RetrofitManager singleton
 * when the companion is first used. A few methods shape their input first: they supply paging and
 * filter defaults, fill a shared parameter map for bought documents, or pick a conversion type
 * from a numeric id.
 */
package com.bellelin.arch.http

import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.DocumentCategoryBean
import com.bellelin.arch.model.bean.DocumentChildCategoryBean
import com.bellelin.arch.model.bean.OrderBean
import com.bellelin.arch.model.bean.PaymentOrderBean
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceCategoryBean
import com.bellelin.arch.model.bean.TaskBean

class BaseRequest {

    companion object {

        const val TAG = "BaseRequest->"

        private const val PAGE_SIZE = 100

        /**
         * Created lazily by getInstance and checked again under the class lock, so two first
         * callers end up with one object.
         */
        private var instance: BaseRequest? = null

        /**
         * Shared by every caller of getBoughtDocs, which clears and refills it on each call.
         */
        var map: HashMap<String, Any> = HashMap()

        fun getInstance(): BaseRequest {
            if (instance == null) {
                synchronized(BaseRequest::class.java) {
                    if (instance == null) {
                        instance = BaseRequest()
                    }
                }
            }
            return instance!!
        }

        /**
         * Resolved when the companion is initialised, so RetrofitManager must be able to build at
         * that point; the !! throws if getInstance returns null.
         */
        private val api = RetrofitManager.getInstance()!!.apiService
    }

    /**
     * 用户相关接口
     */
    //获取个人信息
    suspend fun getUserInfo() = api.getUserInfo()

    //使用手机号一键登录
    suspend fun loginWithPhone(loginToken: String) = api.loginWithPhone(loginToken)

    //使用微信登录
    suspend fun loginWithWeChat(code: String, sign: String) =
        api.loginWithWeChat(code, sign)


    suspend fun getVipPackage(categoryId: Int) = api.getVipPackage(categoryId)


    /**
     * 文档相关接口
     */
    //获取首页文档数据
    suspend fun getDocuments(
        cid: String = "",
        sid: String = "",
        did: String = "",
        page: Int = 1
    ): ApiResponse<ApiPagerResponse<DocumentBean>> {
        return api.getDocuments(cid, sid, did, page)
    }

    //获取所有文档大类
    suspend fun getDocumentCategories(): ApiResponse<ArrayList<DocumentCategoryBean>> {
        return api.getAllCategories()
    }

    //获取文档大类下的所有小类
    suspend fun getChildCategories(cid: String): ApiResponse<ArrayList<DocumentChildCategoryBean>> {
        return api.getChildCategories(cid)
    }

    //获取文档网页转换类型
    suspend fun getResourceCategories(): ApiResponse<ArrayList<ResourceCategoryBean>> {
        return api.getResourceCategories()
    }

    //获取文档网页转换数据
    suspend fun getResources(cid: String, page: Int): ApiResponse<ApiPagerResponse<ResourceBean>> {
        return api.getResources(cid, page)
    }

    //获取热门搜索关键词
    suspend fun getHotKeywords() = api.getHotKeywords()

    //根据关键词搜索文档
    suspend fun getSearchData(
        keyword: String,
        page: Int = 1
    ): ApiResponse<ApiPagerResponse<DocumentBean>> {

        return api.getSearchData(keyword, page)
    }


    suspend fun loginWithPhoneVerify(phone: String, code: String) = api.loginWithPhoneAndVerify(phone, code)

    suspend fun loginWithGetVerify(phone: String, code: String) = api.loginWithGetVerify(phone, code)

    // 获取文档详情
    suspend fun getDocumentDetails(did: Int) = api.getDocumentDetails(did)

    // 查看文档
    suspend fun viewDoc(did: Int) = api.viewDoc(did)

    //查看文档是否收集
    suspend fun collectionDoc(did: Int) = api.collectionDoc(did.toString())

    // 获取相关文档推荐
    suspend fun getRecommendResources(pid : Int)=api.getRecommendResources(pid)

    // 获取资源包详情
    suspend fun getResourceDetails(pid : Int)=api.getResourceDetails(pid)

    /**
     * 订单相关接口
     */
    //获取订单列表
    suspend fun getAllTask(page : Int = 1): ApiResponse<ArrayList<PaymentOrderBean>>{
            return api.getAllTask(page = page)
    }

//    获取已购文档数据
    suspend fun getBoughtDocs(dType : Int = -1,page: Int = 1): ApiResponse<ArrayList<OrderBean>> {
        // Rebuilds the query map on each call: rType is always 0 and dType is left out at its
        // default -1, so getBoughtDocs(page = 2) sends rType=0 and pageIdx=2, while
        // getBoughtDocs(3) also sends dType=3.
        map.clear()
        map["rType"] = 0
        if (dType!=-1){
            map["dType"] = dType

        }
        map["pageIdx"] = page
        return api.getBoughtDocs(map = map)


    }

    //    获取已购资源数据
    suspend fun getBoughtResources(page: Int = 1): ApiResponse<ArrayList<OrderBean>> {
        // The first argument is fixed at 1; only the page varies.
        return api.getBoughtResources(1,page =  page)


    }
    /**
     * 文档相关接口
     * 收藏文档
     */
    suspend fun getCollections(page: Int = 1): ApiResponse<ApiPagerResponse<DocumentBean>> {
        return api.getCollections(page =  page)


    }

    // 获取评论列表
    suspend fun getComments() = api.getComments()

    // 支付宝支付
    suspend fun alipay(goodsId: String) = api.aliPay(goodsId)

    suspend fun wechatPay(goodsId: String) = api.wechatPay(goodsId)

    /**
     * Both ids default to empty, so a caller passes whichever of pid or did applies; the same
     * holds for the WeChat and free choices below.
     */
    suspend fun chooseAlipayPayment(pid : String ="" , did : String ="") = api.chooseAlipayPayment(pid, did)

    suspend fun chooseWxPayment(pid : String ="" , did : String ="") = api.chooseWxPayment(pid, did)

    suspend fun chooseFreePayment(pid : String ="" , did : String ="") = api.chooseFreePayment(pid, did)

    /**
     * AI助手相关接口
     */

    // 获取AI助手分类
    suspend fun getAICategory() = api.getAICategory()
    // 获取AI助手功能列表
    suspend fun getAIExampleList(cid: Int, page: Int) = api.getAIExampleList(cid, page)

    // 获取用户AI助手任务信息
    suspend fun getAITaskInfo() = api.getAITaskInfo()

    // 获取AI助手任务列表
    suspend fun getAITaskList(page : Int = 1) = api.getAITaskList(page)

    // 提交AI文本处理任务
    suspend fun submitAITextTask(text: String,textNum :Int = 500) = api.submitAITextTask(text,textNum)

    // 提交文件转换任务，按文件类型选择转换方式
    suspend fun submitConvertTask(fileUrl: String, id: Int, zoom: Int): ApiResponse<TaskBean> =
        when (id) {
            // Each known id chooses the conversion type string sent with the request, so id 109
            // goes out as word2pdf; any id not listed is sent with an empty type.
            101 -> api.submitConvertTask("pdf2word", fileUrl, id, zoom)
            103 -> api.submitConvertTask("pdf2limg", fileUrl, id, zoom)
            104 -> api.submitConvertTask("pdf2text", fileUrl, id, zoom)
            109 -> api.submitConvertTask("word2pdf", fileUrl, id, zoom)
            110 -> api.submitConvertTask("excel2pdf", fileUrl, id, zoom)
            111 -> api.submitConvertTask("ppt2pdf", fileUrl, id, zoom)
            // Id 108 is the only case routed to the separate images endpoint, with its imgs2pdf
            // type.
            108 -> api.submitImagesConvertTask("imgs2pdf", fileUrl, id, zoom)
            else -> api.submitConvertTask("", fileUrl, id, zoom)
        }

    // 查询转换任务结果
    suspend fun queryConvertTask(taskNo: String) = api.queryConvertTask(taskNo)
}
